/*
 * Keeps String and Boolean settings in the private "config" preferences of App's context. Values
 * of any other type are not written.
 */
package com.hc.pettranslation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hc.pettranslation.App;

public class SPUtils {

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    // The stored value when it has the default's type, else the default.
    public static Object getParam(String key, Object defaultValue) {
        Object value = sp().getAll().get(key);
        // defaultValue must not be null, because its class is read. Example: a Boolean stored
        // under is_toll with default false is returned, while a String stored there gives false.
        return value != null && value.getClass() == defaultValue.getClass() ? value : defaultValue;
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        editor.apply();
    }
}

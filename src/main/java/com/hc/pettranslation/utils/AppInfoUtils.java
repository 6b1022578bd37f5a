/*
 * Reads the app label and version name through the context that App stores, so it works only after
 * App.onCreate has run.
 */
package com.hc.pettranslation.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.hc.pettranslation.App;

public class AppInfoUtils {

    public static String getAppName() {
        Context context = App.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName() {
        Context context = App.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version name instead of an exception.
            return "";
        }
    }
}

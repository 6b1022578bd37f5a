/*
 * Posts to the main looper, so any thread may call it; the toast appears only once that looper
 * runs.
 */
package com.hc.pettranslation.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hc.pettranslation.App;

public class ToastUtils {

    public static void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show());
    }
}

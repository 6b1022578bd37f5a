/*
 * Starts screens from the application context rather than from an Activity. Every intent therefore
 * goes through start, which adds FLAG_ACTIVITY_NEW_TASK, as Android requires when a non-Activity
 * context starts an activity.
 */
package com.hc.pettranslation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hc.pettranslation.App;
import com.hc.pettranslation.R;
import com.hc.pettranslation.ui.activity.login.LoginActivity;
import com.hc.pettranslation.ui.activity.main.MainActivity;
import com.hc.pettranslation.ui.activity.web.WebActivity;

public class JumpUtils {

    public static void goLogin() {
        start(new Intent(App.getContext(), LoginActivity.class));
    }

    public static void goMain() {
        start(new Intent(App.getContext(), MainActivity.class));
    }

    // id 0 用户协议，1 隐私政策；isFirst 时网页显示同意按钮
    public static void goWeb(int id, boolean isFirst) {
        start(new Intent(App.getContext(), WebActivity.class)
                .putExtra("id", id)
                .putExtra("isFirst", isFirst));
    }

    public static void goFeedback() {
        Context context = App.getContext();
        // The address comes from the feedback_email string. The subject is the app label followed
        // by a fixed suffix, and SettingTest checks both.
        start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)))
                .putExtra(Intent.EXTRA_SUBJECT, AppInfoUtils.getAppName() + "意见反馈"));
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}

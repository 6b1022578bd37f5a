/*
 * Decides where the app goes at launch. On the first launch it shows a dialog whose text carries
 * two tappable spans, and only that dialog's confirm button moves on. Later launches go straight
 * to the runtime permission request. Whatever the permission outcome, login() then either opens
 * the login screen or passes the stored credentials to LoginViewModel. The loginLiveData result,
 * observed in initViewModel, picks the main screen or a web page. The isGoSetting flag ties a trip
 * to the system app settings to a fresh permission request in onResume.
 */
package com.hc.pettranslation.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hc.pettranslation.APPConfig;
import com.hc.pettranslation.R;
import com.hc.pettranslation.base.BaseActivity;
import com.hc.pettranslation.ui.viewmodel.LoginViewModel;
import com.hc.pettranslation.utils.AppInfoUtils;
import com.hc.pettranslation.utils.JumpUtils;
import com.hc.pettranslation.utils.SPUtils;
import com.hc.pettranslation.utils.ToastUtils;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StartActivity extends BaseActivity<LoginViewModel> {


    /**
     * Held in a field so the button listeners inside the dialog's own setup callback can dismiss
     * it.
     */
    private CustomDialog customDialog;
    /**
     * True only between opening the system app-details screen from showGoSettingDialog and the
     * next onResume, which re-requests permissions and clears it.
     */
    private boolean isGoSetting;
    /**
     * Reused by the dialog buttons and onResume, so it must be assigned in initView before any of
     * them run.
     */
    private String[] permissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_start;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
        };

        // The stored flag defaults to true when absent, so a fresh install shows the dialog. Only
        // the dialog's confirm button writes it false.
        if ((boolean) SPUtils.getParam("first_enter", true))//第一次进入显示用户协议和隐私政策
            showUserXieyiDialog();
        else
            initPermissions(permissions);

        isGoSetting = false;

    }


    private void showUserXieyiDialog() {
        customDialog = CustomDialog.show(this, R.layout.dialog_user_xieyi,
                (dialog, view) -> {
                    //隐私政策组合处理
                    TextView tv_prompt = view.findViewById(R.id.tv_prompt);
                    String text = getResources().getString(R.string.app_user_xieyi, AppInfoUtils.getAppName());
                    tv_prompt.setText(text);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    // Spans are placed by counting back from the end of the formatted string, so
                    // the resource text must keep the two link words at its tail. For a
                    // 40-character text the first span covers 26 to 32 and the second 33 to 39,
                    // leaving the last character plain. A text shorter than 14 characters gives a
                    // negative start and makes setSpan throw.
                    int length = text.length();
                    ssb.append(text);
                    // Id 0 here and id 1 below are passed by UserAgreeClick to JumpUtils.goWeb to
                    // choose which page opens.
                    ssb.setSpan(new UserAgreeClick(0), length - 14, length - 8, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_prompt.setText(ssb);
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), length - 14, length - 8, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView does not forward taps to a
                    // ClickableSpan, so the spans would be coloured but would not respond.
                    tv_prompt.setMovementMethod(LinkMovementMethod.getInstance());

                    tv_prompt.setText(ssb);
                    ssb.setSpan(new UserAgreeClick(1), length - 7, length - 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_prompt.setText(ssb);
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), length - 7, length - 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_prompt.setMovementMethod(LinkMovementMethod.getInstance());
                    // This last setText leaves the view holding the builder with all four spans.
                    tv_prompt.setText(ssb);

                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                        customDialog.doDismiss();
                        // Declining closes the start screen without requesting permissions or
                        // storing the flag, so the dialog returns on the next launch.
                        activity.finish();
                    });

                    view.findViewById(R.id.tv_comfirm).setOnClickListener(v -> {
                        customDialog.doDismiss();
                        initPermissions(permissions);
                        // Only this path marks the first launch as done.
                        SPUtils.setParam("first_enter", false);


                    });
                });
        customDialog.setCanCancel(false);
    }


    /**
     * 申请权限
     */
    private void initPermissions(String... permissions) {
        // The request emits a single boolean that is true only when every listed permission was
        // granted.
        new RxPermissions(this)
                .request(permissions)
                .subscribe(granted -> {
                    // Both branches call login, so a denied permission does not stop startup.
                    if (granted) {
                        login();
                    } else {
                        login();//权限被拒绝也进入
                    }
                });
    }


    private void login() {
        String userName = APPConfig.getUserName();
        String userPassword = APPConfig.getUserPassword();
        // If either value is missing, the user goes to the login screen and this one closes, so no
        // login request is made.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassword))  //不存在账号，密码为空就进入登录界面
        {
            JumpUtils.goLogin();
            finish();
        }else
            viewModel.login(userName, userPassword);

    }

    @Override
    protected void initViewModel() {

        // Each login result arrives here. A success routes on and finishes this screen, while a
        // failure only shows the message and leaves the user here with no retry started.
        viewModel.loginLiveData.observe(this, it -> {
            if (it.isSuccess()) {
                // When isReadProtocol is false, goWeb(0, true) is used instead of the main screen.
                // Its true flag differs from the false passed by the dialog's link spans.
                if (APPConfig.isReadProtocol())
                    JumpUtils.goMain();
                else
                    JumpUtils.goWeb(0, true);
                finish();
            } else {
                ToastUtils.showToast(it.getMessage());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from the settings screen re-runs the permission request. The flag is cleared
        // so later resumes do not repeat it.
        if (isGoSetting) {
            initPermissions(permissions);
            isGoSetting = false;
        }
    }


    private void showGoSettingDialog() {
        // A static setting of the dialog library, so it also applies to dialogs shown later
        // elsewhere.
        DialogSettings.style = 2;
        SelectDialog.show(this, "温馨提示", "使用本软件前需要开启上述权限，请去设置界面开启", "去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = getAppDetailSettingIntent(StartActivity.this);
                startActivity(intent);
                isGoSetting = true;
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel re-runs the request, which then continues to login whether or not
                // anything is granted.
                initPermissions(permissions);
            }
        }).setCanCancel(true);
    }


    /**
     * 跳转到设置界面
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the intent be started from whatever non-activity Context is passed in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD is the level right after FROYO, so exactly one branch applies on every
        // device. Newer devices get the public app-details action with a package: URI; older ones
        // get the settings component with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return intent;

    }

    /**
     * 隐私协议 部分文字选择
     */
    public class UserAgreeClick extends ClickableSpan {
        /**
         * 0 or 1 as set by the dialog, forwarded unchanged to JumpUtils.goWeb with false as its
         * second argument.
         */
        private int id;

        public UserAgreeClick(int id) {
            this.id = id;
        }

        @Override
        public void onClick(View widget) {
            JumpUtils.goWeb(id, false);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // 不显示下划线
            super.updateDrawState(ds);
            // super first applies the link colour and underline from the paint's settings; turning
            // the underline off afterwards keeps only the colour.
            ds.setUnderlineText(false);
        }
    }
}

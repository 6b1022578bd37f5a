/*
 * Runs the help screen. It fills in the version and support contact, then maps each tapped card to
 * a web page, an update check, a chat or a copy of the support number, sharing the installed APK,
 * or feedback. The update check goes through HelpViewModel, whose checkLiveData drives the shared
 * LoadDialog. APK sharing uses the same dialog while a copy is made on an IO thread and then
 * shared from the UI thread. initView creates the dialog, so it must run before any click or
 * LiveData event uses it.
 */
package com.hc.pettranslation.ui.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wandersnail.commons.util.FileUtils;
import cn.wandersnail.commons.util.SysShareUtils;

import com.hc.pettranslation.APPConfig;
import com.hc.pettranslation.R;
import com.hc.pettranslation.base.BaseActivity;
import com.hc.pettranslation.ui.customerview.LoadDialog;
import com.hc.pettranslation.ui.viewmodel.HelpViewModel;
import com.hc.pettranslation.utils.AppInfoUtils;
import com.hc.pettranslation.utils.JumpUtils;
import com.hc.pettranslation.utils.NetworkUtil;
import com.hc.pettranslation.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class HelpActivity extends BaseActivity<HelpViewModel> {


    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.rl_user_protocol)
    CardView rlUserProtocol;
    @BindView(R.id.rl_privacy_protocol)
    CardView rlPrivacyProtocol;
    @BindView(R.id.rl_check_version)
    CardView rlCheckVersion;
    @BindView(R.id.rl_online_qq)
    CardView rlOnlineQq;
    @BindView(R.id.rl_shape_app)
    CardView rlShapeApp;
    @BindView(R.id.rl_feedback)
    CardView rlFeedback;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.rl_qq)
    CardView rlQq;
    @BindView(R.id.tv_pnone)
    TextView tvPnone;
    /**
     * Shared by the update check and APK sharing, so one action's dismiss can hide the other's
     * progress.
     */
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        title.setText("帮助中心");
        tvAppVersion.setText("软件版本：V." + AppInfoUtils.getAppVersionName());

        String qq = APPConfig.getQQ();
        // An empty or absent configured number leaves the layout's own text in place.
        if (!TextUtils.isEmpty(qq)) {
            tvKefu.setText(qq);
        }

        // Exactly one of the two contact cards is shown, and both lead to goQQ.
        if (APPConfig.isToll()) {
            rlOnlineQq.setVisibility(View.GONE);
            rlQq.setVisibility(View.VISIBLE);
        } else {
            rlOnlineQq.setVisibility(View.VISIBLE);
            rlQq.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        loadDialog = new LoadDialog(this);
        // Cancelable lets the user back out of the progress dialog; the background work continues
        // regardless.
        loadDialog.setCancelable(true);
    }

    @Override
    protected void initViewModel() {

        // Any false value counts as the end of a check and always shows the up-to-date message; no
        // other outcome is reported here.
        viewModel.checkLiveData.observe(this, checking -> {
            if (checking)
                loadDialog.show();
            else {
                loadDialog.dismiss();
                ToastUtils.showToast("当前已是最新版本！");
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rl_user_protocol, R.id.rl_privacy_protocol, R.id.rl_check_version, R.id.rl_online_qq, R.id.rl_shape_app, R.id.rl_feedback, R.id.rl_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_user_protocol:
                JumpUtils.goWeb(0, false);
                break;
            case R.id.rl_privacy_protocol:
                JumpUtils.goWeb(1, false);
                break;
            case R.id.rl_check_version:
                checkVersion();
                break;
            case R.id.rl_qq:
            // Both contact cards share this branch, and initData makes only one of them visible.
            case R.id.rl_online_qq:

                goQQ();
                break;
            case R.id.rl_shape_app:
                shareApk();
                break;
            case R.id.rl_feedback:
                JumpUtils.goFeedback();
                break;

            default:
                break;
        }
    }

    /**
     * 分享安装包
     */
    private void shareApk() {
        loadDialog.show();
        // Copying the APK is file I/O, so it runs on RxJava's IO scheduler instead of the UI
        // thread.
        Schedulers.io().scheduleDirect(() -> {
            try {
                PackageManager pm = getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                if (packageInfo != null) {
                    // sourceDir is the path of the installed APK itself.
                    File sourceFile = new File(packageInfo.applicationInfo.sourceDir);
                    // Named from the app name and version: name X and version 1.2 give "X
                    // v1.2.apk" in the cache directory. An older copy with the same name is
                    // deleted first so the copy starts fresh.
                    File file = new File(getCacheDir(), AppInfoUtils.getAppName() + " v" + AppInfoUtils.getAppVersionName() + ".apk");
                    if (file.exists()) {
                        file.delete();
                    }
                    FileUtils.copyFile(sourceFile, file);
                    // The dialog and share sheet must be touched on the main thread, so the result
                    // moves back here. A file missing after the copy is reported instead of
                    // shared.
                    runOnUiThread(() -> {
                        loadDialog.dismiss();
                        if (file.exists()) {
                            SysShareUtils.shareFile(this, "分享\"" + AppInfoUtils.getAppName() + "\"安装包", file);
                        } else {
                            ToastUtils.showToast("无法分享");
                        }
                    });
                }
            } catch (Exception e) {
                loadDialog.dismiss();
                ToastUtils.showToast("无法分享");
            }
        });
    }




    private void checkVersion() {
        // Offline, the check stops here and the dialog is never shown.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast("没有网络");
            return;
        }
        // Progress and the result come back through checkLiveData, observed in initViewModel.
        viewModel.checkVersion();
    }


    /**
     * 跳转QQ客服，未安装QQ时复制客服QQ号
     */
    private void goQQ() {
        String qq = APPConfig.getQQ();
        if (TextUtils.isEmpty(qq)) {
            // A built-in number is used when none is configured, so both the chat link and the
            // clipboard fallback always have a value.
            qq = "123456789";
        }
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // When no app handles the mqqwpa scheme, startActivity throws
            // ActivityNotFoundException, and the catch copies the number instead.
            startActivity(intent);
        } catch (Exception e) {
            ClipboardManager clipboard = (ClipboardManager)
                    activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip with an empty label.
            ClipData clip = ClipData.newPlainText("", qq);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast("手机未安装QQ，客服QQ已复制");
        }
    }


    /**
     * 申请权限
     */
    private void initPermissions(String... permissions) {
        new RxPermissions(this)
                .request(permissions)
                .subscribe(granted -> {
                    // The single boolean is true only when every requested permission was granted.
                    if (granted) {
                        callPhone("13800000000");
                    } else {
                        ToastUtils.showToast("权限被拒绝，请开启存权限再试");
                    }
                });
    }


    public void callPhone(String phoneNum) {
        // ACTION_CALL dials at once, without the dialer's confirm step, and needs CALL_PHONE
        // granted; otherwise startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}

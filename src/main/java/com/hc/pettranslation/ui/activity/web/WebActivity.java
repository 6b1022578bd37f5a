/*
 * Every choice is read from the starting intent in initView, so one class serves both the
 * first-run agreement and later read-only viewing.
 */
package com.hc.pettranslation.ui.activity.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc.pettranslation.APPConfig;
import com.hc.pettranslation.R;
import com.hc.pettranslation.base.BaseActivity;
import com.hc.pettranslation.ui.viewmodel.HelpViewModel;
import com.hc.pettranslation.utils.JumpUtils;

//协议网页：id 0 用户协议，1 隐私政策；isFirst 时同意后进入首页
public class WebActivity extends BaseActivity<HelpViewModel> {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.btn_agree)
    Button btnAgree;

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only id 0 picks the user agreement. A missing extra defaults to 0, and any other value,
        // such as 1 or 7, picks the privacy policy.
        String page = getIntent().getIntExtra("id", 0) == 0 ? "user_agreement" : "privacy_policy";
        webView.loadUrl("file:///android_asset/" + page + ".html");
        btnAgree.setVisibility(getIntent().getBooleanExtra("isFirst", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initViewModel() {
    }

    @OnClick(R.id.btn_agree)
    public void onViewClicked() {
        // The flag is stored before the jump, so later successful logins skip this page and open
        // MainActivity. finish() then removes the page.
        APPConfig.setReadProtocol(true);
        JumpUtils.goMain();
        finish();
    }
}

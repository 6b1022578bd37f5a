/*
 * Checks the typed account and password, passes them to LoginViewModel, and reacts to the
 * LoginBean it posts on the main thread. The click keeps both values in fields, so the observer,
 * which runs later, stores exactly what the latest click sent.
 */
package com.hc.pettranslation.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc.pettranslation.APPConfig;
import com.hc.pettranslation.R;
import com.hc.pettranslation.base.BaseActivity;
import com.hc.pettranslation.ui.viewmodel.LoginViewModel;
import com.hc.pettranslation.utils.JumpUtils;
import com.hc.pettranslation.utils.ToastUtils;

// Login. On success the account is stored and the app goes on as StartActivity does.
public class LoginActivity extends BaseActivity<LoginViewModel> {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    private String userName;
    private String password;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewModel() {
        viewModel.loginLiveData.observe(this, it -> {
            if (it.isSuccess()) {
                APPConfig.setUserName(userName);
                APPConfig.setUserPassword(password);
                // If the protocol has not been agreed, the user agreement (id 0) opens with its
                // agree button. Agreeing sets read_protocol, so later successful logins open
                // MainActivity directly.
                if (APPConfig.isReadProtocol())
                    JumpUtils.goMain();
                else
                    JumpUtils.goWeb(0, true);
                // This runs for either target, so the login screen closes on every successful
                // login.
                finish();
            } else {
                ToastUtils.showToast(it.getMessage());
            }
        });
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        userName = etAccount.getText().toString().trim();
        // The password keeps any surrounding spaces; only the account is trimmed.
        password = etPassword.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入账号和密码");
            return;
        }
        viewModel.login(userName, password);
    }
}

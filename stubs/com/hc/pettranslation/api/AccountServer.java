package com.hc.pettranslation.api;

import com.hc.pettranslation.bean.LoginBean;

// Stand-in for the app's account server, which can't be had: one test account, test / 123456.
public class AccountServer {

    public static LoginBean login(String userName, String password) {
        if ("test".equals(userName) && "123456".equals(password))
            return new LoginBean(true, "登录成功");
        return new LoginBean(false, "账号或密码错误");
    }
}

/*
 * Reads and writes the saved account, the protocol-agreed flag and the contact settings through
 * SPUtils keys. The casts in the getters cannot fail, because SPUtils returns a stored value only
 * when its class matches the default's class. A missing or mistyped entry gives "" or false.
 */
package com.hc.pettranslation;

import com.hc.pettranslation.utils.SPUtils;

public class APPConfig {

    public static String getUserName() {
        return (String) SPUtils.getParam("user_name", "");
    }

    public static void setUserName(String userName) {
        SPUtils.setParam("user_name", userName);
    }

    public static String getUserPassword() {
        return (String) SPUtils.getParam("user_password", "");
    }

    public static void setUserPassword(String password) {
        SPUtils.setParam("user_password", password);
    }

    public static boolean isReadProtocol() {
        return (boolean) SPUtils.getParam("read_protocol", false);
    }

    public static void setReadProtocol(boolean read) {
        SPUtils.setParam("read_protocol", read);
    }

    public static String getQQ() {
        return (String) SPUtils.getParam("qq", "");
    }

    public static boolean isToll() {
        return (boolean) SPUtils.getParam("is_toll", false);
    }
}

/*
 * Immutable outcome of one login attempt. LoginActivity stores the account when success is true
 * and otherwise shows the message as a toast.
 */
package com.hc.pettranslation.bean;

public class LoginBean {

    private final boolean success;
    private final String message;

    public LoginBean(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

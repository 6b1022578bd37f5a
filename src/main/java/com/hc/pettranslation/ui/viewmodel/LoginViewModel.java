/*
 * Runs AccountServer.login on the io scheduler and posts the LoginBean. Observers get it on the
 * main thread, and if two posts arrive before delivery, only the later one is delivered.
 */
package com.hc.pettranslation.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hc.pettranslation.api.AccountServer;
import com.hc.pettranslation.bean.LoginBean;

import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends ViewModel {

    public MutableLiveData<LoginBean> loginLiveData = new MutableLiveData<>();

    public void login(String userName, String password) {
        Schedulers.io().scheduleDirect(() -> loginLiveData.postValue(AccountServer.login(userName, password)));
    }
}

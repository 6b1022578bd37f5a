/*
 * checkVersion emits true at once on the calling thread, which must be the main thread for
 * setValue. It then posts false from the io scheduler.
 */
package com.hc.pettranslation.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.schedulers.Schedulers;

public class HelpViewModel extends ViewModel {

    public MutableLiveData<Boolean> checkLiveData = new MutableLiveData<>();

    public void checkVersion() {
        checkLiveData.setValue(true);
        Schedulers.io().scheduleDirect(() -> checkLiveData.postValue(false));
    }
}

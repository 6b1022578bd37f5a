/*
 * Subclasses supply the layout id and three hooks. onCreate calls those hooks only after the views
 * are bound and the view model exists, so the observers in initViewModel are attached last.
 */
package com.hc.pettranslation.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;

// Binds the layout and creates the view model of the type argument before initView.
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {

    protected AppCompatActivity activity;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        activity = this;
        // VM comes from the type argument of the direct superclass, so a subclass must itself
        // extend BaseActivity<SomeModel>. A raw or deeper subclass gets no ParameterizedType here,
        // and this cast throws.
        Class<VM> type = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        viewModel = new ViewModelProvider(this).get(type);
        initView(savedInstanceState);
        initData();
        initViewModel();
    }

    protected abstract int layoutId();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initViewModel();
}

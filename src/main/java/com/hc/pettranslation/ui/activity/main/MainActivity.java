/*
 * Routes the three home entries. Both guide entries start GuideActivity and differ only in the
 * isCat extra, while tv_help starts HelpActivity; the hooks of the base class are empty.
 */
package com.hc.pettranslation.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hc.pettranslation.R;
import com.hc.pettranslation.base.BaseActivity;
import com.hc.pettranslation.ui.activity.setting.GuideActivity;
import com.hc.pettranslation.ui.activity.setting.HelpActivity;
import com.hc.pettranslation.ui.viewmodel.HelpViewModel;

//首页：吸猫指南、遛狗指南、帮助中心
public class MainActivity extends BaseActivity<HelpViewModel> {

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewModel() {
    }

    @OnClick({R.id.tv_cat, R.id.tv_dog})
    public void onGuideClicked(View view) {
        // isCat is true only for tv_cat; tv_dog sends false, and SettingTest expects that to list
        // the dog guide.
        startActivity(new Intent(this, GuideActivity.class).putExtra("isCat", view.getId() == R.id.tv_cat));
    }

    @OnClick(R.id.tv_help)
    public void onHelpClicked() {
        startActivity(new Intent(this, HelpActivity.class));
    }
}

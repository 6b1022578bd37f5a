/*
 * Shows a scrolling list of question-and-answer entries for cats or dogs. The boolean extra
 * "isCat" chooses which pair of string-array resources is read and which title is shown. Entries
 * are built by pairing each title with the answer at the same index, then handed to GuideAdapter
 * and laid out in the RecyclerView. Views are bound by GuideActivity_ViewBinding, and the back
 * button closes the screen.
 */
package com.hc.pettranslation.ui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc.pettranslation.R;
import com.hc.pettranslation.base.BaseActivity;
import com.hc.pettranslation.bean.GuideBean;
import com.hc.pettranslation.ui.adapter.GuideAdapter;
import com.hc.pettranslation.ui.viewmodel.HelpViewModel;

import java.util.ArrayList;
import java.util.List;

//指南
public class GuideActivity extends BaseActivity<HelpViewModel> {

    /**
     * Package-private so the generated binding class can assign it directly.
     */
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private List<GuideBean> list;
    private GuideAdapter adapter;
    /**
     * False when the extra is absent, so callers that pass nothing get the dog guide.
     */
    boolean isCat;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_guide;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isCat = getIntent().getBooleanExtra("isCat", false);
        list = new ArrayList<>();

        // All four arrays are loaded whichever branch runs.
        String[] guide_cat_title = getResources().getStringArray(R.array.guide_cat_title);
        String[] guide_cat_answer = getResources().getStringArray(R.array.guide_cat_answer);
        String[] guide_dog_title = getResources().getStringArray(R.array.guide_dog_title);
        String[] guide_dog_answer = getResources().getStringArray(R.array.guide_dog_answer);

        if (isCat) {
            title.setText("吸猫指南");
            // The loop runs over the title array, so each answer array must be at least as long as
            // its title array or the index throws. Extra answers are ignored.
            for (int i = 0; i < guide_cat_title.length; i++) {
                GuideBean bean = new GuideBean(guide_cat_title[i], guide_cat_answer[i]);
                list.add(bean);
            }
        } else {
            title.setText("遛狗指南");
            for (int i = 0; i < guide_dog_title.length; i++) {
                GuideBean bean = new GuideBean(guide_dog_title[i], guide_dog_answer[i]);
                list.add(bean);
            }
        }

        adapter = new GuideAdapter(list,this);
        // A LinearLayoutManager built this way lays items out vertically.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);


    }

    @Override
    protected void initViewModel() {


    }

    /**
     * Wired by the generated binding, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

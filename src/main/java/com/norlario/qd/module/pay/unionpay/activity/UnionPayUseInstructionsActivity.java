/*
 * Static instructions screen whose title comes from a string resource. Tapping the prompt text
 * opens UnionPayUserPromptActivity, and the back button closes the screen.
 */
package com.norlario.qd.module.pay.unionpay.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.module.pay.R;

public class UnionPayUseInstructionsActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout back;
    TextView title;
    TextView mTvUserPrompt;

    @Override
    protected int initLayout() {
        return R.layout.activity_union_pay_use_instructions;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        mTvUserPrompt = (TextView) findViewById(R.id.tv_user_prompt);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(getString(R.string.unionpay_use_instructions));
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        mTvUserPrompt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Presses that ButtonUtils reports as a fast double click on the same view are ignored, so
        // one quick double tap cannot open the prompt screen twice.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            if (v.getId() == R.id.back) {
                finish();
            } else if (v.getId() == R.id.tv_user_prompt) {
                Intent intent = new Intent(this, UnionPayUserPromptActivity.class);
                startActivity(intent);
            }
        }
    }
}

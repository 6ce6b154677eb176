/*
 * Displays the user prompt page with a title taken from resources and a back button that closes
 * it.
 */
package com.norlario.qd.module.pay.unionpay.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.module.pay.R;

public class UnionPayUserPromptActivity extends BaseActivity {

    RelativeLayout back;
    TextView title;

    @Override
    protected int initLayout() {
        return R.layout.activity_union_pay_user_prompt;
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
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(getString(R.string.unionpay_user_prompt_title));
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(v -> {
            // Uses the parameterless isFastDoubleClick, unlike the other screens, which pass the
            // view id; a press ButtonUtils reports as too soon does not close the screen.
            if (!ButtonUtils.isFastDoubleClick()) {
                finish();
            }
        });
    }
}

/*
 * Static help screen titled "常见问题" that inflates its layout and uses no presenter.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;

public class QuestionActivity extends BaseHeaderActivity {
    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_question;
    }

    @Override
    public void initView() {
        setTitle("常见问题");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

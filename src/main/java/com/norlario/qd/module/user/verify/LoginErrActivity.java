/*
 * Menu page with a back button and two entries. One hands off to doErrQA and the other to
 * doErrPhone, both inherited from the base activity. It takes no extras and has no presenter.
 */
package com.norlario.qd.module.user.verify;

import android.app.Activity;
import android.content.Intent;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.app.BaseUserActivity;

/**
 * 登录遇到问题：常见问题（网页）或手机号已停用（去改手机号的页面）。
 */
public class LoginErrActivity extends BaseUserActivity {

    public static void start(Activity activity) {
        // Does nothing when the caller fails CommonUtils.checkActivityAlive.
        if (!CommonUtils.checkActivityAlive(activity)) return;
        activity.startActivity(new Intent(activity, LoginErrActivity.class));
    }

    @Override
    protected int initLayout() {
        return R.layout.user_activity_login_err;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_err_qa).setOnClickListener(v -> doErrQA());
        findViewById(R.id.tv_err_phone).setOnClickListener(v -> doErrPhone());
    }
}

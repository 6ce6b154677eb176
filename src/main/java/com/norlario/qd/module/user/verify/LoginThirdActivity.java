/*
 * Starts qqLogin as soon as initData runs, using the shared social helper from SocialUtil. It
 * forwards the login's activity result to that helper. The screen closes itself when the login
 * request returns a non-OK result or when closeTranAct is called, and it clears the helper when
 * destroyed.
 */
package com.norlario.qd.module.user.verify;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.SocialUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.tencent.connect.common.Constants;

/**
 * @description:第三方登录透明界面
 */
public class LoginThirdActivity extends BaseUserActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Assigned before qqLogin. onActivityResult and onDestroy later use this same field.
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        qqLogin("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("zzww", "ThirdAuthAct::onActivityResult: "+requestCode+" "+resultCode);
        if(requestCode == Constants.REQUEST_LOGIN){
            // A cancelled or failed login request closes the screen, but the result is still
            // passed to the helper below when data is non-null.
            if(resultCode!=Activity.RESULT_OK){
                finish();
            }
        }
        if (data != null && socialHelper!=null) {
            socialHelper.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void closeTranAct() {
        // Dismisses the manually shown loading dialog together with the screen, so the dialog does
        // not outlive it.
        LoadingDiaLogUtils.dismissManualDialog();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("zzww", "LoginThirdActivity::onDestroy: ");
        if (socialHelper!=null){
            socialHelper.clear();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

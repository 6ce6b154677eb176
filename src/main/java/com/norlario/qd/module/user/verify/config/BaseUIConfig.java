/*
 * Shared base for the auth page configs. It keeps the activity and verify helper handed to it and
 * leaves onResume empty for subclasses to override. Its release takes back what a config
 * registered on the helper.
 */
package com.norlario.qd.module.user.verify.config;

import android.app.Activity;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Common base of the one-key auth page setups: holds the host activity and the verify helper.
 * onResume does nothing; release drops the custom views and the click listener from the helper.
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    public Activity mActivity;
    public UMVerifyHelper mAuthHelper;

    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        // The click listener is cleared first, so no UI callback arrives while the XML and view
        // registrations are being removed.
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
    }
}

// Stand-in for the Umeng one-key (carrier number) login SDK, which no registry serves. The carrier
// service is outside and not present: one-key login is unavailable, so the login page never shows;
// the page settings given are kept and logged.
package com.umeng.umverify;

import android.util.Log;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {

    private static final String TAG = "UMVerifyHelper";

    private UMAuthUIControlClickListener mUIClickListener;
    private final List<UMAuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private UMAuthUIConfig mUIConfig;

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        // Kept but never called here, unlike the real SDK, which reports the login page's control
        // clicks to it.
        mUIClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        Log.i(TAG, "addAuthRegisterXmlConfig " + config);
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }

    /** No custom views are registered here, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        Log.i(TAG, "setAuthUIConfig " + config);
        mUIConfig = config;
    }

    /** The login page never shows here, so there is none to close. */
    public void quitLoginPage() {
        Log.i(TAG, "quitLoginPage");
    }
}

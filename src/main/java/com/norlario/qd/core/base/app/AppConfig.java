/*
 * A single enum instance holds the login flag, and a static helper reads the device id.
 */
package com.norlario.qd.core.base.app;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * App state shared by all parts.
 */
public enum AppConfig {
    INSTANCE;

    private boolean isLogin;

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * 手机标识ID：the device's ANDROID_ID, "" when the system has none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // The content resolver comes from Utils.getApp(), which is registered in
        // BaseApplication.onInit.
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

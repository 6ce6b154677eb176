/*
 * Application base that keeps static handles to itself and to the user chosen at login, for code
 * that has no context at hand.
 */
package com.norlario.qd.core.base.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.bean.UserInformation;

/**
 * Base of the app's Application classes. Subclasses add their own start-up work in onInit.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    /**
     * The user whose local records are in use, set at each login.
     */
    private static UserInformation userInformation;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before onInit, so subclasses can already use getInstance there.
        instance = this;
        onInit();
    }

    /**
     * 初始化：called once from onCreate.
     */
    protected void onInit() {
        // An override that skips super leaves Utils without the application that AppInfo and
        // AppConfig read.
        Utils.init(this);
    }

    /**
     * 初始化UserId数据库：remembers the logged-in user whose records the local database holds.
     */
    public static void initUserIdDB(UserInformation information) {
        userInformation = information;
    }

    public static UserInformation getUserInformation() {
        // Null until initUserIdDB has been called.
        return userInformation;
    }
}

/*
 * Application lifecycle hook that keeps the Application from onCreate in a static field.
 * toggleNotificationListenerService needs onCreate to have run first, otherwise mApplication is
 * null.
 */
package com.norlario.qd.module.qdt.app;

import android.app.Application;
import android.content.Context;

import com.norlario.qd.core.base.callback.IAppLife;

public class QDTApp implements IAppLife {

    private static Application mApplication;

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        mApplication = application;

    }

    @Override
    public void onTerminate(Application application) {

    }


    public void initImageLoader(Context context) {

    }

    public void toggleNotificationListenerService() {
        mApplication.getPackageManager();

    }

    /**
     * Global flag, not read or written anywhere else in this class.
     */
    public static boolean mHasSendUpdate = false;
}

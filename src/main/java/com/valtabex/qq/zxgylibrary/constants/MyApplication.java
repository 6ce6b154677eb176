/*
 * Application lifecycle hook that, on create, captures the application context, opens the private
 * "baseInfo" SharedPreferences and installs MultiDex; the other lifecycle callbacks do nothing.
 */
package com.valtabex.qq.zxgylibrary.constants;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.norlario.qd.core.base.callback.IAppLife;

public class MyApplication implements IAppLife {


    public static SharedPreferences mSharedPreferences;
    private static Context appContext;

    @Override
    public void onCreate(Application application) {
        init(application);
    }

    public static void init(Application app) {
        appContext = app.getApplicationContext();
        mSharedPreferences = appContext.getSharedPreferences("baseInfo", Context.MODE_PRIVATE);
        MultiDex.install(appContext);
    }

    /**
     * Returns null until init has run, because mSharedPreferences is assigned only there.
     */
    public static SharedPreferences getSharedreferences() {
        return mSharedPreferences;
    }




    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }


}

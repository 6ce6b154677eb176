/*
 * Module lifecycle hook through IAppLife: attaching the base context installs MultiDex so classes
 * in secondary dex files can load on older Android versions, while creation and termination do
 * nothing.
 */
package com.norlario.mudule.property.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.norlario.qd.core.base.callback.IAppLife;

/**
 * @des 模块的生命周期控制
 */
public class PropertyApp implements IAppLife {

    @Override
    public void attachBaseContext(Context base) {
        MultiDex.install(base);
    }

    @Override
    public void onCreate(Application application) {
    }


    @Override
    public void onTerminate(Application application) {

    }
}

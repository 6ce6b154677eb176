/*
 * Extends BaseApplication so that each platform lifecycle callback first runs the superclass
 * version and then calls a matching private invoke method with the same argument. onInit runs the
 * superclass init, then reads the component XML resource, then calls the create hook and finally
 * the all-initialized hook.
 */
package com.norlario.qd.module.gov;

import android.content.Context;
import android.content.res.Configuration;

import com.norlario.qd.core.base.app.BaseApplication;

public class GOVApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onInit() {
        // Superclass setup runs first, so the component resource is read before either hook, and
        // the all-initialized hook always comes last.
        super.onInit();
        initComponentsFromXml();
        invokeOncreate();
        invokeOnAllInitialized();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        invokeOnTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        invokeOnConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        invokeOnLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        invokeOnTrimMemory(level);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        invokeAttachBaseContext(base);
    }

    private void invokeOncreate() {
    }

    private void invokeOnTerminate() {}
    private void invokeOnConfigurationChanged(Configuration newConfig) {}
    private void invokeOnLowMemory() {}
    private void invokeOnTrimMemory(int level) {}
    private void invokeAttachBaseContext(Context base) {}
    private void invokeOnAllInitialized() {}

    private void initComponentsFromXml() {
        // getXml throws Resources.NotFoundException if the component resource id does not exist.
        getResources().getXml(R.xml.component);
    }
}

// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react;

import android.app.Application;
import android.support.annotation.Nullable;

import java.util.List;

/** Holds the one ReactInstanceManager of the app, made on first use from the settings below. */
public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages(), getJSBundleFile(),
                    getJSMainModuleName(), getUseDeveloperSupport());
        }
        return mReactInstanceManager;
    }

    /** Path of the JS bundle to load; null means the bundled asset. */
    @Nullable
    protected String getJSBundleFile() {
        return null;
    }

    /** Module name asked of the packager in developer mode. */
    protected String getJSMainModuleName() {
        return "index.android";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}

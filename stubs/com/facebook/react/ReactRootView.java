// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * The view a JS component draws into. Here it stays empty: it records which component and which
 * props (launch options) it was asked to show, readable with getJSModuleName() / getAppProperties().
 */
public class ReactRootView extends FrameLayout {
    private static final String TAG = "ReactNativeStandIn";

    @Nullable
    private ReactInstanceManager mReactInstanceManager;
    @Nullable
    private String mJSModuleName;
    @Nullable
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      @Nullable Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        StringBuilder props = new StringBuilder("{");
        if (initialProperties != null) {
            for (String key : initialProperties.keySet()) {
                props.append(props.length() > 1 ? ", " : "").append(key).append('=').append(initialProperties.get(key));
            }
        }
        Log.i(TAG, "show component " + moduleName + " with props " + props.append('}'));
        reactInstanceManager.createReactContextInBackground();
    }

    /**
     * React Native's ReactRootView also detaches itself from the ReactInstanceManager here; this
     * stub only drops its reference, and the module name and props it recorded stay readable.
     */
    public void unmountReactApplication() {
        mReactInstanceManager = null;
    }

    @Nullable
    public String getJSModuleName() {
        return mJSModuleName;
    }

    @Nullable
    public Bundle getAppProperties() {
        return mAppProperties;
    }
}

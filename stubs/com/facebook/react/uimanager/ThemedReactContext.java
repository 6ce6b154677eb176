// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

/** The context native views are created with: the activity's context, tied to the app's ReactContext. */
public class ThemedReactContext extends ReactContext {
    private final ReactApplicationContext mReactApplicationContext;

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        // Unlike React Native, the app context's CatalystInstance is not passed on, so
        // getCatalystInstance() gives null on this context.
        super(base);
        mReactApplicationContext = reactApplicationContext;
    }

    public ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }
}

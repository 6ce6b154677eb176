/*
 * Keeps one process-wide holder that stores the ReactNativeHost given to
 * registerReactInstanceEventListener and records the ReactContext when that host's instance
 * manager reports one initialized. getReactContext returns null until that callback has fired, so
 * a caller must register a host first and then wait for the React context to come up.
 * setReactNativeHost replaces the stored host but does not move the listener.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

public class ReactNativeFragmentmanager {
    /**
     * volatile makes a thread that skips the lock in getInstance see a fully built object.
     */
    private static volatile ReactNativeFragmentmanager instance;
    private ReactNativeHost mReactNativeHost;
    private ReactContext mReactContext;

    /**
     * Kept as one final object so the same listener reference can be added to the instance manager
     * and later removed from it.
     */
    private final ReactInstanceManager.ReactInstanceEventListener mReactInstanceEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
        @Override
        public void onReactContextInitialized(ReactContext context) {
            // Overwritten each time the listener fires, so the field holds the latest context.
            mReactContext = context;
        }
    };

    public static ReactNativeFragmentmanager getInstance() {
        if (instance == null) {
            synchronized (ReactNativeFragmentmanager.class) {
                if (instance == null) {
                    instance = new ReactNativeFragmentmanager();
                }
            }
        }
        return instance;
    }

    public ReactContext getReactContext() {
        return mReactContext;
    }

    /**
     * The parameter shadows the field, which is why the assignment needs "this."; the host is
     * stored before the listener is attached.
     */
    public void registerReactInstanceEventListener(ReactNativeHost mReactNativeHost) {
        this.mReactNativeHost = mReactNativeHost;
        mReactNativeHost.getReactInstanceManager().addReactInstanceEventListener(mReactInstanceEventListener);
    }

    private void unRegisterReactInstanceEventListener() {
        mReactNativeHost.getReactInstanceManager().removeReactInstanceEventListener(mReactInstanceEventListener);
    }

    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    public void setReactNativeHost(ReactNativeHost reactNativeHost) {
        mReactNativeHost = reactNativeHost;
    }
}

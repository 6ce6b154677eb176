// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.modules.core;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * Here only a holder for RCTDeviceEventEmitter; React Native's class is itself a native module.
 */
public class DeviceEventManagerModule {

    /** The JS event emitter; obtain it with ReactContext.getJSModule, which records each event. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, @Nullable Object data);
    }
}

// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** The core modules and views of React Native; none are needed without a JS engine. */
public class MainReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // React Native's MainReactPackage lists its core modules and view managers; this stub
        // lists none.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}

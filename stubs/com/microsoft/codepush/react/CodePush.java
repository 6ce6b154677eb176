// Stand-in for react-native-code-push (a React Native module and an outside update service, not served
// for the JVM): no update is ever downloaded, so the bundled JS file is always the one named; the
// deployment it was given is only logged.
package com.microsoft.codepush.react;

import android.content.Context;
import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class CodePush implements ReactPackage {
    private static final String TAG = "CodePushStandIn";

    public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
        Log.i(TAG, "deployment key " + deploymentKey + ", server " + serverUrl + ", debug " + isDebugMode
                + ": no update check");
    }

    /** The bundle to load: with no downloaded update, the one shipped in the app's assets. */
    public static String getJSBundleFile(String assetsBundleFileName) {
        return "assets://" + assetsBundleFileName;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // This list is empty, unlike the real package, which registers CodePush's native modules
        // for JavaScript to call. JavaScript that looks for the CodePush module finds none.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}

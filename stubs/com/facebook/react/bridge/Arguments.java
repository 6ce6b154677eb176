// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        // React Native returns a WritableNativeMap backed by native code; this stub returns a
        // plain JavaOnlyMap.
        return new JavaOnlyMap();
    }
}

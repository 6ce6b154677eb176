// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react;

/** Implemented by the Application: ReactActivity takes its ReactNativeHost from here. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}

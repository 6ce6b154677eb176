// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.bridge;

/** A Java object that JS reaches by the name getName() returns. */
public interface NativeModule {
    String getName();
}

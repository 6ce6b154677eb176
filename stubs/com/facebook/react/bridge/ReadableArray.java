// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.bridge;

/** An array passed from JS to a module method. */
public interface ReadableArray {
    int size();

    String getString(int index);

    double getDouble(int index);
}

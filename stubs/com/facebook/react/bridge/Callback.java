// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.bridge;

/** A JS function handed to a module method; the module calls it back with its results. */
public interface Callback {
    void invoke(Object... args);
}

// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.uimanager;

import android.view.View;

/** A ViewManager for a view without child views. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}

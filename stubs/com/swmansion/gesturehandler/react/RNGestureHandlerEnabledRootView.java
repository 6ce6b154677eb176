// Stand-in for react-native-gesture-handler (a React Native community module, not served for the JVM;
// no JS runs here): the root view that would route touches to gesture handlers is a plain ReactRootView.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}

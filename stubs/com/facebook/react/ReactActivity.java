// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/** An activity that shows one JS component; its work is done by the ReactActivityDelegate. */
public abstract class ReactActivity extends AppCompatActivity {
    /**
     * Unlike React Native's ReactActivity, this stub passes no back presses, key events, new
     * intents, activity results or permission results on to the delegate; only onCreate, onResume,
     * onPause and onDestroy reach it.
     */
    private final ReactActivityDelegate mDelegate;

    /** As on a phone, the delegate is made here, before the activity is attached. */
    protected ReactActivity() {
        mDelegate = createReactActivityDelegate();
    }

    /** Name of the JS component to show. */
    @Nullable
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDelegate.onDestroy();
    }
}

/*
 * Hosts a React Native screen that is started through the route path above and renders the
 * JavaScript component registered as "CommonReactActivity". onCreate lets the content draw under
 * the status bar and makes that bar transparent on API 21 and up. The delegate built in
 * createReactActivityDelegate passes the launching intent's extras to JavaScript as launch
 * options, so whatever a caller puts in the route's bundle reaches the component's initial props.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * RN公共页面，通过路由启动
 */
@Route(path = "/qdtNfc/CommonReactActivity")
public class CommonReactActivity extends ReactActivity {
    /**
     * Must match the name the JavaScript side registers its root component under;
     * getMainComponentName returns it and the delegate is built with that result.
     */
    private static final String COMPONENT_NAME = "CommonReactActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lays the content out behind the status bar
        // without hiding the bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists only from API 21, hence the version check; older devices keep
        // their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    @Nullable
    protected String getMainComponentName() {
        return COMPONENT_NAME;
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
                /**
                 * Passes the extras of the launching intent to RN as launch options.
                 */
                @Nullable
                @Override
                protected Bundle getLaunchOptions() {
                    // getExtras can itself return null when the intent carried no extras; the
                    // empty Bundle is used only when there is no intent at all.
                    if (getIntent() != null) {
                        return getIntent().getExtras();
                    } else {
                        return new Bundle();
                    }
                }


        };
    }

}

/*
 * Adds MyStepFragment to a plain FragmentActivity under Robolectric. It checks that the fragment's
 * view is a ReactRootView for the QingdaoNfc component with typeCode 0 and routeName
 * StepCountHome, and that a React context exists. HostApp makes the test application a
 * ReactApplication, so the fragment can obtain the host from QdtReactNativeManager.
 */
package com.dallanex.qingdaonfc.lib.improve.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.welrator.coband.home.rnfragment.MyStepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The React Native app shell as the home tab uses it: MyStepFragment (a BaseReactFragment) is added to an activity and
 * shows the JS component "QingdaoNfc" of the library's React Native host with its launch props.
 * The JS runtime is outside (the React Native stand-in records what it was asked to show).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyStepFragmentTest.HostApp.class)
public class MyStepFragmentTest {

    public static class HostApp extends Application implements ReactApplication {
        @Override
        public ReactNativeHost getReactNativeHost() {
            // Builds the host for the bundle "index.android.bundle"; the other arguments are
            // passed as they stand.
            return QdtReactNativeManager.getReactNativeHost(this, "index.android.bundle", false, "", "");
        }
    }

    @Test
    public void fragmentShowsTheStepComponent() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        MyStepFragment fragment = new MyStepFragment();
        // commitNow runs the transaction synchronously, so getView is populated on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ReactRootView root = (ReactRootView) fragment.getView();
        assertNotNull(root);
        assertEquals("QingdaoNfc", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals(0, props.getInt("typeCode"));
        assertEquals("StepCountHome", props.getString("routeName"));
        // The instance manager must already hold a current React context once the fragment is
        // attached.
        assertNotNull(fragment.getReactInstanceManager().getCurrentReactContext());

        // Drives the activity through the rest of its lifecycle so that the fragment's teardown
        // runs too.
        controller.pause().stop().destroy();
    }
}

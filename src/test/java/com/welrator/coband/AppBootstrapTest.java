/*
 * Checks that the Application Robolectric starts is App and that startup wired it up: the same
 * instance is App's own instance and the one Utils holds, ARouter resolves the main screen's
 * route, and a valtabex module got the Application. It also checks that the install manager and
 * the React Native host exist and that both module-name lists are empty.
 */
package com.welrator.coband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application of the manifest starts the app: it is App, the routes are ready, and the
 * parts' IAppLife classes got the Application.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    @Test
    public void applicationStartsRouterAndParts() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);
        assertSame(application, App.getInstance());
        assertSame(application, Utils.getApp());

        // ARouter finds the app's own route tables: the main screen's route leads to MainActivity
        Postcard postcard = ARouter.getInstance().build("/app/MainActivity");
        // completion looks the path up in ARouter's route tables and sets the destination; an
        // unknown path throws instead.
        LogisticsCenter.completion(postcard);
        assertEquals(MainActivity.class, postcard.getDestination());

        // valtabex MyApplication (an IAppLife) opened its preferences from the Application it was given
        SharedPreferences preferences = (SharedPreferences) Class
                .forName("com.valtabex.qq.zxgylibrary.constants.MyApplication")
                .getMethod("getSharedreferences").invoke(null);
        // The method is called with a null receiver, so it is static; a non-null result means the
        // preferences were opened.
        assertNotNull(preferences);

        assertNotNull(App.getInstallManager());
        // After a normal start, both module-name lists are empty.
        assertTrue(App.mModuleNames.isEmpty());
        assertTrue(App.faileModuleNames.isEmpty());
        assertNotNull(((App) application).getReactNativeHost());
    }
}

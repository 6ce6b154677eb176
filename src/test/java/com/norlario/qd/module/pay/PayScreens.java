package com.norlario.qd.module.pay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInBackend;

/** What the pay-part tests share: sign in, open a screen by its route, wait for the backend. */
public final class PayScreens {

    private PayScreens() {
    }

    public static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /** Navigates to the route through ARouter with these extras and shows the activity it started. */
    public static <T extends Activity> T openRoute(String path, Bundle extras, Class<T> type) {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(type, nextStarted()).setup().get();
    }

    /** The intent the app last asked Android to start (waits for ARouter's interceptors). */
    public static Intent nextStarted() {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                sleep(20);
            }
        }
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Waits (up to 10 s) for the stand-in backend's answer to reach the main thread. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(50);
        }
        return condition.getAsBoolean();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Tests how BaseHttpObserver and UserBaseHttpObserver react to session-expiry codes and to having
 * no network. setUp saves a user, resets the static logout-dialog flag and registers a live
 * activity with AppManager. Each test then feeds an answer through Observable.just into an
 * observer that records its calls, and checks the stored user, the latest dialog and the recorded
 * codes.
 */
package com.norlario.qd.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.widget.SelfDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * An expired session (40102 / 40103) clears the stored user and offers the login page; with
 * no network a call ends in onFailure(1002) before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SessionExpiryTest {

    /**
     * The login route; the lost-route toast is searched for this text.
     */
    private static final String LOGIN = "/module_user/login/LoginPwdActivity";

    private Application app;
    private Activity screen;
    /**
     * Each observer call is recorded as code:message, or as "success", so a test checks both which
     * callback ran and with what.
     */
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // The flag is static, so it is reset before every test; otherwise a value left by an
        // earlier test would carry over.
        Constant.isLoginOutDialogShow = false;
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        user.setAccessToken("token-1");
        user.setMobile("13800000000");
        // A stored user must exist so that the tests can see it cleared by the expiry handling.
        UserDBHelper.getInstance().saveUserInfo(user);
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is registered so AppManager holds a current screen; tearDown removes it
        // again so screens do not pile up across tests.
        AppManager.getAppManager().addActivity(screen);
    }

    @After
    public void tearDown() {
        AppManager.getAppManager().removeActivity(screen);
    }

    private static BaseResBean<Object> answer(int code, String message) {
        BaseResBean<Object> bean = new BaseResBean<>();
        bean.setCode(code);
        bean.setMessage(message);
        return bean;
    }

    /**
     * A generic recording observer that the offline test uses for an answer it expects never to
     * reach onSuccess.
     */
    private <T> BaseHttpObserver<T> observer() {
        return new BaseHttpObserver<T>() {
            @Override
            public void onSuccess(T response) {
                failures.add("success");
            }

            @Override
            public void onFailure(int code, String msg) {
                failures.add(code + ":" + msg);
            }
        };
    }

    @Test
    public void userObserverHandles40103TheSameWay() {
        List<Integer> codes = new ArrayList<>();
        // Observable.just emits synchronously on subscribe, so every callback has run before the
        // asserts below.
        Observable.just(answer(40103, "账号已在其他设备登录")).subscribe(new UserBaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                codes.add(200);
            }

            @Override
            public void onFailure(int code, String msg) {
                codes.add(code);
            }
        });
        // Code 40103 reaches onFailure exactly once and onSuccess never.
        assertEquals(List.of(40103), codes);
        assertNull(UserDBHelper.getInstance().getUserInfo());
        // A non-silent observer shows a dialog for the expired session.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void silentCallClearsUserWithoutDialog() {
        Observable.just(answer(40102, "登录已失效")).subscribe(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            protected boolean isSilent() {
                return true;
            }

            @Override
            public void onSuccess(BaseResBean<Object> response) {
            }

            @Override
            public void onFailure(int code, String msg) {
                failures.add(String.valueOf(code));
            }
        });
        assertEquals(List.of("40102"), failures);
        assertNull(UserDBHelper.getInstance().getUserInfo());
        // No dialog was created during this test, so the latest one stays null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineCallFailsWith1002AndIsNotSent() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the observer sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        List<Disposable> upstream = new ArrayList<>();
        // doOnSubscribe captures the upstream Disposable, so the test can see it was disposed and
        // that the 200 answer never reached onSuccess.
        Observable.just(answer(200, "ok"))
                .doOnSubscribe(upstream::add)
                .subscribe(observer());
        assertEquals(List.of("1002:似乎已断开与互联网的连接"), failures);
        // The subscription is disposed during onSubscribe, before the answer is delivered.
        assertTrue(upstream.get(0).isDisposed());
    }

    /**
     * The login page is reached through its route: the started screen when the route is
     * registered, else ARouter's lost-route notice names it.
     */
    private void assertLoginRouteRequested() {
        // ARouter runs its interceptors on a worker thread: wait for the navigation to end
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().endsWith("UserPwdLoginActivity"));
                return;
            }
            if (latestToastText().contains(LOGIN)) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the login route was not requested");
    }

    /** The text of the latest toast, whether set on the toast or shown in its own view. */
    private static String latestToastText() {
        StringBuilder text = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            collectText(toast.getView(), text);
        }
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

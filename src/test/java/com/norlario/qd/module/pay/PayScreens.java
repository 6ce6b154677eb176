package com.norlario.qd.module.pay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.OrderIdInfo;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.NewCardResponse;
import com.norlario.qd.module.user.api.UserPayModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.Accounts;
import server.StandInBackend;
import server.pay.WalletApi;

/** What the pay-part tests share: sign in, open a screen by its route, wait for the backend. */
public final class PayScreens {

    private PayScreens() {
    }

    /**
     * Creates one user whose mobile number is also its user id and whose access token comes from
     * the backend. Saving it makes it the user that the app's later calls, and signInRealNamed's
     * read-back, act for.
     */
    public static void signIn(String mobile) {
        // each test starts the app anew: the app's double-tap guard, a static that outlives a test here, forgets
        // the last test's tap (else 立即开通 tapped again within its second, by the next test, does nothing)
        org.robolectric.util.ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        // The backend has to be running before signIn(mobile) asks it for a token.
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /**
     * Signs in the real-named account as its login would store it (real name and face passed) and
     * sets its pay password through the user part's own call.
     */
    public static void signInRealNamed(String payPassword) {
        signIn(Accounts.REAL_NAMED_MOBILE);
        // Reads back the record signIn just saved, so the two auth flags are added alongside its
        // token instead of replacing it.
        UserInfo user = UserDBHelper.getInstance().getUserInfo();
        user.setNameAuthFlag(1);
        user.setFaceAuthFlag(1);
        UserDBHelper.getInstance().saveUserInfo(user);
        AtomicBoolean set = new AtomicBoolean();
        // onFailure does nothing, so a refused password leaves the flag false and the assertion
        // below fails after waitFor's roughly ten seconds.
        UserPayModule.getInstance().setPayPwd(payPassword, "", new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                set.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertTrue("pay password set", waitFor(set::get));
    }

    /** Opens the signed-in user's wallet with this card, through the wallet's own calls and SMS code. */
    public static void openWallet(String cardNo, String phone) {
        // The SMS code exists only after the apply call has sent it, so codeSent(phone) is read
        // after applyWallet returns and not before.
        NewCardResponse applied = applyWallet(cardNo, phone);
        AtomicReference<Object> verified = new AtomicReference<>();
        WalletModule.getInstance().verifyOpenCard(applied, WalletApi.codeSent(phone), observer(verified));
        assertTrue("wallet opened", waitFor(() -> verified.get() != null));
    }

    /** Binds one more card to the signed-in user's open wallet, through the wallet's own calls and SMS code. */
    public static void bindWalletCard(String cardNo, String phone) {
        AtomicReference<NewCardResponse> applied = new AtomicReference<>();
        WalletModule.getInstance().walletBind(cardNo, phone, observer(applied));
        assertTrue("card applied", waitFor(() -> applied.get() != null));
        AtomicReference<Object> verified = new AtomicReference<>();
        // applied.get() is not null here: the assertion above has already failed the test
        // otherwise.
        WalletModule.getInstance().verifyBindCard(applied.get(), WalletApi.codeSent(phone), observer(verified));
        assertTrue("card bound", waitFor(() -> verified.get() != null));
    }

    /** Applies for the signed-in user's wallet with this card through the wallet's own call (the SMS code is then sent). */
    public static NewCardResponse applyWallet(String cardNo, String phone) {
        AtomicReference<NewCardResponse> applied = new AtomicReference<>();
        WalletModule.getInstance().walletOpen(cardNo, phone, "", "教师", observer(applied));
        assertTrue("wallet applied", waitFor(() -> applied.get() != null));
        return applied.get();
    }

    /** An unpaid museum ticket order of the signed-in user, made through the museum's own call; its trade id. */
    public static String museumOrder() {
        AtomicReference<OrderIdInfo> order = new AtomicReference<>();
        MuseumModule.getInstance().orderBuy("MS-ADULT", "20.00", "1", "0", new ArrayList<>(), observer(order));
        assertTrue("order made", waitFor(() -> order.get() != null));
        // The order id returned here is what the tests pass on as the trade id for paying.
        return order.get().getOrderId();
    }

    /**
     * Adapts any module call to a holder: a success stores bean.getResult(), and a failure is
     * ignored, so the caller's waitFor times out and its assertion fails. The "? super T" bound
     * lets an AtomicReference<Object> take a result of any type, as openWallet does.
     */
    private static <T> BaseHttpObserver<BaseResBean<T>> observer(AtomicReference<? super T> into) {
        return new BaseHttpObserver<BaseResBean<T>>() {
            @Override
            public void onSuccess(BaseResBean<T> bean) {
                into.set(bean.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        };
    }

    /** Navigates to the route through ARouter with these extras and shows the activity it started. */
    public static <T extends Activity> T openRoute(String path, Bundle extras, Class<T> type) {
        // ARouter is set up again on every call, so a test can open a route without any earlier
        // setup.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        // The route only records its started intent; the activity for it is built here and carried
        // through create, start and resume.
        return Robolectric.buildActivity(type, nextStarted()).setup().get();
    }

    /** The intent the app last asked Android to start (waits for ARouter's interceptors). */
    public static Intent nextStarted() {
        // Up to 100 tries with a 20 ms sleep between them, so about two seconds plus idling. Each
        // try first runs the main looper so that a start posted by the routing work can take
        // place.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            // Robolectric removes the intent it hands back, so each call returns a newer start and
            // never the same one twice.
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
        // Up to 200 rounds of idle, check and 50 ms sleep, about ten seconds in all. Idling before
        // each check lets backend answers that were posted to the main thread reach their
        // observers.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(50);
        }
        // One last check after the rounds. The method never throws; callers turn a false result
        // into a failed assertion with their own message.
        return condition.getAsBoolean();
    }

    /** The text the view's TextViews show, once the screen has drawn its next frame. */
    public static String shown(View view) {
        // Runs the main looper forward by one choreographer frame delay so that pending layout and
        // drawing callbacks have run before the text is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis(),
                java.util.concurrent.TimeUnit.MILLISECONDS);
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /**
     * Appends the text of each visible TextView in child order, each followed by one space. For
     * example, "a" and "b" give "a b ", a trailing space that WalletBankCardTest's password-dialog
     * assertion relies on. A view that is INVISIBLE or GONE hides its whole subtree.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested before ViewGroup, so buttons and edit fields are read as text, and a
        // TextView's own children are never visited.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    public static void idle() {
        // Runs only the tasks already due on the main looper and does not move its clock. Timed
        // polls need idleFor, as AlipayWebTest uses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored instead of thrown, so the polling loops that call
            // this simply carry on.
            Thread.currentThread().interrupt();
        }
    }
}

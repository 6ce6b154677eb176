/*
 * Saves an address directly through PropertyModule's verify call, routes to the property index
 * through ARouter, and removes the row by swiping it and tapping its delete. The save's Observer
 * stores the response in an AtomicReference, which is safe to read from the test thread, and
 * waitFor polls it while idling the paused looper. The screen is built from the intent the route
 * started on the host, and the list is checked before and after the delete.
 */
package com.norlario.mudule.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.mudule.property.activity.PropertyIndexActivity;
import com.norlario.mudule.property.api.PropertyModule;
import com.norlario.mudule.property.bean.AddAddressResp;
import com.norlario.mudule.property.bean.AddressVerifyParam;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * The saved property-fee addresses, opened by the route /property/PropertyIndexActivity,
 * list what the user saved (the add screen's verify call), and a row's delete removes it on the
 * server, after which the "no address" placeholder shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PropertyAddressListTest {

    @Test
    public void savedAddressIsListedAndCanBeDeleted() throws Exception {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900000403");
        user.setUserId("13900000403");
        user.setAccessToken(StandInBackend.signIn("13900000403"));
        // The user is stored with a token issued by the backend before any call, so the verify
        // call and the routed screen both work as this user.
        UserDBHelper.getInstance().saveUserInfo(user);

        AddressVerifyParam param = new AddressVerifyParam();
        param.setUserId(user.getUserId());
        param.setRoomId("R0101");
        param.setPhone("13900000403");
        // Only a short ID suffix is sent; the verify call matches it against the room's owner.
        param.setIdCard("123X");
        AtomicReference<AddAddressResp> saved = new AtomicReference<>();
        // The verify call saves the room for the user. The response arrives in onNext, and
        // onSubscribe and onComplete have nothing to do.
        PropertyModule.getInstance().propertyAddAddress(user.getAccessToken(), param, new Observer<AddAddressResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AddAddressResp resp) {
                saved.set(resp);
            }

            @Override
            public void onError(Throwable e) {
                // An error is rethrown as AssertionError; if the callback runs off the test thread
                // the throw may not reach JUnit, and the wait for saved then times out instead.
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        waitFor("address saved", () -> saved.get() != null);
        // The save must report status "0" before the list screen is opened.
        assertEquals("0", saved.get().getStatus());

        ARouter.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/property/PropertyIndexActivity").navigation(host);
        // the interceptors run on ARouter's worker thread before the screen is started
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the popped intent; it accepts any started intent,
        // and polling repeats until the route starts a screen after its interceptors.
        waitFor("the route opens a screen", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        PropertyIndexActivity screen = Robolectric.buildActivity(PropertyIndexActivity.class, started[0]).setup().get();

        RecyclerView list = screen.findViewById(R.id.rc_address);
        waitFor("address list", () -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen draws the list
        // findViewByPosition gives the row attached to the list, so the swipe and taps below act
        // on the view on screen.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("海景花园1号楼1单元101", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_address).getVisibility());

        // 删除 lies beside the row until the row is swiped left
        assertThrows(Phone.Untouchable.class, () -> Phone.tap(row.findViewById(R.id.tv_delete)));
        // The swipe is aimed by the row's text, so it acts on the same row whose delete is tapped
        // next; that tap must now succeed where the earlier one threw Untouchable.
        Phone.swipe(screen, "海景花园1号楼1单元101", "left");
        Phone.tap(row.findViewById(R.id.tv_delete));
        // The delete is sent to the server, and the list empties only after its answer, so the
        // test waits before checking the placeholder.
        waitFor("list emptied", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_address).getVisibility());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 200 rounds of idle, check and a 25 ms sleep, then a final check that fails with a
     * message naming what was awaited.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}

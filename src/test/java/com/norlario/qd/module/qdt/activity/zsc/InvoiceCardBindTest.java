package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.electronicInvoice.AddCardActivity;
import com.norlario.qd.module.qdt.activity.electronicInvoice.BusCardActivity;
import com.norlario.qd.module.qdt.bean.ElectronicCardInfo;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * A card bound for electronic invoices (the cloud-card path: number typed by hand) is kept
 * by the server and listed by the invoice card screen opened by its route; a card of a refused
 * type is not sent, and a bind that fails offline leaves the screen free to retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceCardBindTest {

    /**
     * Path of the bind request, counted on the backend to show whether a tap sent one.
     */
    private static final String BIND = "/qdt-nfc/mobileAPI/qdt/boundCard";
    private String mobile;

    @Before
    public void signIn() {
        StandInBackend.start();
        // ARouter is set up here because the first test navigates by route.
        ARouter.init(RuntimeEnvironment.getApplication());
        // Clearing first means the user saved below is the only one signed in.
        UserDBHelper.getInstance().clearUserInfo();
        // Four zero-padded digits of nanoTime finish the number, e.g. a nanoTime ending in 0427
        // gives 13900000427; a new number per run keeps earlier bindings out of the list.
        mobile = "1390000" + String.format("%04d", System.nanoTime() % 10000);
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void boundCardIsListed() throws Exception {
        // a refused main card type ("03") sends nothing
        AddCardActivity refused = addCard("0301");
        // The count is read before the tap, so the later equality proves the refused tap sent no
        // bind.
        int asked = StandInBackend.requestCount(BIND);
        ((EditText) refused.findViewById(R.id.edt_card_no)).setText("2660000012345678");
        ((EditText) refused.findViewById(R.id.et_add_card_name)).setText("学生卡");
        Phone.tap(refused.findViewById(R.id.bt_add_card));
        idle();
        // The refusal appears as the card-not-supported string, read from resources rather than
        // written out.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_card_not_support_bind), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, StandInBackend.requestCount(BIND));

        // Card type "0081" passes the type check, so this bind goes to the server.
        AddCardActivity add = addCard("0081");
        ((EditText) add.findViewById(R.id.edt_card_no)).setText("2660000012345678");
        ((EditText) add.findViewById(R.id.et_add_card_name)).setText("我的卡");
        Phone.tap(add.findViewById(R.id.bt_add_card));
        // The screen finishing is the sign that the bind succeeded.
        waitFor("bound", add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // A blank host activity gives ARouter a context whose started intents Robolectric records.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/qdt/BusCardActivity").navigation(host);
        Intent started = null;
        // Up to 200 polls, 25 ms apart (about 5 s), idling each time, since the route may start
        // its screen after a delay.
        for (int i = 0; i < 200 && started == null; i++) {
            idle();
            started = shadowOf(host).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull("the route opens a screen", started);
        // Robolectric only records the started intent, so the screen is built from it here.
        BusCardActivity cards = Robolectric.buildActivity(BusCardActivity.class, started).setup().get();
        ListView list = cards.findViewById(R.id.lv_bus_card);
        // The list fills after its request to the backend returns, so its count is awaited rather
        // than read at once.
        waitFor("the bound card", () -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_add_card).getVisibility());
        // The listed item keeps the number and alias exactly as typed on the add screen.
        ElectronicCardInfo card = (ElectronicCardInfo) list.getAdapter().getItem(0);
        assertEquals("2660000012345678", card.getCardid());
        assertEquals("我的卡", card.getAlias());
    }

    @Test
    public void bindFailedOfflineLeavesNoWaitingDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network and the network list are cleared, so no connection is reported.
        shadowOf(cm).setActiveNetworkInfo(null); // the phone offline
        shadowOf(cm).clearAllNetworks();
        AddCardActivity add = addCard("0081");
        ((EditText) add.findViewById(R.id.edt_card_no)).setText("2660000012345678");
        ((EditText) add.findViewById(R.id.et_add_card_name)).setText("我的卡");
        Phone.tap(add.findViewById(R.id.bt_add_card));
        idle();
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        // The latest dialog, the bind's waiting dialog, must be dismissed so the user can tap
        // again.
        assertFalse("the screen is free to retry", ShadowDialog.getLatestDialog().isShowing());
    }

    /** The screen the card chooser's cloud-card entry opens. */
    private AddCardActivity addCard(String cardType) {
        // Extras: type 3, the given card type, city "2660" and the signed-in mobile; the card
        // numbers typed in the tests begin with the same 2660.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCardActivity.class)
                .putExtra("type", 3).putExtra("cardType", cardType).putExtra("cardCity", "2660")
                .putExtra("mobile", mobile);
        return Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for up to 15000 ms, running queued main-looper work before each check, and
     * fails the test naming what it waited for.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}

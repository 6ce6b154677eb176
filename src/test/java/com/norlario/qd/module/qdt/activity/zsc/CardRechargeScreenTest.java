/*
 * Opens the card recharge screen with extras for a reader that never connects, and checks that it
 * refuses to recharge an unread card. It also checks that the static flag
 * QDTCardRechargeActivity.isQuit decides whether a connect-failed broadcast closes the screen.
 * Because isQuit is static and shared by every instance and every test, restore sets it back after
 * each test.
 */
package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTCardRechargeActivity;
import com.welrator.coband.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * On the recharge screen, with no reader connected the card cannot be read and no order is
 * started; a lost reader closes the screen, except while a payment is under way (isQuit false).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardRechargeScreenTest {

    /**
     * Runs even when a test fails, so a false left over from lostReaderClosesTheScreenUnlessPaying
     * cannot keep later screens open.
     */
    @After
    public void restore() {
        QDTCardRechargeActivity.isQuit = true;
    }

    private QDTCardRechargeActivity open() {
        // The mac, model, type and name describe a reader that is not present under Robolectric,
        // so the screen starts without a connection.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QDTCardRechargeActivity.class)
                .putExtra("deviceModel", "11").putExtra("type", "11")
                .putExtra("mac", "112233445566").putExtra("deviceName", "ZSC210");
        return Robolectric.buildActivity(QDTCardRechargeActivity.class, intent).setup().get();
    }

    @Test
    public void withoutReaderNothingIsReadOrOrdered() {
        QDTCardRechargeActivity screen = open();
        idle();
        // The not-connected toast is shown during start-up work and can only be read once the main
        // looper has been idled.
        assertEquals("设备未连接", ShadowToast.getTextOfLatestToast());

        Phone.tap(screen.findViewById(R.id.qdt_recharge_btn));
        idle();
        // showedToast searches every toast shown, not just the latest, so a later toast cannot
        // hide this one.
        assertTrue(ShadowToast.showedToast("请先读取卡信息"));
        // No started intent means the tap opened no order or payment screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void lostReaderClosesTheScreenUnlessPaying() {
        QDTCardRechargeActivity paying = open();
        // false stands for a payment under way, so the connect-failed broadcast must leave this
        // screen open.
        QDTCardRechargeActivity.isQuit = false;
        send("action.zsc.ble.connect.failed");
        assertFalse(paying.isFinishing());

        QDTCardRechargeActivity.isQuit = true;
        send("action.zsc.ble.connect.failed");
        assertTrue(paying.isFinishing());
        assertEquals("设备已断开", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Restricts the broadcast to this app's package and idles afterwards, because Robolectric
     * delivers broadcasts to registered receivers only when the main looper runs.
     */
    private static void send(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Takes a charger top-up from scan to card write, reusing ChargerScanTest's helpers. The recharge
 * screen is paused by hand while PayActivity creates the order, and the order number is read from
 * PayActivity's private mOrder field by reflection. After the pay notice is posted, the pay screen
 * is finished and the recharge screen resumed; the test then waits for that screen to offer the
 * waiting order. The order is written from the waiting list, and the card's balance, the screen's
 * balance and the server's order record are each checked.
 */
package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonParser;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.cardtopup.PayActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTCardRechargeActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTWaitRechargeOrderListActivity;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.NfcTap;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;

/**
 * A top-up of 100 yuan made on the charger's screen, once the pay centre reports it
 * paid, waits for the card; the recharge screen links it, the list shows it, and 充值 writes it to
 * the card through the charger: the card holds 110.00, the order is credited and the list closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargerWaitingOrderTest {

    @Test
    public void waitingOrderIsWrittenToTheCard() throws Exception {
        // A fixed user number is passed to TabScreen.open, so the pay centre's order and the
        // waiting-order query belong to the same user.
        QDTCardRechargeActivity recharge = ChargerScanTest.scanCharger(TabScreen.open("13600000020"));
        TextView balance = recharge.findViewById(R.id.card_balance);
        TabScreen.waitFor("the card read", () -> "10.00".equals(balance.getText().toString()));
        // 100 yuan on the charger's screen; the pay screen covers it and creates the order
        GridView amounts = recharge.findViewById(R.id.gv_recharge_grid);
        Phone.tap(amounts.getChildAt(1));
        Phone.tap(recharge.findViewById(R.id.qdt_recharge_btn));
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        // Robolectric does not pause the recharge screen when the pay screen starts, so it is
        // paused by hand; the later callActivityOnResume is then a real return to the screen.
        phone.callActivityOnPause(recharge);
        PayActivity pay = ChargerScanTest.started(PayActivity.class);
        Phone.tap(pay.findViewById(R.id.top_up_suer));
        // mOrder is private, so reflection reads the OrderInfo the pay screen holds; the test
        // keeps that same object and polls it until the server's order number is filled in.
        Field made = PayActivity.class.getDeclaredField("mOrder");
        made.setAccessible(true);
        OrderInfo info = (OrderInfo) made.get(pay);
        TabScreen.waitFor("the order", () -> info.getOrderNo() != null);
        String no = info.getOrderNo();
        // the pay centre's notice; back on the charger's screen
        RouteScreen.post("/qdt-nfc/pay/notify", "{\"paySeriaNo\":\"" + no + "\",\"tradeStatus\":\"SUCCESS\"}");
        // The pay screen is finished before the recharge screen resumes, as on a device where
        // returning means closing the pay screen.
        pay.finish();
        phone.callActivityOnResume(recharge);

        TextView waiting = recharge.findViewById(R.id.card_waiting_recharge_tv);
        // The waiting-order link becomes visible only after the resumed screen has loaded the paid
        // order, so it is awaited rather than checked at once.
        TabScreen.waitFor("the waiting order", () -> waiting.getVisibility() == View.VISIBLE);
        assertEquals("您有1笔待充值订单，点击充值", waiting.getText().toString());
        Phone.tap(waiting);
        QDTWaitRechargeOrderListActivity list = ChargerScanTest.started(QDTWaitRechargeOrderListActivity.class);
        ListView orders = list.findViewById(R.id.wait_recharge_list_lv);
        TabScreen.waitFor("the order shown", () -> orders.getChildCount() == 1);
        Phone.tap(orders.getChildAt(0));
        // Tapping the order opens a popup window; its toping_tv entry starts the card write
        // through the charger.
        Phone.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.toping_tv));

        // The list closes itself once the write has finished.
        TabScreen.waitFor("the order written", () -> list.isFinishing());
        // The card read earlier as "10.00", i.e. 1000; adding 100 yuan as 10000 gives 11000, which
        // the screen then shows as "110.00".
        assertEquals(11000, NfcTap.card().balance());
        TabScreen.waitFor("the card read again", () -> "110.00".equals(balance.getText().toString()));
        // The server's record for the same paySeriaNo must report status "credited", so the card
        // write was also reported to the server.
        String order = RouteScreen.post("/qdt-nfc/mobileAPI/qdt/queryUserPayedSeriaDetail", "{\"paySeriaNo\":\"" + no + "\"}");
        assertEquals("credited", JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("result").get("status").getAsString());
    }
}

package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTCardRechargeActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTWaitRechargeOrderListActivity;
import com.welrator.coband.MainActivity;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.NfcTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * G2-20: a paid top-up of the card waits until the charger reads the card; the recharge screen then
 * links it, the list shows it, and 充值 writes it to the card through the charger: the card holds
 * the new balance, the order is credited and the list closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargerWaitingOrderTest {

    @Test
    public void waitingOrderIsWrittenToTheCard() throws Exception {
        MainActivity main = TabScreen.open("13600000020");
        String no = JsonParser.parseString(RouteScreen.post("/qdt-nfc/mobileAPI/qdt/entitycard/entityCardRechargePay",
                "{\"payType\":\"WXPAY\",\"cardId\":\"3150000100077191\",\"payAmount\":\"500\",\"seriaType\":\"0\"}"))
                .getAsJsonObject().getAsJsonObject("result").get("paySeriaNo").getAsString();
        RouteScreen.post("/qdt-nfc/pay/notify", "{\"paySeriaNo\":\"" + no + "\",\"tradeStatus\":\"SUCCESS\"}");

        QDTCardRechargeActivity recharge = ChargerScanTest.scanCharger(main);
        TextView waiting = recharge.findViewById(R.id.card_waiting_recharge_tv);
        TabScreen.waitFor("the waiting order", () -> waiting.getVisibility() == View.VISIBLE);
        assertEquals("您有1笔待充值订单，点击充值", waiting.getText().toString());
        waiting.performClick();
        QDTWaitRechargeOrderListActivity list = ChargerScanTest.started(QDTWaitRechargeOrderListActivity.class);
        ListView orders = list.findViewById(R.id.wait_recharge_list_lv);
        TabScreen.waitFor("the order shown", () -> orders.getChildCount() == 1);
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.toping_tv).performClick();

        TabScreen.waitFor("the order written", () -> list.isFinishing());
        assertEquals(1500, NfcTap.card().balance());
        String order = RouteScreen.post("/qdt-nfc/mobileAPI/qdt/queryUserPayedSeriaDetail", "{\"paySeriaNo\":\"" + no + "\"}");
        assertEquals("credited", JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("result").get("status").getAsString());
    }
}

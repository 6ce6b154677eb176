/*
 * Opens the museum order confirmation page by route with a ticket's name, price and goods id, and
 * waits for the buying limit the server returns. It raises the count and commits, then checks the
 * cashier dialog and the stored order behind it. The trade id is read by reflection from
 * GxpayDialog's private mTradeId field and used to fetch the order back through MuseumModule. The
 * second half closes the cashier, types two tickets and commits again. It expects a cashier with a
 * different trade id, so a commit after a dismissed cashier makes a new order.
 */
package com.norlario.qd.module.museum;

import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static com.norlario.qd.module.pay.PayScreens.sleep;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.GxpayDialog;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;
import com.norlario.qd.module.museum.mspay.OrderCmActivity;
import com.norlario.qd.module.pay.PayScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import com.welrator.coband.host.Phone;

/**
 * G3 museum ticket order: the order page opened by its route shows the buying limit from the
 * server; submitting three tickets, less the museum coupon the page applied, creates an order of the
 * amount shown and opens the cashier for it. The order the server stored waits for payment (no
 * payment is made here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MuseumTicketOrderTest {

    @Test
    public void submittingCreatesAnUnpaidOrderAndOpensTheCashier() throws Exception {
        PayScreens.signIn("13900000309");
        Bundle extras = new Bundle();
        extras.putString("ticket_name", "成人票");
        extras.putString("unitPrice", "20.00");
        extras.putString("goodsId", "MS-ADULT");
        extras.putString("voteFlag", "0");
        OrderCmActivity page = openRoute("/module_museum/mspay/OrderCmActivity", extras, OrderCmActivity.class);

        TextView max = page.findViewById(R.id.tv_maxAcount);
        assertTrue("limit shown", waitFor(() -> "5".contentEquals(max.getText())));
        assertEquals("成人票", ((TextView) page.findViewById(R.id.tv_tkName)).getText().toString());
        // the order's words, with no blank lines between them
        String screen = shown(page.getWindow().getDecorView());
        // Only the start of the screen is checked, from the back link to the coupon choice, so
        // text after it can change without failing the test.
        assertTrue(screen, screen.startsWith("返回 订单确认 成人票 20.00 MS-ADULT 减 1 加 5 已购买0件 选择优惠券 "));

        sleep(1100);
        // three tickets reach the museum coupon (10 off from 30): 60.00 less 10
        TextView total = page.findViewById(R.id.tv_allPrice);
        Phone.click(page, "加");
        // One tap raises the count from 1 to 2. 2 × 20.00 = 40.00, less the 10 coupon, gives 30.0.
        // The second tap gives 3 × 20.00 = 60.00, less 10, which is 50.0.
        assertTrue("coupon settled", waitFor(() -> "30.0".contentEquals(total.getText())));
        Phone.click(page, "加");
        assertTrue("coupon settled", waitFor(() -> "50.0".contentEquals(total.getText())));
        Phone.tap(page.findViewById(R.id.bt_commit));
        // The commit asks for confirmation first, and its yes button places the order.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue("cashier opened", waitFor(() -> ShadowDialog.getLatestDialog() instanceof GxpayDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog cashier = ShadowDialog.getLatestDialog();
        // The trade id is read from the dialog's private field; it is the same id the server
        // stored the order under.
        Field tradeField = GxpayDialog.class.getDeclaredField("mTradeId");
        tradeField.setAccessible(true);
        String tradeId = (String) tradeField.get(cashier);
        assertTrue(tradeId, tradeId != null && !tradeId.isEmpty());

        AtomicReference<MuseumOrderInfo> stored = new AtomicReference<>();
        MuseumModule.getInstance().getOrderDtData(tradeId, new BaseHttpObserver<BaseResBean<MuseumOrderInfo>>() {
            @Override
            public void onSuccess(BaseResBean<MuseumOrderInfo> bean) {
                stored.set(bean.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertTrue("order stored", waitFor(() -> stored.get() != null));
        // 3 tickets and 50.00 match the count and total on the page, and state 1 is the
        // waiting-for-payment state a new order has.
        assertEquals(3, stored.get().getTicketNumber());
        assertEquals("50.00", stored.get().getPayAmount());
        assertEquals(1, stored.get().getState());

        // the cashier closed and two tickets typed instead: the commit orders two anew, not the order above
        cashier.dismiss();
        ((EditText) page.findViewById(R.id.tv_acount)).setText("2");
        // Two typed tickets total 30.0 after the coupon, the same figure as after the first tap
        // above.
        assertTrue("coupon settled", waitFor(() -> "30.0".contentEquals(total.getText())));
        sleep(1100);
        Phone.tap(page.findViewById(R.id.bt_commit));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // ReflectionHelpers reads the same mTradeId field, and the new cashier's id must differ
        // from the first order's.
        assertTrue("a new order's cashier", waitFor(() -> ShadowDialog.getLatestDialog() instanceof GxpayDialog
                && !tradeId.equals(ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "mTradeId"))));
    }
}

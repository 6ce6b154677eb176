/*
 * Adds a room, opens its unpaid periods, folds the fee list, orders the overdue period through the
 * pay-way dialog and Alipay, then finds the order in the fee records as waiting for payment.
 * Screens are chained with PropertyScreens.next from the screen that started them, and each read
 * waits on PropertyScreens.waitFor. The dialog is reached through ShadowDialog's latest dialog,
 * and the Alipay option is tapped before confirm so that confirm pays with it.
 */
package com.norlario.mudule.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.mudule.property.activity.PropertyIndexActivity;
import com.norlario.mudule.property.activity.PropertyRecordActivity;
import com.norlario.mudule.property.activity.PropertyUnPayActivity;
import com.norlario.qd.module.pay.GxpayDialogActivity;
import com.norlario.qd.module.pay.alipay.AlipayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import com.welrator.coband.host.Phone;

import java.time.Duration;

/**
 * The saved room's unpaid periods, an order made for the overdue one and paid by
 * Alipay (its page opens; payment answers unpaid), and the order in the records as waiting for
 * payment.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PropertyFeeTest {

    @Test
    public void orderForOverduePeriodIsRecorded() throws Exception {
        PropertyScreens.signIn("13900000412");
        PropertyIndexActivity index = PropertyScreens.openIndex();
        PropertyScreens.addRoom(index);
        RecyclerView list = index.findViewById(R.id.rc_address);
        PropertyScreens.waitFor("the room listed", () -> list.getAdapter().getItemCount() == 1);
        // lin_click_item is the row's tap target that opens the room's unpaid periods.
        Phone.tap(PropertyScreens.row(list, 0).findViewById(R.id.lin_click_item));

        PropertyUnPayActivity unpaid = PropertyScreens.next(index, PropertyUnPayActivity.class).get();
        // The visibility of ll_no_arrearage is used as the sign that the periods have loaded
        // before the fee and address are read.
        PropertyScreens.waitFor("the periods", () -> unpaid.findViewById(R.id.ll_no_arrearage).getVisibility() == View.VISIBLE);
        // The room's fee reads 400.00, while the record checked at the end shows -200.00, so the
        // order covers part of it.
        assertEquals("400.00", ((TextView) unpaid.findViewById(R.id.tv_wuye_fee)).getText().toString());
        assertEquals("海景花园1号楼1单元101户", ((TextView) unpaid.findViewById(R.id.tv_address)).getText().toString());
        // the arrow by 物业费 folds the periods away once it has turned
        Phone.click(unpaid, "iv_wuye");
        // 400 ms of looper time lets the first click's turn finish before the second click folds
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Phone.click(unpaid, "iv_wuye");
        assertEquals(View.GONE, unpaid.findViewById(R.id.rv_wuye_fee).getVisibility());

        // The wait needs the dialog to be showing and to contain confirm_pay, so the taps below do
        // not land on an earlier dialog.
        PropertyScreens.tap(unpaid, R.id.tv_pay_price);
        PropertyScreens.waitFor("the pay-way dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay) != null);
        // paid by Alipay: the order is a trade the cashier knows, so the Alipay page opens for it
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_layout_zfb));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay));
        // The pay screen is started by unpaid, and the Alipay page is started from the pay screen;
        // the TradeId extra on that page must begin with WYJF.
        GxpayDialogActivity pay = PropertyScreens.next(unpaid, GxpayDialogActivity.class).get();
        String tradeId = PropertyScreens.next(pay, AlipayWebActivity.class).get().getIntent().getStringExtra("TradeId");
        // tradeId is passed as the message, so a failure shows the value that was received.
        assertTrue(tradeId, tradeId.startsWith("WYJF"));

        // The records are opened from the index, where tv_fee_record is, and not from the unpaid
        // screen.
        PropertyScreens.tap(index, R.id.tv_fee_record);
        PropertyRecordActivity records = PropertyScreens.next(index, PropertyRecordActivity.class).get();
        RecyclerView rows = records.findViewById(R.id.rv_fee_record);
        PropertyScreens.waitFor("the order", () -> {
            if (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0) {
                return false;
            }
            // The first row is fetched through PropertyScreens.row before the rows are searched
            // for 待支付; its return value is not used.
            PropertyScreens.row(rows, 0);
            return PropertyScreens.find(rows, "待支付") != null;
        });
        TextView status = (TextView) PropertyScreens.find(rows, "待支付");
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("-200.00", ((TextView) PropertyScreens.find(rows, "-200.00")).getText().toString());
    }
}

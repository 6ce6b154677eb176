/*
 * Drives the ticket purchase flow through TicketScreens. signIn stores a user whose token comes
 * from the backend, buy walks the detail screen's buy sheet to the order screen, and each test
 * then reads the order screen's fields. Every wait goes through TicketScreens.waitFor, which idles
 * the paused main looper between polls, so answers from background work are seen only after those
 * idles. The real-name step hands its result back by hand through receiveResult, because
 * activities built separately by Robolectric do not pass results to each other on their own.
 */
package com.norlario.module.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norlario.module.dm.activity.AddRealNameActivity;
import com.norlario.module.dm.activity.DetailActivity;
import com.norlario.module.dm.activity.SubmitOrderActivity;
import com.welrator.coband.rn.QDTNFCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import com.welrator.coband.host.Phone;

/**
 * Two tickets of a real-name show picked in the buy sheet are priced with the
 * show's coupon; the order is refused without a buyer's real name, and with one it is created and
 * handed to the cashier.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubmitOrderTest {

    @Test
    public void realNamedOrderGoesToTheCashier() throws Exception {
        // Each test signs in with its own number, and signIn uses the mobile as the user id, so
        // every order here belongs to a different user.
        TicketScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        SubmitOrderActivity submit = TicketScreens.buy("P1001", "2027-04-19 19:30", "内场 980.00元", SubmitOrderActivity.class);
        assertEquals("2027-04-19 19:30", TicketScreens.text(submit, R.id.tv_time));
        // tv_cost shows the tier price without the label's currency suffix, while tv_amount below
        // holds the settled total after the coupon.
        assertEquals("980.00", TicketScreens.text(submit, R.id.tv_cost));
        // the scene's coupon (满100减20) is taken at once and the server settles the order
        TicketScreens.waitFor("the settlement", () -> "960".equals(TicketScreens.text(submit, R.id.tv_amount)));

        // The first pay tap comes before any real name is entered, so the order screen must refuse
        // with a toast instead of starting the cashier.
        Phone.tap(submit.findViewById(R.id.btn_pay));
        assertEquals("请填写实名信息", ShadowToast.getTextOfLatestToast());

        Phone.tap(submit.findViewById(R.id.btn_add_real_name));
        // The add screen is started by submit, so next looks for its intent on submit's shadow and
        // builds it as a separate activity.
        AddRealNameActivity add = TicketScreens.next(submit, AddRealNameActivity.class);
        ((EditText) add.findViewById(R.id.et_real_name)).setText("张三");
        // The card types appear only after a delay, so the test waits until the wanted text is in
        // the view tree before tapping it.
        Phone.tap(add.findViewById(R.id.tv_real_idCard));
        TicketScreens.waitFor("the card types", () -> TicketScreens.find(add.getWindow().getDecorView(), "身份证") != null);
        TicketScreens.tap(TicketScreens.find(add.getWindow().getDecorView(), "身份证"));
        ((EditText) add.findViewById(R.id.et_real_num)).setText("11010519491231002X");
        Phone.tap(add.findViewById(R.id.tv_finish));
        // Replays add's own result code and intent into submit, as the system would on return;
        // without this, submit never learns the entered name.
        shadowOf(submit).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("张三", TicketScreens.text(submit, R.id.tv_real_name));

        // The second pay tap, now with a real name, must create the order and start the cashier
        // instead of showing the toast again.
        Phone.tap(submit.findViewById(R.id.btn_pay));
        Intent cashier = TicketScreens.started(submit, QDTNFCActivity.class);
        // started returns the raw intent without building the cashier screen, so only its extras
        // are checked; Long.valueOf throws NumberFormatException if tradeId is not a whole number,
        // failing the test.
        assertEquals("DMGP", cashier.getStringExtra("kindCode"));
        assertNotNull(Long.valueOf(cashier.getStringExtra("tradeId")));
    }

    @Test
    public void passportNumberIsTaken() throws Exception {
        // Only the add screen's own result is checked here, so the result is never replayed into
        // the order screen.
        TicketScreens.signIn("13900000047");
        SubmitOrderActivity submit = TicketScreens.buy("P1001", "2027-04-19 19:30", "看台 280.00元", SubmitOrderActivity.class);
        Phone.tap(submit.findViewById(R.id.btn_add_real_name));
        AddRealNameActivity add = TicketScreens.next(submit, AddRealNameActivity.class);
        ((EditText) add.findViewById(R.id.et_real_name)).setText("John Smith");
        Phone.tap(add.findViewById(R.id.tv_real_idCard));
        TicketScreens.waitFor("the card types", () -> TicketScreens.find(add.getWindow().getDecorView(), "护照") != null);
        TicketScreens.tap(TicketScreens.find(add.getWindow().getDecorView(), "护照"));
        ((EditText) add.findViewById(R.id.et_real_num)).setText("E12345678");
        Phone.tap(add.findViewById(R.id.tv_finish));
        // isFinishing shows that tv_finish closed the screen after setting its result, and the
        // result extra carries "2" for the card type that was tapped.
        assertTrue(add.isFinishing());
        assertEquals("2", shadowOf(add).getResultIntent().getStringExtra("realTicketBuyerIdCardType"));
    }

    @Test
    public void twoTicketsWithoutCouponArePricedTwice() throws Exception {
        TicketScreens.signIn("13900000049");
        // Walks the buy sheet by hand instead of calling TicketScreens.buy, so it can tap
        // btn_add_ticket once between the tier and the buy tap and raise the count to two.
        DetailActivity detail = TicketScreens.open("/dm/DetailActivity", DetailActivity.class, "projectId", "P1003");
        // The enabled state of the buy button is the sign that the detail has loaded; the sheet is
        // opened only after that.
        TicketScreens.waitFor("the detail", () -> detail.findViewById(R.id.btn_detail_bug).isEnabled());
        Phone.tap(detail.findViewById(R.id.btn_detail_bug));
        TicketScreens.waitFor("the sessions", () -> detail.findViewById(R.id.id_flowlayout) != null);
        TicketScreens.tap(TicketScreens.find(detail.findViewById(R.id.id_flowlayout), "2027-05-01 19:30"));
        TicketScreens.tap(TicketScreens.find(detail.findViewById(R.id.id_flowlayout_ticket), "三楼 80.00元"));
        TicketScreens.tap(detail.findViewById(R.id.btn_add_ticket));
        Phone.tap(detail.findViewById(R.id.btn_detail_popup_buy));
        SubmitOrderActivity submit = TicketScreens.next(detail, SubmitOrderActivity.class);
        // 80 yuan is under the show's coupon threshold, so the app prices the two tickets itself
        TicketScreens.waitFor("the coupons", () -> "无优惠券可用".equals(TicketScreens.text(submit, R.id.tv_yiyouhui)));
        // With no coupon the total is the tier price times the count: 80.00 × 2 = 160.00, shown
        // with two decimals.
        assertEquals("160.00", TicketScreens.text(submit, R.id.tv_amount));
    }
}

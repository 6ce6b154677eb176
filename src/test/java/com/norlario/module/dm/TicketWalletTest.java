/*
 * Orders a ticket priced at zero, follows the pay button straight to the wallet and opens the
 * ticket's detail, then reaches the same ticket through the coupon screen of another module. Each
 * screen is built with TicketScreens.next from the intent the previous one started, and reads wait
 * on TicketScreens.waitFor while the paused looper is idled. The coupon page's fragment is taken
 * from the pager adapter, and its view is polled until its list shows one entry.
 */
package com.norlario.module.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.module.dm.activity.SubmitOrderActivity;
import com.norlario.module.dm.activity.TicketDetailActivity;
import com.norlario.module.dm.activity.WalletActivity;
import com.welrator.coband.qdScore.activity.MyQuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import com.welrator.coband.host.Phone;

/**
 * A free ticket, ordered, is paid at once and the order screen opens the ticket wallet,
 * which lists it; its detail shows the ticket's QR code and tier. 我的券 lists it too, and
 * its 去使用 opens the same ticket.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketWalletTest {

    @Test
    public void freeTicketIsInTheWalletWithItsCode() throws Exception {
        TicketScreens.signIn("13900000035");
        SubmitOrderActivity submit = TicketScreens.buy("P1004", "2027-05-02 10:00", "公益票 0.00元", SubmitOrderActivity.class);
        // Pay is tapped only after the total of 0.00 is shown, so the order is submitted with its
        // settled amount.
        TicketScreens.waitFor("the amount", () -> "0.00".equals(TicketScreens.text(submit, R.id.tv_amount)));
        Phone.tap(submit.findViewById(R.id.btn_pay));

        // A zero total goes from pay straight to the wallet, which next checks by waiting for
        // WalletActivity to be started from submit.
        WalletActivity wallet = TicketScreens.next(submit, WalletActivity.class);
        ListView tickets = wallet.findViewById(R.id.lv_wallet);
        TicketScreens.waitFor("the ticket", () -> tickets.getAdapter() != null && tickets.getAdapter().getCount() == 1);
        // getChildAt reads laid-out children, unlike the getView calls in other tests, so the row
        // must be drawn before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list draws its row
        TextView name = tickets.getChildAt(0).findViewById(R.id.tv_list_name);
        assertEquals("儿童剧《小王子》", name.getText().toString());

        Phone.tap(name);
        TicketDetailActivity ticket = TicketScreens.next(wallet, TicketDetailActivity.class);
        TicketScreens.waitFor("the ticket's code", () -> "公益票".equals(TicketScreens.text(ticket, R.id.tv_seat)));
        // The code is checked only for having a bitmap; the cast expects tv_qrcode to hold a
        // BitmapDrawable.
        assertNotNull(((BitmapDrawable) ((ImageView) ticket.findViewById(R.id.tv_qrcode)).getDrawable()).getBitmap());
        assertEquals("2027-05-02 10:00", TicketScreens.text(ticket, R.id.tv_list_time));

        // The coupon screen sits under the /app route and uses ids from com.welrator.coband.R, not
        // from this module's R.
        MyQuanActivity quan = TicketScreens.open("/app/MyQuanActivity", MyQuanActivity.class);
        ViewPager pages = quan.findViewById(com.welrator.coband.R.id.viewpager);
        // The first page's fragment is taken from the adapter; the wait below needs its view to
        // exist and its RecyclerView to hold one child.
        Fragment unused = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        TicketScreens.waitFor("the ticket in 我的券", () -> unused.getView() != null
                && ((RecyclerView) unused.getView().findViewById(com.welrator.coband.R.id.recyclerView)).getChildCount() == 1);
        TextView use = unused.getView().findViewById(com.welrator.coband.R.id.tv_commit);
        assertEquals("去使用", use.getText().toString());
        // 去使用 must open TicketDetailActivity again, and the wait on tv_seat confirms that it shows
        // the same tier.
        TicketScreens.tap(use);
        TicketDetailActivity used = TicketScreens.next(quan, TicketDetailActivity.class);
        TicketScreens.waitFor("the ticket used", () -> "公益票".equals(TicketScreens.text(used, R.id.tv_seat)));
    }
}

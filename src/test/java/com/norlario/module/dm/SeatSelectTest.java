/*
 * Buys a seat-choice session and checks that the seat page loads the URL given in its intent. It
 * then feeds the page's WebViewClient the callback link the page would follow with two chosen
 * seats, using a token cut from the page's own URL. The submit page that follows shows the seat
 * tag and the seat list. Its amount is the per-seat price times two, less the coupon.
 */
package com.norlario.module.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.norlario.module.dm.activity.SeatSelectActivity;
import com.norlario.module.dm.activity.SubmitOrderActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.net.URLEncoder;

/**
 * A session with seat choice opens the seat page the stand-in names; the seats the page
 * hands back through its callback link go on to the order, priced seat by seat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SeatSelectTest {

    @Test
    public void chosenSeatsArePricedInTheOrder() throws Exception {
        TicketScreens.signIn("13900000033");
        SeatSelectActivity seats = TicketScreens.buy("P1002", "2027-04-25 19:30", "池座 580.00元", SeatSelectActivity.class);
        String url = seats.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("https://gateway.example/maitix/seat/select.html?token="));
        WebView page = seats.findViewById(R.id.webView);
        // The WebView wraps a platform WebView reached through getView(), whose shadow records the
        // last URL loaded.
        assertEquals(url, shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());

        // the page's callback link with the two seats it chose
        String token = url.substring(url.indexOf("token=") + 6, url.indexOf('&'));
        String chosen = "{\"cityId\":\"0\",\"seatIds\":\"P1002-1-2_5_12,P1002-1-2_5_13\",\"buyParamList\":[{\"count\":2}]}";
        // Calling shouldOverrideUrlLoading directly acts as the page following its callback link;
        // the chosen seats go URL-encoded in seatInfoV2.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "gxpay://damai.callback.com?token=" + token
                + "&seatInfoV2=" + URLEncoder.encode(chosen, "UTF-8"));

        SubmitOrderActivity submit = TicketScreens.next(seats, SubmitOrderActivity.class);
        assertEquals(View.VISIBLE, submit.findViewById(R.id.tv_tag_seat_select).getVisibility());
        TicketScreens.waitFor("the seats", () -> TicketScreens.find(submit.findViewById(R.id.rv_seat_detail), "5排12号  |  5排13号") != null);
        // 2 × 580, less the scene's coupon (满100减20)
        TicketScreens.waitFor("the settlement", () -> "1140".equals(TicketScreens.text(submit, R.id.tv_amount)));
    }
}

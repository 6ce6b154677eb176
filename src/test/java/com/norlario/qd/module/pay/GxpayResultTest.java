package com.norlario.qd.module.pay;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.museum.MuseumMainActivity;
import com.welrator.coband.host.Phone;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A paid order with no page of its own to go back to ends on the pay-done page, titled
 * "订单完成", with its two banners; a tap on a banner opens the app it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GxpayResultTest {

    @Test
    public void thePayDonePageShowsItsBannersAndATapOpensOne() {
        PayScreens.signIn("13800000023");
        String tradeId = PayScreens.museumOrder();
        // The paid answer is set before the route opens, because the dialog activity acts on it as
        // soon as it is set up.
        UnifyPayPlugin.setResult("0000", "success");
        Bundle extras = new Bundle();
        extras.putString("TradeId", tradeId);
        extras.putString("PayWay", "WXPAY_APP");
        // openRoute builds the dispatcher activity. Its own next start is the pay-done page, which
        // nextStarted reads below.
        openRoute("/module_pay/GxpayDialogActivity", extras, GxpayDialogActivity.class);

        Intent done = nextStarted();
        assertEquals(GxpayResultActivity.class.getName(), done.getComponent().getClassName());
        GxpayResultActivity page = Robolectric.buildActivity(GxpayResultActivity.class, done).setup().get();
        assertEquals("订单完成", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("完成", ((TextView) page.findViewById(R.id.tv_finish)).getText().toString());
        Banner first = page.findViewById(R.id.banner_advertise_1);
        Banner second = page.findViewById(R.id.banner_advertise_2);
        // The banners become visible only once their content has arrived, so the test polls
        // instead of checking once.
        assertTrue("banners shown", waitFor(() -> first.getVisibility() == View.VISIBLE && second.getVisibility() == View.VISIBLE));

        // Called only for its side effect: it lets the main looper run one frame so the banner has
        // its images in place before the tap. The collected text is thrown away.
        PayScreens.shown(page.getWindow().getDecorView());
        Phone.tap(imageIn(first));
        assertEquals(MuseumMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Depth-first search in child order that returns the first ImageView found, the given view
     * itself if it is one, or null when the subtree has none. The loop's instanceof check makes a
     * leaf that is not an ImageView run zero times and return null.
     */
    private static View imageIn(View view) {
        if (view instanceof ImageView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View image = imageIn(((ViewGroup) view).getChildAt(i));
            if (image != null) {
                return image;
            }
        }
        return null;
    }
}

/*
 * Drives an education order from the my-orders list through its detail screen to the cashier,
 * against StandInBackend, for one signed-in account. setUp starts the backend and saves a UserInfo
 * carrying its access token before any screen opens, because the screens read the signed-in user
 * from UserDBHelper. The test takes the TradeId extra from the intent the list starts, looks for
 * it among the detail rows, and checks that the cashier receives the same one. shown and collect
 * turn what a RecyclerView displays into one space-joined string, so waitFor can poll it until the
 * backend's answer has been laid out.
 */
package com.norlario.qd.module.user.order;

import static com.norlario.qd.module.user.UserScreens.idle;
import static com.norlario.qd.module.user.UserScreens.nextStarted;
import static com.norlario.qd.module.user.UserScreens.openRoute;
import static com.norlario.qd.module.user.UserScreens.show;
import static com.norlario.qd.module.user.UserScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.pay.GxpayActivity;
import com.norlario.qd.module.user.R;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StandInBackend;

/**
 * An education order. Tapped in my orders, the order waiting for payment opens its detail
 * (school, pupil, bill) with the repay button, which after the confirmation opens the cashier
 * with the order's trade id, showing the order's amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the phone measures it
public class EduOrderDetailsTest {

    private static final String PHONE = "13900000001"; // the real-named account, whose earlier orders hold a school bill

    @Before
    public void setUp() {
        // The backend must be running before signIn, which issues the token the saved user
        // carries.
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(PHONE);
        user.setUserId(PHONE);
        user.setAccessToken(StandInBackend.signIn(PHONE));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void waitingEducationOrderShowsItsBillAndRepays() {
        UserOrderActivity orders = openRoute("/module_user/order/UserOrderActivity", UserOrderActivity.class);
        // Fragment 0 is the first tab, the list of all orders. Its list view is read once here and
        // polled later, because rows only arrive after the backend answers.
        RecyclerView all = orders.fragments.get(0).getOrderListView();
        assertTrue("orders listed", waitFor(() -> shown(all).contains("教育缴费")));
        // The first row is tapped, so the waiting education order must be the topmost row the
        // backend returns for this account.
        Phone.tap(all.getChildAt(0));
        Intent detailIntent = nextStarted();
        assertEquals(EduOrderDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The trade id is read from the intent rather than fixed in the test. It is then checked
        // both in the detail rows and in the cashier's intent.
        String tradeId = detailIntent.getStringExtra("TradeId");
        EduOrderDetailsActivity detail = show(detailIntent, EduOrderDetailsActivity.class);

        RecyclerView rows = detail.findViewById(R.id.edu_rv);
        assertTrue("detail shown", waitFor(() -> shown(rows).contains("青岛市实验小学")));
        String text = shown(rows);
        assertTrue(text, text.contains("李小明") && text.contains("课后服务费") && text.contains(tradeId));

        // The repay button is looked up inside the list, because it sits in a row of the detail
        // list rather than in the activity layout.
        View repay = rows.findViewById(R.id.detail_repay);
        assertEquals(View.VISIBLE, repay.getVisibility());
        Phone.tap(repay);
        // The confirmation is the latest dialog shown, and only its yes button leads on to the
        // cashier.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Phone.tap(confirm.findViewById(R.id.yes));
        // Idling lets the work started by the confirm finish before nextStarted reads the activity
        // it started.
        idle();
        Intent cashier = nextStarted();
        assertEquals(tradeId, cashier.getStringExtra("TradeId"));
        // the cashier shows the order's 860.00 yuan (86000 fen on the detail)
        TextView total = show(cashier, GxpayActivity.class).findViewById(R.id.tv_totalAmount);
        assertTrue(total.getText().toString(), waitFor(() -> "860.00".contentEquals(total.getText())));
    }

    /** The text of the rows the list shows, after the phone's next frame. */
    private static String shown(RecyclerView list) {
        // A list with no adapter, or one not visible, yields empty text. Every contains check then
        // fails, and waitFor keeps polling instead of the test failing on a list that is not
        // ready.
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return "";
        }
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS); // the phone's frame lays it out
        StringBuilder text = new StringBuilder();
        collect(list, text);
        return text.toString();
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by a space. Other
     * leaf views add nothing, so a row holding the texts A and B yields "A B ".
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

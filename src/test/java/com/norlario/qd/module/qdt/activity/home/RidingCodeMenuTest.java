/*
 * Signs the real-named account in through RouteScreen and opens the riding-code home, waiting
 * until its code image is shown. Each test then opens a screen from the home's menu through
 * fromMenu. BusRide.hold presents the home to a bus reader and returns the reader's message; a
 * second hold of the same code must be refused. The ride test then checks the record, its detail
 * and the balance after resume. The scope test expands one company group of the
 * ExpandableListView.
 */
package com.norlario.qd.module.qdt.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.authorize.QDServiceableActivity;
import com.norlario.qd.module.qdt.activity.order.QDOrderActivity;
import com.norlario.qd.module.qdt.activity.order.QDTConsumeDetailActivity;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.BusRide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.Accounts;
import com.welrator.coband.host.Phone;

/**
 * From the riding-code home's menu (更多): a bus's reader reads the code the home
 * shows and takes the fare, and the consumption records list the trip and its detail; the scope
 * lists each bus company's lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RidingCodeMenuTest {

    /**
     * The controller is kept so the ride test can pause and resume the home to refresh its
     * balance.
     */
    private ActivityController<QDHomeActivity> screen;
    private QDHomeActivity home;

    @Before
    public void openHome() throws Exception {
        RouteScreen.signIn(Accounts.REAL_NAMED_MOBILE); // its riding code holds 20 元
        screen = Robolectric.buildActivity(QDHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QDHomeActivity.class)).setup();
        home = screen.get();
        ImageView qr = home.findViewById(R.id.img_qd_qrcode);
        // The reader needs a drawn, visible code, so the tests start only once both hold.
        TabScreen.waitFor("the code", () -> qr.getDrawable() != null && qr.isShown());
    }

    @Test
    public void rideIsChargedAndListed() throws Exception {
        assertEquals("[bus reader] 1路 扣款2.00元", BusRide.hold(home, "1路 200"));
        // The same code held again without refreshing is refused.
        assertEquals("[bus reader] 1路 乘车码无效，请刷新", BusRide.hold(home, "1路 200"));

        QDOrderActivity records = fromMenu(1, QDOrderActivity.class); // 消费记录
        TabScreen.waitFor("the trip", () -> records.findViewById(R.id.tv_tunnel_order_title) != null);
        TextView line = records.findViewById(R.id.tv_tunnel_order_title);
        assertEquals("1路", line.getText().toString());
        assertEquals("-2.00元", ((TextView) records.findViewById(R.id.tv_tunnel_order_amount)).getText().toString());
        // The row is the title's parent; tapping it starts the detail screen.
        Phone.tap(((View) line.getParent()));
        QDTConsumeDetailActivity detail = Robolectric.buildActivity(QDTConsumeDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("2.00元", ((TextView) detail.findViewById(R.id.tv_qdt_consume_org)).getText().toString());

        screen.pause().resume();
        TextView balance = home.findViewById(R.id.tv_qd_home_balance);
        // 20 元 less the 2.00 fare leaves 18.00 once resume reloads the balance.
        TabScreen.waitFor("the balance left", () -> "18.00".equals(balance.getText().toString()));
    }

    @Test
    public void scopeListsEachCompanysLines() throws Exception {
        QDServiceableActivity scope = fromMenu(2, QDServiceableActivity.class); // 乘车码使用范围
        ExpandableListView companies = scope.findViewById(R.id.lv_lines);
        // Collapsed, the list has one child per company; expanding the second adds its two lines,
        // making four children with 104路 last.
        TabScreen.waitFor("the companies", () -> companies.getChildCount() == 2);
        assertEquals("公交二公司", ((TextView) companies.getChildAt(1)).getText().toString());
        Phone.tap(companies.getChildAt(1));
        TabScreen.waitFor("its lines", () -> companies.getChildCount() == 4);
        assertEquals("104路", ((TextView) companies.getChildAt(3)).getText().toString());
    }

    /**
     * Opens the menu from home_right and waits for its five rows. It then taps the given row and
     * checks that the started intent names the expected page before building it, so the row
     * indexes follow the menu's order.
     */
    private <T extends Activity> T fromMenu(int row, Class<T> page) throws InterruptedException {
        Phone.tap(home.findViewById(R.id.home_right));
        RecyclerView menu = home.findViewById(R.id.recyclerView_qd_home);
        TabScreen.waitFor("the menu", () -> menu.getChildCount() == 5);
        Phone.tap(menu.getChildAt(row));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }
}

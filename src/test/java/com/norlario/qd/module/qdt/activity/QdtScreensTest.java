/*
 * Renders the riding-code and zone screens at phone size and checks what a user would see and
 * could reach. Each test builds an activity, either directly or from a hand-made intent. It then
 * calls layOut to drain the main looper and have Phone.shot draw the screen, and reads child
 * views, their positions and the intents they start. Tests that need the network start
 * StandInBackend and poll with waitFor. The recharge test also writes a signed-in user and a
 * profile row into the local databases first. The looper is paused, so every helper idles it
 * before it looks at views.
 */
package com.norlario.qd.module.qdt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.adffice.library.dbhelper.DBHelper;
import com.lxj.xpopup.XPopup;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.authorize.QDAuthorizeActivity;
import com.norlario.qd.module.qdt.activity.authorize.QDLaw;
import com.norlario.qd.module.qdt.activity.authorize.QDTKFActivity;
import com.norlario.qd.module.qdt.activity.balancequrey.QueryBalanceActivity;
import com.norlario.qd.module.qdt.activity.etcRecharge.EtcTopUpActivity;
import com.norlario.qd.module.qdt.activity.home.QDHomePopup;
import com.norlario.qd.module.qdt.activity.home.QDTZoneActivity;
import com.norlario.qd.module.qdt.activity.moreService.ServiceDotActivity;
import com.norlario.qd.module.qdt.activity.moreService.SubwayActivity;
import com.norlario.qd.module.qdt.activity.recharge.QDRechargeActivity;
import com.norlario.qd.module.qdt.activity.recharge.adapter.QDRechargeTypeAdapter;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QuestionActivity;

import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * What the riding-code and zone screens show on a
 * phone-sized screen: every row of a list or menu, a word on each control, the subway map, the
 * FAQ and the riding-code protocol page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QdtScreensTest {

    @Test
    public void zoneShowsEveryEntryAndItsScreens() {
        QDTZoneActivity zone = Robolectric.buildActivity(QDTZoneActivity.class).setup().get();
        layOut(zone);
        RecyclerView rows = zone.findViewById(R.id.rv_qd);
        // RecyclerView children are only the rows laid out, so a count of 5 after the draw means
        // all five rows were bound and none scrolled off.
        assertEquals(5, rows.getChildCount());
        assertEquals("服务网点", ((TextView) rows.getChildAt(4).findViewById(R.id.tv_qd_item_name)).getText().toString());
        // The last row must sit wholly inside the window, not just exist in the adapter.
        assertOnScreen(zone, rows.getChildAt(4));
        TextView balance = zone.findViewById(R.id.query_remain);
        assertEquals("余额查询", balance.getText().toString());

        Phone.tap(balance);
        // The tap's work is posted to the main thread, so the looper is drained before the started
        // intent is read.
        idle();
        assertEquals(QueryBalanceActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
        // Index 1 is the 地铁站点 row; its intent is built into the real subway screen.
        Phone.tap(rows.getChildAt(1)); // 地铁站点
        Intent toSubway = shadowOf(zone).getNextStartedActivity();
        assertEquals(SubwayActivity.class.getName(), toSubway.getComponent().getClassName());
        SubwayActivity subway = Robolectric.buildActivity(SubwayActivity.class, toSubway).setup().get();
        layOut(subway);
        ImageView map = subway.findViewById(R.id.img_subway);
        assertNotNull(map.getDrawable());
        // A drawable alone could still be laid out at zero height; a positive height means the map
        // actually takes space.
        assertTrue(map.getHeight() > 0);
    }

    @Test
    public void hotlineEntriesDialTheirNumbers() {
        QDTKFActivity kf = Robolectric.buildActivity(QDTKFActivity.class).setup().get();
        TextView app = kf.findViewById(R.id.btn_kf_qdtapp);
        // The button's own label carries the number it dials.
        assertTrue(app.getText().toString().contains("4000000000"));
        Phone.tap(app);
        idle();
        Intent dial = shadowOf(kf).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in, without placing a call.
        // Comparing the data string checks the tel: scheme as well.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // The other two hotlines are only checked for a non-empty label.
        assertTrue(((TextView) kf.findViewById(R.id.btn_kf_bjqd)).length() > 0);
        assertTrue(((TextView) kf.findViewById(R.id.btn_kf_qdt)).length() > 0);
    }

    @Test
    public void questionScreenShowsItsAnswers() {
        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        // textOf joins the text of every TextView under the decor view, so the word can come from
        // any part of the screen.
        assertTrue(textOf(faq.getWindow().getDecorView()).contains("扫码充"));
    }

    @Test
    public void rechargeScreenOffersBothPayApps() {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13200000001");
        user.setUserId("13200000001");
        // The recharge screen calls the backend, so the saved user needs a token the backend
        // itself issued.
        user.setAccessToken(StandInBackend.signIn("13200000001"));
        UserDBHelper.getInstance().saveUserInfo(user);
        // the profile the app keeps after login
        DBHelper.getInstance().delete(UserInformation.class);
        UserInformation profile = new UserInformation();
        profile.setPhone("13200000001");
        DBHelper.getInstance().insert(profile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QDRechargeActivity.class)
                .putExtra("amount", 0f).putExtra("cardId", "13200000001");
        QDRechargeActivity recharge = Robolectric.buildActivity(QDRechargeActivity.class, intent).setup().get();
        layOut(recharge);
        RecyclerView payApps = recharge.findViewById(R.id.rv_qd_recharge);
        // Two pay app rows laid out, the second of them checked for its label and its place on
        // screen.
        assertEquals(2, payApps.getChildCount());
        View alipay = payApps.getChildAt(1);
        assertEquals("支付宝支付", ((TextView) alipay.findViewById(R.id.tv_qd_item_recharge_type)).getText().toString());
        assertOnScreen(recharge, alipay);
        assertOnScreen(recharge, recharge.findViewById(R.id.btn_qd_recharge_submit));
        assertEquals("立即充值", ((TextView) recharge.findViewById(R.id.btn_qd_recharge_submit)).getText().toString());

        Phone.tap(alipay);
        QDRechargeTypeAdapter adapter = (QDRechargeTypeAdapter) payApps.getAdapter();
        // The tap selects the second pay app and clears the first: only one is selected at a time.
        assertTrue(adapter.getData().get(1).getSelected());
        assertTrue(!adapter.getData().get(0).getSelected());
        View records = recharge.findViewById(R.id.tv_trade_record);
        assertTrue(Phone.tap(records)); // the first commit's onClick has nothing for it: the screen stays
        // Phone.tap reported the click as handled, yet the screen must still be open.
        assertFalse(recharge.isFinishing());
        assertEquals("交易记录", ((TextView) records).getText().toString());
    }

    @Test
    public void menuShowsEveryRow() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The popup is attached to a bare activity, so once shown its list is found among that
        // activity's views.
        new XPopup.Builder(home).asCustom(new QDHomePopup(home)).show();
        layOut(home);
        RecyclerView rows = home.findViewById(R.id.recyclerView_qd_home);
        // As with the zone list, 5 laid-out children means every menu row fits after the draw.
        assertEquals(5, rows.getChildCount());
        assertEquals("注销乘客账户", ((TextView) rows.getChildAt(4).findViewById(R.id.tv_dialog_home_qd)).getText().toString());
        assertOnScreen(home, rows.getChildAt(4));
    }

    @Test
    public void regionFilterShowsEveryRegion() throws Exception {
        StandInBackend.start();
        ServiceDotActivity dots = Robolectric.buildActivity(ServiceDotActivity.class).setup().get();
        ListView list = dots.findViewById(R.id.lv_service_dot);
        // The list is filled from the backend off the main thread; three service points are
        // expected before any filter is applied.
        waitFor("the service points", () -> list.getAdapter().getCount() == 3);
        // The third header button opens the region filter.
        Phone.tap(dots.findViewById(R.id.base_head_right_btn3));
        layOut(dots);
        RecyclerView regions = dots.findViewById(R.id.recyclerView_qd_home);
        assertEquals(4, regions.getChildCount()); // 全部 and three districts
        // A tap on the third row narrows the list from three service points to one.
        Phone.tap(regions.getChildAt(2));
        idle();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void protocolLinkShowsTheShippedPage() throws Exception {
        QDAuthorizeActivity authorize = Robolectric.buildActivity(QDAuthorizeActivity.class).setup().get();
        Phone.tap(authorize.findViewById(R.id.tv_qd_authorize_leagle));
        Intent toLaw = shadowOf(authorize).getNextStartedActivity();
        assertEquals(QDLaw.class.getName(), toLaw.getComponent().getClassName());
        // The URL is passed as an extra, not as intent data.
        String url = toLaw.getStringExtra("url");
        assertEquals("file:///android_asset/qdt_code_protocol.html", url);
        // Removing the android_asset prefix gives the asset path, so the same file is opened from
        // the app's assets to prove it is shipped.
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("琴岛通乘车码协议"));
        }
    }

    @Test
    public void agreementBoxUnticksAndTicksAgain() {
        QDAuthorizeActivity authorize = Robolectric.buildActivity(QDAuthorizeActivity.class).setup().get();
        ImageView box = authorize.findViewById(R.id.cb_qd_authorize);
        // The box starts ticked: the first click on 同意 unticks it and disables the authorize
        // button, and the second ticks it and enables the button again.
        Phone.click(authorize, "同意");
        assertFalse(authorize.findViewById(R.id.btn_qd_authorize).isEnabled());
        Phone.click(authorize, "同意");
        assertTrue(authorize.findViewById(R.id.btn_qd_authorize).isEnabled());
        // Both ticked and unticked states still show an image in the box.
        assertNotNull(box.getDrawable());
    }

    @Test
    public void etcTopUpShowsOneRowOfAmountsAndOnePay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EtcTopUpActivity.class)
                .putExtra("cardId", "26601234567890123456").putExtra("amount", "480000")
                .putExtra("orderType", "2").putExtra("orderSource", "1").putExtra("accountType", "1");
        EtcTopUpActivity etc = Robolectric.buildActivity(EtcTopUpActivity.class, intent).setup().get();
        layOut(etc);
        String shown = Phone.shown(etc);
        // The words are matched with their quotes, so "50元" is not counted inside "500元".
        for (String word : new String[] {"\"50元\"", "\"100元\"", "\"200元\"", "\"500元\"", "\"去支付\""}) {
            // With limit -1, split keeps trailing empty pieces, so pieces minus one is the number
            // of times a word appears: one appearance gives two pieces, hence 1.
            assertEquals(word + " once", 1, shown.split(word, -1).length - 1);
        }
        etc.findViewById(R.id.edt_etc_recharge_num).requestFocus(); // the amount field taken: no tier chosen
        Phone.click(etc, "去支付");
        // The pay button with no tier chosen is refused with a toast instead of going on.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        Phone.click(etc, "100元");
        // Picking a tier checks its CheckedTextView.
        assertTrue(((CheckedTextView) etc.findViewById(R.id.sum_100)).isChecked());
    }

    /** The screen as the phone draws it. */
    private static void layOut(Activity activity) {
        // Idling first lets pending layout and posted work finish before the screen is drawn.
        idle();
        Phone.shot(activity);
    }

    private static void assertOnScreen(Activity activity, View view) {
        int[] at = new int[2];
        // getLocationInWindow fills at[1] with the view's top in window coordinates.
        view.getLocationInWindow(at);
        // A zero height would pass the bound check below without the view being visible.
        assertTrue(view.getHeight() > 0);
        // The bottom edge must not pass the decor view's height. For example, a top of 1700 with a
        // height of 120 ends at 1820 and fails against a height of 1800.
        assertTrue("below the screen", at[1] + view.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    /**
     * Depth first, a view's own text before its children's, with nothing between the parts.
     */
    private static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 15 seconds, idling and then sleeping 20 ms on each round, and fails with the
     * label on timeout.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}

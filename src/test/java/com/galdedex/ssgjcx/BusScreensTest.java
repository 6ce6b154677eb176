package com.galdedex.ssgjcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.galdedex.ssgjcx.activity.SsgjAboardAddActiivity;
import com.galdedex.ssgjcx.activity.SsgjActivity;
import com.galdedex.ssgjcx.activity.SsgjGgxxActivity;
import com.galdedex.ssgjcx.activity.SsgjGgxxDetailActivity;
import com.galdedex.ssgjcx.activity.SsgjRemindAboardActivity;
import com.galdedex.ssgjcx.activity.SsgjRemindDebusActivity;
import com.galdedex.ssgjcx.activity.SsgjRemindRouteDetailActivity;
import com.galdedex.ssgjcx.activity.SsgjRemindRouteMapActivity;
import com.galdedex.ssgjcx.activity.SsgjRouteDetailActivity;
import com.galdedex.ssgjcx.activity.SsgjStationDetailActivity;
import com.galdedex.ssgjcx.activity.SsgjZdscActivity;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjInsertArriveStationRequest;
import com.galdedex.ssgjcx.model.SsgjInsertCollectRequest;
import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.SaveUtils;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * The bus screens a signed-in user opens from the bus home, each started with
 * the extras its caller passes (on the phone where the job returns to the home), against the
 * stand-in bus backend.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the phone measures it
public class BusScreensTest {

    private String user;

    @Before
    public void signIn() {
        StandInBackend.start();
        // a new account per test: favourites and reminders are stored per user
        user = "1380007" + String.format("%04d", (int) (System.nanoTime() % 10000));
        UserDBHelper.getInstance().clearUserInfo();
        UserInfo info = new UserInfo();
        info.setMobile(user);
        info.setUserId(user);
        info.setAccessToken(StandInBackend.signIn(user));
        UserDBHelper.getInstance().saveUserInfo(info);
    }

    /** The home shows the user's favourite line and uploads the click log kept from before. */
    @Test
    public void homeShowsFavouritesAndSendsStoredHits() throws Exception {
        collect("1002", "S1002", "中山路");
        SaveUtils.save("ssgj_hints", "[{\"userid\":\"" + user + "\",\"operation\":\"实时公交首页\",\"operation_content\":\"点击搜索\"}]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SsgjActivity home = Robolectric.buildActivity(SsgjActivity.class).setup().get();
        TextView count = home.findViewById(R.id.tv_wdsc_number);
        waitFor("favourites", () -> "1".equals(count.getText().toString()));
        View card = home.findViewById(R.id.card_wdsc);
        assertEquals(View.VISIBLE, card.getVisibility());
        TextView station = home.findViewById(R.id.tv_station);
        assertEquals("候车站 中山路", station.getText().toString());
        assertEquals("开往 火车站", ((TextView) home.findViewById(R.id.tv_route_detail)).getText().toString());
        waitFor("the stored clicks sent", () -> "".equals(SaveUtils.getString("ssgj_hints")));
        assertEquals(1, StandInBackend.requestCount("/bus-route/mobileAPI/addHits"));

        Phone.click(home, "我的收藏");
        Intent favourites = shadowOf(home).getNextStartedActivity();
        assertEquals(SsgjZdscActivity.class.getName(), favourites.getComponent().getClassName());
        assertEquals("1", favourites.getStringExtra("type"));
    }

    /** A station's page lists the lines that stop there with their terminals; a tap opens the line. */
    @Test
    public void stationDetailListsItsLines() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "中山路");
        extras.putString("scode", "S1002");
        SsgjStationDetailActivity page = start(SsgjStationDetailActivity.class, extras);
        RecyclerView list = page.findViewById(R.id.rv_station_detail);
        waitFor("lines at the station", () -> rows(list) == 6);
        assertEquals("1路", text(list, 0, R.id.tv_title));
        assertEquals("开往 海滨公园", text(list, 0, R.id.tv_content));
        assertEquals("11路", text(list, 1, R.id.tv_title));
        assertEquals("开往 火车站", text(list, 1, R.id.tv_content));

        BusLineTest.tap(list.getChildAt(1).findViewById(R.id.tv_title));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SsgjRouteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("lid"));
    }

    /**
     * The favourites page lists what was collected; a long press drags one to another place and
     * 保存 stores the order; a tap on a favourite opens its line; a favourite cancelled is gone.
     */
    @Test
    public void favouriteCancelledIsGone() throws Exception {
        collect("1001", "S1001", "火车站");
        collect("1003", "S3001", "开发区");
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "收藏管理");
        extras.putString("type", "0");
        SsgjZdscActivity page = start(SsgjZdscActivity.class, extras);
        RecyclerView list = page.findViewById(R.id.rv_zdsc);
        waitFor("favourites", () -> rows(list) == 2);
        assertEquals("隧道1路", text(list, 1, R.id.tv_title));

        Phone.drag(page, "rv_zdsc", 1, 0);
        assertEquals("隧道1路", text(list, 0, R.id.tv_title));
        Phone.click(page, "保存");
        BusLineTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor("order saved", () -> StandInBackend.requestCount("/bus-route/mobileAPI/sortCollectData") == 1);
        RecyclerView sorted = start(SsgjZdscActivity.class, extras).findViewById(R.id.rv_zdsc);
        waitFor("the stored order", () -> rows(sorted) == 2 && "隧道1路".equals(text(sorted, 0, R.id.tv_title)));
        BusLineTest.tap(list.getChildAt(0).findViewById(R.id.tv_title));
        assertEquals("1003", shadowOf(page).getNextStartedActivity().getStringExtra("lid"));

        Thread.sleep(1100); // the list's taps ignore a second tap within a second
        BusLineTest.tap(list.getChildAt(0).findViewById(R.id.iv_collect));
        Dialog confirm = ShadowDialog.getLatestDialog();
        BusLineTest.tap(confirm.findViewById(R.id.yes));
        waitFor("favourite cancelled", () -> rows(list) == 1);
        assertEquals("1路", text(list, 0, R.id.tv_title));
    }

    /** The notices are listed; a tap opens the notice's text. */
    @Test
    public void noticeOpensItsContent() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "公告信息");
        SsgjGgxxActivity page = start(SsgjGgxxActivity.class, extras);
        RecyclerView list = page.findViewById(R.id.rv_ggxx);
        waitFor("notices", () -> rows(list) == 2);
        assertEquals("1路临时改线通告", text(list, 0, R.id.tv_title));
        assertEquals("[2026-12-01]", text(list, 0, R.id.tv_moditime));

        BusLineTest.tap(list.getChildAt(0));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SsgjGgxxDetailActivity.class.getName(), next.getComponent().getClassName());
        SsgjGgxxDetailActivity detail = Robolectric.buildActivity(SsgjGgxxDetailActivity.class, next).setup().get();
        String shown = Phone.shown(detail); // the notice's text, as the phone prints its page
        assertTrue(shown, shown.contains("loaded data \"因道路施工，1路自12月1日起暂不停靠中山路站，恢复时间另行通知。\""));
    }

    /** A boarding reminder set on a line's station is listed, switched off, and cancelled. */
    @Test
    public void boardingReminderIsListedSwitchedAndCancelled() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "添加上车提醒");
        extras.putString("lid", "1001");
        extras.putString("sname", "");
        extras.putString("sid", "");
        SsgjAboardAddActiivity add = start(SsgjAboardAddActiivity.class, extras);
        RecyclerView stations = add.findViewById(R.id.rv_station);
        waitFor("the line's stations", () -> rows(stations) == 4);
        BusLineTest.tap(stations.getChildAt(2).findViewById(R.id.tv_station));
        BusLineTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent[] next = new Intent[1];
        waitFor("reminder saved", () -> (next[0] = shadowOf(add).getNextStartedActivity()) != null);
        assertEquals(SsgjRemindAboardActivity.class.getName(), next[0].getComponent().getClassName());

        SsgjRemindAboardActivity reminders = Robolectric.buildActivity(SsgjRemindAboardActivity.class, next[0]).setup().get();
        RecyclerView list = reminders.findViewById(R.id.rv_remind_aboard);
        waitFor("reminders", () -> rows(list) == 1);
        assertEquals("1路", text(list, 0, R.id.tv_title));
        assertEquals("市政府", text(list, 0, R.id.tv_station));
        SwitchCompat on = list.getChildAt(0).findViewById(R.id.switch_remind_open);
        assertTrue(on.isChecked());

        Thread.sleep(1100); // the list's taps ignore a second tap within a second
        BusLineTest.tap(on);
        reminders.finish();
        SsgjRemindAboardActivity again = Robolectric.buildActivity(SsgjRemindAboardActivity.class, next[0]).setup().get();
        RecyclerView relisted = again.findViewById(R.id.rv_remind_aboard);
        waitFor("reminder switched off", () -> rows(relisted) == 1
                && !((SwitchCompat) relisted.getChildAt(0).findViewById(R.id.switch_remind_open)).isChecked());

        Thread.sleep(1100);
        BusLineTest.tap(relisted.getChildAt(0).findViewById(R.id.tv_cancel));
        BusLineTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor("reminder cancelled", () -> rows(relisted) == 0);
        assertEquals("暂无数据", ((TextView) again.findViewById(R.id.empty_text)).getText().toString());
    }

    /** 换向 on the add-reminder page of a line that did not load leaves the page as it is. */
    @Test
    public void directionChangeBeforeTheLineLoadedKeepsThePage() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "添加上车提醒");
        extras.putString("lid", "9999");
        extras.putString("sname", "");
        extras.putString("sid", "");
        SsgjAboardAddActiivity add = start(SsgjAboardAddActiivity.class, extras);
        waitFor("the failed load", () -> "线路不存在".equals(ShadowToast.getTextOfLatestToast()));
        Phone.click(add, "tv_route_change");
        idle();
        assertFalse(add.isFinishing());
    }

    /**
     * 上车提醒 on a line's page saves a reminder at its station; the bus home (singleTask)
     * comes back with the intent and opens the reminder list, and back from it shows the home.
     */
    @Test
    public void boardingReminderFromTheLineReturnsToTheHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = new Phone();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SsgjActivity.class));
        Activity home = phone.top();
        Intent line = new Intent(RuntimeEnvironment.getApplication(), SsgjRouteDetailActivity.class);
        line.putExtra("actionBarTitle", "1路");
        line.putExtra("lid", "1001");
        phone.start(line);
        Activity detail = phone.top();
        waitFor("the line", () -> detail.findViewById(R.id.ll_collect).isEnabled());
        Phone.click(detail, "关闭"); // the line page's one-time 下车提醒 popup
        Phone.click(detail, "上车提醒");
        phone.settle();
        Phone.click(detail, "保存");
        waitFor("the reminder list", () -> {
            phone.settle();
            return phone.top() instanceof SsgjRemindAboardActivity;
        });
        RecyclerView list = phone.top().findViewById(R.id.rv_remind_aboard);
        waitFor("reminders", () -> rows(list) == 1);
        assertEquals("市政府", text(list, 0, R.id.tv_station)); // the line's station nearest the phone

        Phone.back(phone.top());
        phone.settle();
        assertSame(home, phone.top());
    }

    /**
     * The line page of the arrival-reminder flow (asks for the storage permissions the
     * manifest declares) shows the line once AMap's network location has its fix; a tap on the bus and on a
     * station ahead of it sets an arrival reminder, which is listed; one cancelled is gone.
     */
    @Test
    public void arrivalReminderIsListedAndCancelled() throws Exception {
        Bundle line = new Bundle();
        line.putString("actionBarTitle", "1路");
        line.putString("lid", "1001");
        line.putString("sname", "火车站");
        line.putString("sid", "S1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AMap's network location has a fix at the phone's position, and the page loads the line
        SsgjRemindRouteDetailActivity detail = start(SsgjRemindRouteDetailActivity.class, line);
        TextView first = detail.findViewById(R.id.tv_station_start);
        waitFor("the line", () -> "火车站".equals(first.getText().toString()));
        assertEquals("海滨公园", ((TextView) detail.findViewById(R.id.tv_station_end)).getText().toString());

        RecyclerView strip = detail.findViewById(R.id.rv_route);
        String[] bus = new String[1];
        waitFor("the bus on the line", () -> (bus[0] = shownBus(strip)) != null);
        // 1路's two buses run side by side: a tap on them lists both
        Phone.click(detail, bus[0]);
        String popup = Phone.shown(detail);
        assertTrue(popup, popup.contains("\"到站提醒\"") && popup.contains("\"车牌号：鲁B-1001\"") && popup.contains("\"车牌号：鲁B-2001\""));
        Phone.click(detail, "车牌号：鲁B-1001");
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(SsgjRemindRouteMapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getStringExtra("mainbus").contains("鲁B-1001"));
        // a refresh that fails offline still schedules the next: back online, the line reloads
        ConnectivityManager cm = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(cm).setActiveNetworkInfo(online);
        int asked = StandInBackend.requestCount("/bus-route/mobileAPI/getLineDetaiMap");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor("the next refresh", () -> StandInBackend.requestCount("/bus-route/mobileAPI/getLineDetaiMap") > asked);
        Activity stations = Robolectric.buildActivity(SsgjRemindRouteMapActivity.class, map).setup().get();
        idle();
        Thread.sleep(1100); // the popup's row and the map's list ignore a second tap within a second
        // the last station, always ahead of the bus, in the map's list of stations
        BusLineTest.tap(BusLineTest.withText(stations.findViewById(R.id.rv_sheet_route), "海滨公园"));
        idle();
        Phone.click(stations, "确定");
        Intent[] next = new Intent[1];
        waitFor("reminder saved", () -> (next[0] = shadowOf(stations).getNextStartedActivity()) != null);

        SsgjRemindDebusActivity page = Robolectric.buildActivity(SsgjRemindDebusActivity.class, next[0]).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_remind_debus);
        waitFor("reminders", () -> rows(list) == 1);
        assertEquals("1路", text(list, 0, R.id.tv_title));
        assertEquals("海滨公园", text(list, 0, R.id.tv_station));
        assertEquals("鲁B-1001", text(list, 0, R.id.tv_content));

        BusLineTest.tap(list.getChildAt(0).findViewById(R.id.tv_cancel));
        BusLineTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor("reminder cancelled", () -> rows(list) == 0);
    }

    /** Past the first page of arrival reminders, the list's end loads the next page. */
    @Test
    public void arrivalRemindersPastThePageSizeAreLoadedAtTheEnd() throws Exception {
        for (int i = 0; i < 12; i++) {
            SsgjInsertArriveStationRequest request = new SsgjInsertArriveStationRequest();
            request.setUserId(user);
            request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
            request.setAppInfo(new AppInfo());
            request.setLid("1001");
            request.setLname("1路");
            request.setScode("S1004");
            request.setSname("海滨公园");
            request.setBusno("鲁B-10" + (10 + i));
            boolean[] done = new boolean[1];
            SsgjModule.getInstance().insertArriveStation(request, observer(done));
            waitFor("reminder saved", () -> done[0]);
        }
        Bundle extras = new Bundle();
        extras.putString("actionBarTitle", "到站提醒");
        SsgjRemindDebusActivity page = start(SsgjRemindDebusActivity.class, extras);
        RecyclerView list = page.findViewById(R.id.rv_remind_debus);
        waitFor("the first page", () -> rows(list) > 0 && list.getAdapter().getItemCount() == 10);
        list.smoothScrollToPosition(9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    private void collect(String lid, String scode, String sname) throws InterruptedException {
        SsgjInsertCollectRequest request = new SsgjInsertCollectRequest();
        request.setUserId(user);
        request.setUserid(user);
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLid(lid);
        request.setScode(scode);
        request.setSname(sname);
        boolean[] done = new boolean[1];
        SsgjModule.getInstance().insertCollectionData(request, observer(done));
        waitFor("collected", () -> done[0]);
    }

    private static BaseHttpObserver<BaseResBean> observer(boolean[] done) {
        return new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean response) {
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(msg);
            }
        };
    }

    private static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The rows a list shows once the screen has drawn its next frame. */
    private static int rows(RecyclerView list) {
        BusLineTest.frame(list);
        return list.getChildCount();
    }

    /** The id name of the bus icon shown on the line's station strip, once laid out. */
    private static String shownBus(RecyclerView strip) {
        rows(strip);
        for (int id : new int[]{R.id.iv_bus_left, R.id.iv_bus_center, R.id.iv_bus_right}) {
            View icon = strip.findViewById(id);
            if (icon != null && icon.isShown()) {
                return strip.getResources().getResourceEntryName(id);
            }
        }
        return null;
    }

    private static String text(RecyclerView list, int row, int id) {
        TextView view = list.getChildAt(row).findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

package com.valtabex.qq.zxgylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.manager.GXDrugModuleNew;
import com.valtabex.qq.zxgylibrary.service.model.DownOrderBean;
import com.valtabex.qq.zxgylibrary.service.model.DrugShopBean;
import com.valtabex.qq.zxgylibrary.ui.activities.AddQDTAddressActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.AfterSalesActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.ConfirmOrderActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.DrugPageDetailActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.DrugRegisterActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.GYAlipayWebActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.ModifyOrderInfoActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.MyOrderActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.OrderDetailActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.PharmacyHomePageActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.RefundProgressActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.SelectAddressActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.ShoppingCarActivity;
import com.valtabex.qq.zxgylibrary.ui.adapters.HomeShopAdapter;
import com.welrator.coband.host.PageCall;
import com.welrator.coband.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * The pharmacy screens of a signed-in user, each started with the extras its
 * caller passes, against the stand-in drugstore backend.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrugScreensTest {

    /**
     * The token the sign-in returned; expected page addresses end with it.
     */
    private String token;

    @Before
    public void signIn() {
        StandInBackend.start();
        // Builds an 11-digit number from the clock: if nanoTime ends in 0042, the user is
        // "13800070042", so tests usually sign in as different users.
        String user = "1380007" + String.format("%04d", (int) (System.nanoTime() % 10000));
        UserDBHelper.getInstance().clearUserInfo();
        UserInfo info = new UserInfo();
        info.setMobile(user);
        info.setUserId(user);
        token = StandInBackend.signIn(user);
        info.setAccessToken(token);
        UserDBHelper.getInstance().saveUserInfo(info);
        // the popups are as wide as the screen less a margin, the width the shop page keeps (0 before it opened)
        ConstantInfo.screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The pharmacy home shows banner and categories; a place picked on the address page
     * lists the shops nearest first and the hot drugs; the sales tab re-sorts; a category opens its
     * drug list page.
     */
    @Test
    public void homeListsShopsAroundThePickedPlace() throws Exception {
        // Permissions are granted before the home screen is built, so anything it checks on create
        // already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DrugMainActivity home = Robolectric.buildActivity(DrugMainActivity.class).setup().get();
        ViewPager categories = home.findViewById(R.id.viewPager);
        // The category pager gets its adapter only once the category data is in.
        waitFor("categories", () -> categories.getAdapter() != null);
        Phone.shot(home); // the screen is drawn
        // The first page of the category pager is a grid of three categories.
        assertEquals(3, ((GridView) categories.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_app).getVisibility());

        // the loading dialog stays until the GPS fix, which has no city: taken as outside Qingdao
        waitFor("the location", () -> Phone.shown(home).contains("我知道了"));
        Phone.click(home, "我知道了");
        Phone.tap(home.findViewById(R.id.ll_location));
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SelectAddressActivity.class.getName(), picker.getComponent().getClassName());
        Intent place = new Intent();
        place.putExtra("lat", "36.0662");
        place.putExtra("lon", "120.3126");
        place.putExtra("address", "青岛火车站");
        place.putExtra("city", "青岛市");
        // Result code 22 with the place; here the coordinates are given as strings.
        shadowOf(home).receiveResult(picker, 22, place);

        RecyclerView shops = home.findViewById(R.id.rv_shop);
        HomeShopAdapter adapter = (HomeShopAdapter) shops.getAdapter();
        waitFor("shops", () -> adapter.getData().size() == 3);
        assertEquals("青岛火车站", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(names(adapter.getData()), List.of("中山路大药房", "市政府健康药店", "北站便民药房"));
        RecyclerView hot = home.findViewById(R.id.rv_hot);
        waitFor("hot drugs", () -> hot.getAdapter().getItemCount() == 3);

        // The sales tab may be off screen, so the shop list is swiped down until it shows before
        // tapping.
        Phone.tap(scrolledTo(home, home.findViewById(R.id.tv_sort_sales), "down"));
        // The re-sorted list comes back asynchronously, so the test waits for the new first shop
        // before checking the whole order.
        waitFor("sorted by sales", () -> "北站便民药房".equals(adapter.getData().get(0).getShopName()));
        assertEquals(names(adapter.getData()), List.of("北站便民药房", "中山路大药房", "市政府健康药店"));

        GridView grid = (GridView) categories.getChildAt(0);
        // The grid is swiped back into view; its second cell is the category whose id is C2.
        Phone.tap(scrolledTo(home, grid.getChildAt(1), "up"));
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(DrugWebActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("drugList?type=android", list.getStringExtra("page"));
        assertEquals("C2", list.getStringExtra("categoryCid"));
    }

    /**
     * The shop page opens the shop's H5 page for the shop and drug it was given; its spinner
     * goes when the page has loaded; the page opens a drug; 返回 closes it.
     */
    @Test
    public void shopPageLoadsTheShop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PharmacyHomePageActivity.class);
        intent.putExtra("id", "S1");
        intent.putExtra("shopCid", "C1");
        intent.putExtra("skuid", "K1");
        PharmacyHomePageActivity page = Robolectric.buildActivity(PharmacyHomePageActivity.class, intent).setup().get();
        // the page loads its address after a short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView web = webView(page.getWindow().getDecorView());
        // The extras map onto the address: id S1, shopCid C1 and skuid K1 become
        // shopId=S1&shopCid=C1&skuId=K1, followed by the token.
        assertEquals(ConstantInfo.baseUrl + "shop?type=android&shopId=S1&shopCid=C1&skuId=K1&token=" + token,
                shadowOf(web).getLastLoadedUrl());
        // the page's script opens one of the shop's drugs through its `control` bridge (the phone's js)
        PageCall.call(page, "control.clickEnterDrugDetail \"K2\"", System.out);
        // Takes the intent the bridge call just started.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DrugPageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("K2", detail.getStringExtra("id"));
        Phone.click(page, "返回");
        idle();
        assertTrue(page.isFinishing());
    }

    /**
     * An order submitted goes to the Alipay page; back from Alipay unpaid, the page checks the
     * trade and the order and answers "payment failed" with the order's state.
     */
    @Test
    public void backFromAlipayUnpaidAnswersPaymentFailed() throws Exception {
        // The order is submitted first, so the trade id names an order the backend knows.
        String orderId = submitOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GYAlipayWebActivity.class);
        intent.putExtra("url", "https://gateway.example/cashier?tradeId=" + orderId + "&payWay=ALIPAY_PSCAN");
        intent.putExtra("tradeId", orderId);
        ActivityController<GYAlipayWebActivity> controller = Robolectric.buildActivity(GYAlipayWebActivity.class, intent).setup();
        GYAlipayWebActivity pay = controller.get();
        // Walks the lifecycle through pause, stop, restart, start and resume, as when the user
        // leaves for Alipay and comes back; the page's check runs on the way back.
        controller.pause().stop().restart().start().resume();
        waitFor("the pay result", pay::isFinishing);
        assertEquals(ConfirmOrderActivity.PAY_FAILED_RESULT_CODE, shadowOf(pay).getResultCode());
        // The default of -1 makes a missing orderStatus extra fail the check.
        assertEquals(1, shadowOf(pay).getResultIntent().getIntExtra("orderStatus", -1));
    }

    /** An order's detail page reads the order's delivery way for its state; once its page has loaded, 返回 closes it. */
    @Test
    public void orderDetailShowsTheDeliveryState() throws Exception {
        String orderId = submitOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderStatus", "2");
        intent.putExtra("orderId", orderId);
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView state = page.findViewById(R.id.tv_order_status);
        // The status text is set from the reply about the order, so the test polls for it.
        waitFor("the order's delivery", () -> "待配送".equals(state.getText().toString()));
        WebView web = webView(page.getWindow().getDecorView());
        // The loaded address must name the submitted order.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("orderId=" + orderId));
        page.cancelOrder(orderId); // the page's 取消订单 asks first; its 关闭 closes the popup
        idle();
        Phone.click(page, "关闭");
        page.undoCancelApply(orderId); // the page's 撤销申请 opens its popup
        idle();
        Phone.click(page, "no_undo");
        Phone.click(page, "返回");
        idle();
        assertTrue(page.isFinishing());
    }

    /** The order list page's 查看退款进度 and 售后 open their pages for the order it names. */
    @Test
    public void refundAndAfterSalesPagesOpenForTheOrder() throws Exception {
        // The page extra names the order list page inside the H5 container.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), DrugWebActivity.class).putExtra("page", "order?type=android");
        DrugWebActivity orders = Robolectric.buildActivity(DrugWebActivity.class, list).setup().get();
        // Map.of has no fixed iteration order, but each pass checks only the intent its own call
        // started, so the order does not matter.
        Map<String, Class<? extends Activity>> calls = Map.of("lookRefundProgress", RefundProgressActivity.class,
                "clickEnterAfterSales", AfterSalesActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> call : calls.entrySet()) {
            PageCall.call(orders, "control." + call.getKey() + " \"O7\"", System.out);
            idle();
            // Started intents queue up on the shadow; this takes the one the call just started.
            Intent page = shadowOf(orders).getNextStartedActivity();
            assertEquals(call.getValue().getName(), page.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(call.getValue(), page).setup().get();
            String url = shadowOf(webView(shown.getWindow().getDecorView())).getLastLoadedUrl();
            // For order O7 the loaded address must contain "?type=android&id=O7&".
            assertTrue(call.getKey() + ": " + url, url.contains("?type=android&id=O7&"));
        }
    }

    /** The drug-purchase registration is sent and shown again the next time. */
    @Test
    public void registrationIsSavedAndShownAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start() is given the host activity, so the form's intent is read from the host's
        // started-for-result queue.
        DrugRegisterActivity.start(host, 7);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        DrugRegisterActivity form = Robolectric.buildActivity(DrugRegisterActivity.class, started).setup().get();
        idle();
        ((EditText) form.findViewById(R.id.edt_input_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText("13800000074");
        ((EditText) form.findViewById(R.id.edt_input_id)).setText("370202199001011234");
        ((EditText) form.findViewById(R.id.edt_input_temp)).setText("36.5");
        Phone.tap(form.findViewById(R.id.cb_cough));
        Phone.tap(form.findViewById(R.id.rb_no));
        Phone.tap(form.findViewById(R.id.btn_save));
        // Saving finishes the form once the send has been answered, so the test waits for that.
        waitFor("registration sent", form::isFinishing);

        // Built again from the same intent; its fields are refilled from the last registration, so
        // the wait is on the name field.
        DrugRegisterActivity again = Robolectric.buildActivity(DrugRegisterActivity.class, started).setup().get();
        EditText name = again.findViewById(R.id.edt_input_name);
        waitFor("last registration", () -> "张三".equals(name.getText().toString()));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_cough)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_no)).isChecked());
        Phone.click(again, "返回");
        idle(); // ButterKnife takes the next click once this one's frame has passed
        assertTrue(again.isFinishing());
    }

    /** The H5 screens' close and back words close them; the cart's 清空 asks first. */
    @Test
    public void closeAndBackWordsCloseTheScreens() throws Exception {
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        Phone.click(cart, "清空");
        assertTrue(Phone.shown(cart).contains("确定清空购物车吗？"));
        // Cancelling the prompt leaves the cart open, so 关闭 is what finishes it.
        Phone.click(cart, "tv_cancel");
        Phone.click(cart, "关闭");
        idle();
        assertTrue(cart.isFinishing());
        // These two screens are built without extras.
        for (Class<? extends Activity> screen : List.of(MyOrderActivity.class, ModifyOrderInfoActivity.class)) {
            Activity page = Robolectric.buildActivity(screen).setup().get();
            Phone.click(page, "关闭");
            idle(); // ButterKnife takes the next click once this one's frame has passed
            assertTrue(screen.getSimpleName(), page.isFinishing());
        }
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), GYAlipayWebActivity.class);
        pay.putExtra("url", "https://gateway.example/cashier?tradeId=T1&payWay=ALIPAY_PSCAN");
        // The pay page gets the url extra it loads; the address page gets type "add".
        for (Activity page : List.of(Robolectric.buildActivity(GYAlipayWebActivity.class, pay).setup().get(),
                Robolectric.buildActivity(AddQDTAddressActivity.class, new Intent().putExtra("type", "add")).setup().get())) {
            Phone.click(page, "返回");
            idle();
            assertTrue(page.getClass().getSimpleName(), page.isFinishing());
        }
    }

    /**
     * Submits an order through GXDrugModuleNew and blocks in waitFor until the success callback
     * has stored its id. The one-slot array lets the anonymous observer write a value the method
     * can read.
     */
    private String submitOrder() throws InterruptedException {
        String[] orderId = new String[1];
        GXDrugModuleNew.getInstance().userDownOrder(1, 1, 1280, "S1", "", "13800000074", "张三", "", "ALIPAY_PSCAN",
                new BaseHttpObserver<BaseResBean<DownOrderBean.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResBean<DownOrderBean.ResultBean> response) {
                        orderId[0] = response.getResult().getOrderId();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed submission fails the test with the reply's message.
                        fail(msg);
                    }
                });
        waitFor("order submitted", () -> orderId[0] != null);
        return orderId[0];
    }

    /**
     * Shop names in list order, for comparing against the expected order.
     */
    private static List<String> names(List<DrugShopBean> shops) {
        List<String> names = new ArrayList<>();
        for (DrugShopBean shop : shops) {
            names.add(shop.getShopName());
        }
        return names;
    }

    /**
     * Depth-first search of the view tree; returns the first WebView in child order, or null if
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user swipes the shop list until the view shows. */
    private static View scrolledTo(Activity home, View view, String direction) {
        // At most 10 swipes of rv_shop; the view is returned whether or not it became visible.
        for (int i = 0; i < 10 && !view.getGlobalVisibleRect(new Rect()); i++) {
            Phone.scroll(home, "rv_shop", direction);
        }
        return view;
    }

    /**
     * Runs everything already queued on the paused main looper, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 15 seconds of wall-clock time: each pass idles the main looper, checks the
     * condition, then sleeps 20 ms so other threads can post their replies. On timeout the failure
     * message adds the latest toast's text, if there was one.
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
        fail("timed out waiting for " + what + (ShadowToast.getLatestToast() == null ? "" : " (toast: " + ShadowToast.getTextOfLatestToast() + ")"));
    }
}

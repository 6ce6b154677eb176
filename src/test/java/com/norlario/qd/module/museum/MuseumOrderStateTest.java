/*
 * Places a museum ticket order through MuseumModule and checks it from two sides. The newest entry
 * in the user's order list carries the same trade id with state 1. MuseumOrderStateActivity,
 * opened by route with that id, shows the order waiting with a count of x2. Cancelling from that
 * page through its confirm dialog finishes the page, and a fresh read of the list shows state 6.
 * newestOrder fetches the first page and returns its first item, so it relies on the order just
 * made being listed first.
 */
package com.norlario.qd.module.museum;

import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.OrderIdInfo;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.order.bean.OrderList;
import com.norlario.qd.module.user.order.bean.OrderListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.welrator.coband.host.Phone;

/**
 * A museum ticket order is the trade the user's order list shows under the same trade id;
 * its state page, opened with that id, shows it waiting for payment, and cancelling it there turns
 * the order list's entry to cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MuseumOrderStateTest {

    @Test
    public void theOrderListShowsTheMuseumOrderAndItsCancellation() {
        PayScreens.signIn("13900000320");
        // The network callback sets this value and the test thread reads it, hence the
        // AtomicReference; waitFor holds until it is filled.
        AtomicReference<String> orderId = new AtomicReference<>();
        // The "2" argument matches the x2 count the state page shows later.
        MuseumModule.getInstance().orderBuy("MS-ADULT", "20.00", "2", "0", new ArrayList<>(),
                new Observer<BaseResBean<OrderIdInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResBean<OrderIdInfo> bean) {
                        orderId.set(bean.getResult().getOrderId());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        assertTrue("order made", waitFor(() -> orderId.get() != null));

        OrderList listed = newestOrder();
        assertEquals(orderId.get(), listed.getTradeId());
        assertEquals("SDWH", listed.getKindCode());
        assertEquals(1, listed.getState());

        Bundle extras = new Bundle();
        extras.putString("TradeId", orderId.get());
        MuseumOrderStateActivity page = openRoute("/module_museum/MuseumOrderStateActivity", extras, MuseumOrderStateActivity.class);
        TextView state = page.findViewById(R.id.museum_order_state);
        assertTrue("waiting for payment", waitFor(() -> "待付款".contentEquals(state.getText())));
        assertEquals("x2", ((TextView) page.findViewById(R.id.museum_order_count)).getText().toString());

        TextView cancel = page.findViewById(R.id.museum_order_cancel);
        assertEquals("取消订单", cancel.getText().toString());
        Phone.tap(cancel);
        // The latest dialog is the confirmation that the cancel tap just opened, and tapping its
        // yes runs the cancel.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Phone.tap(confirm.findViewById(R.id.yes));
        assertTrue("cancelled", waitFor(page::isFinishing));
        // The list is fetched again, so 6 is the state the server now holds for this order.
        assertEquals(6, newestOrder().getState());
    }

    private static OrderList newestOrder() {
        AtomicReference<OrderListData> list = new AtomicReference<>();
        UserNewModule.getInstance().getOrderList("", 1, 10, new UserBaseHttpObserver<BaseResBean<OrderListData>>() {
            @Override
            public void onSuccess(BaseResBean<OrderListData> bean) {
                list.set(bean.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertTrue("order list", waitFor(() -> list.get() != null));
        // The first item of page 1, which holds 10 items, is taken, so the newest order must come
        // first.
        return list.get().getItems().get(0);
    }
}

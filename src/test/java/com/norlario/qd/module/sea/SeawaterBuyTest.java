package com.norlario.qd.module.sea;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.GxpayDialog;
import com.norlario.qd.module.pay.GxpayActivity;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import com.welrator.coband.host.Phone;

/**
 * The bathing-beach page lists its tickets from the server;
 * buying one opens the cashier for it, and submitting there makes an unpaid trade for that ticket,
 * less the coupon the cashier applied, and offers the pay ways for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SeawaterBuyTest {

    @Test
    public void buyingATicketMakesAnUnpaidTradeForIt() throws Exception {
        PayScreens.signIn("13900000321");
        ARouter.init(RuntimeEnvironment.getApplication());
        SeawaterActivity page = Robolectric.buildActivity(SeawaterActivity.class, new Intent()).setup().get();
        ListView tickets = page.getTicketsListView();
        assertTrue("tickets listed", waitFor(() -> tickets.getAdapter() != null && tickets.getAdapter().getCount() == 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list draws its rows
        TextView buy = tickets.getChildAt(0).findViewById(R.id.item_tickets_buy);
        assertEquals("购买", buy.getText().toString());
        Phone.tap(buy);

        Intent cashierIntent = nextStarted();
        assertEquals("淋浴更衣票", cashierIntent.getStringExtra("goodsname"));
        GxpayActivity cashier = Robolectric.buildActivity(GxpayActivity.class, cashierIntent).setup().get();
        // the bus coupon (1 off from 5) the cashier applies
        TextView total = cashier.findViewById(com.norlario.qd.module.pay.R.id.tv_totalAmount);
        assertTrue("coupon settled", waitFor(() -> "14.0".contentEquals(total.getText())));
        Phone.tap(cashier.findViewById(com.norlario.qd.module.pay.R.id.tv_submit));
        assertTrue("pay ways offered", waitFor(() -> ShadowDialog.getLatestDialog() instanceof GxpayDialog));
        Dialog payWays = ShadowDialog.getLatestDialog();
        Field tradeField = GxpayDialog.class.getDeclaredField("mTradeId");
        tradeField.setAccessible(true);
        String tradeId = (String) tradeField.get(payWays);

        AtomicReference<TradeInfoResponse> trade = new AtomicReference<>();
        PayModuleNew.getInstance().getTradeInfoData(tradeId, new BaseHttpObserver<BaseResBean<TradeInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<TradeInfoResponse> bean) {
                trade.set(bean.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertTrue("trade stored", waitFor(() -> trade.get() != null));
        assertEquals("海水浴场门票", trade.get().getKindName());
        assertEquals("淋浴更衣票", trade.get().getGoods().get(0).getGoodsName());
        assertEquals("15.00", trade.get().getGoods().get(0).getSalePrice());
        assertEquals("14.00", trade.get().getTotalAmount());
        assertEquals(1, trade.get().getState());
        assertTrue(!trade.get().isPay());
    }
}

package com.norlario.qd.module.refuse;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.refuse.qrcode.QrcodeActivity;
import com.norlario.qd.module.refuse.record.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.refuse.RefusePartnerApi;
import com.welrator.coband.host.Phone;

/**
 * The sorting page shows the partner account's points; its bin-opening code,
 * once a bin reports a drop made with it, leads to the result page with the points earned, and the
 * drop is then in the records (none before it). The page names the partner and dials its number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RefuseSortTest {

    private static final String PHONE = "13900000323";

    @Test
    public void aDropWithTheShownCodeEarnsPointsAndIsRecorded() {
        PayScreens.signIn(PHONE);
        RefuseSortActivity sort = Robolectric.buildActivity(RefuseSortActivity.class, new Intent()).setup().get();
        TextView current = sort.findViewById(R.id.tv_currentBP);
        assertTrue("points shown", waitFor(() -> "0.0".contentEquals(current.getText())));
        assertTrue(shown(sort.getWindow().getDecorView()), shown(sort.getWindow().getDecorView()).contains("垃圾分类运营单位 400-000-0000 "));
        Phone.tap(sort.findViewById(R.id.tv_phone));
        assertEquals("tel:400-000-0000", nextStarted().getDataString());
        RecordActivity none = Robolectric.buildActivity(RecordActivity.class, new Intent()).setup().get();
        assertTrue("no records yet", waitFor(() -> shown(none.getWindow().getDecorView()).contains("暂无投放记录，点击刷新")));

        Phone.tap(sort.findViewById(R.id.iv_qrcode));
        QrcodeActivity qrcode = Robolectric.buildActivity(QrcodeActivity.class, nextStarted()).setup().get();
        assertTrue("code handed out", waitFor(() -> RefusePartnerApi.binSorted(PHONE, "厨余垃圾", 1.5)));
        assertTrue("drop found", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            return qrcode.isFinishing();
        }));
        Intent result = nextStarted();
        assertEquals(QrcodeRsActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(15.0, (Double) result.getSerializableExtra("bp"), 0.001);

        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, new Intent()).setup().get();
        View screen = records.getWindow().getDecorView();
        assertTrue(shown(screen), waitFor(() -> shown(screen).contains("15积分")));
    }
}

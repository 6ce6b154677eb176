/*
 * Opens the recharge-type chooser directly, checks the label on each of its three entries, and
 * taps each entry in turn to see which screen starts. The two device entries start CdbListActivity
 * at once with a "name" extra, so their intents are read straight from the chooser's shadow. The
 * scan entry goes through ARouter and the camera-permission check, and its intent shows up on the
 * application only after queued work runs, so it is polled for.
 */
package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.recharge.MutilRechargeTypeActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.CdbListActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import com.welrator.coband.host.Phone;

/**
 * The recharge-type chooser, opened by its route, sends each entry to its screen: the
 * power-bank and carry-along entries to the device list with their name, the scan entry through
 * the camera-permission guard to the scan screen; each entry shows its word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeTypeChooserTest {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // ARouter is initialised here because the scan entry starts its screen through a route.
        ARouter.init(RuntimeEnvironment.getApplication());
        // With the camera permission already granted, the scan entry passes its permission check
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MutilRechargeTypeActivity chooser = Robolectric.buildActivity(MutilRechargeTypeActivity.class).setup().get();
        // Each entry's first child is the TextView holding its label, so each label is read from
        // that child.
        assertEquals("扫码充", ((TextView) ((ViewGroup) chooser.findViewById(R.id.ll_saomachong)).getChildAt(0)).getText().toString());
        assertEquals("充电宝充值", ((TextView) ((ViewGroup) chooser.findViewById(R.id.ll_chongdianbao)).getChildAt(0)).getText().toString());
        assertEquals("随身充", ((TextView) ((ViewGroup) chooser.findViewById(R.id.ll_suishenchong)).getChildAt(0)).getText().toString());

        Phone.tap(chooser.findViewById(R.id.ll_chongdianbao));
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(CdbListActivity.class.getName(), started.getComponent().getClassName());
        // The power-bank entry marks the device list with "210", while the carry-along entry
        // passes its label as the name.
        assertEquals("210", started.getStringExtra("name"));

        Phone.tap(chooser.findViewById(R.id.ll_suishenchong));
        // Reading the next started intent also removes it, so each check sees only the intent from
        // the tap just before it.
        started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(CdbListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("随身充", started.getStringExtra("name"));

        Phone.tap(chooser.findViewById(R.id.ll_saomachong));
        started = null;
        // Polls up to 200 times with 25 ms sleeps, idling each time, because the scan entry's
        // route is recorded on the application, not on the chooser, and only after queued work has
        // run.
        for (int i = 0; i < 200 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull("the scan entry opens a screen", started);
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());
    }
}

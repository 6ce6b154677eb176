/*
 * Opens the device dashboard by its route through PayScreens with no watch connected. It checks
 * the labels of four controls and expects Phone.tap to return false on each. It then taps the
 * bell, which must toast 手环未连接, and checks that 返回 finishes the activity.
 */
package com.norlario.qd.module.qdt.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * With no watch connected: 充值, 查找手环, 固件升级 and 交易记录 are on the controls the
 * dashboard listens on and wait for the watch; the bell (the watch's settings) says 手环未连接.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchDashboardTest {

    @Test
    public void withNoWatchTheControlsWaitAndTheBellSaysSo() {
        DeviceActivity dashboard = PayScreens.openRoute("/qdt/DeviceActivity", new Bundle(), DeviceActivity.class);
        // The words and controls are paired by index, so both arrays must keep the same order and
        // length.
        String[] words = {"充值", "查找手环", "固件升级", "交易记录"};
        TextView[] controls = {dashboard.mTopUp, dashboard.findDevice, dashboard.softUpdate, dashboard.queryText};
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], controls[i].getText().toString());
            // A false return from Phone.tap is what this test takes as the control waiting for the
            // watch.
            assertFalse(words[i] + " waits for the watch", Phone.tap(controls[i]));
        }
        Phone.tap(dashboard.rightIb);
        assertEquals("手环未连接", ShadowToast.getTextOfLatestToast());
        Phone.click(dashboard, "返回");
        // Leaving through 返回 must finish the dashboard.
        assertTrue(dashboard.isFinishing());
    }
}

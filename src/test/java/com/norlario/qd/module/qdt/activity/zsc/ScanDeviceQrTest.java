/*
 * Builds the device scan screen and calls its handleDecode with three decoded results in turn,
 * checking the toast each one leaves. An empty code and a non-numeric code are each refused with a
 * message. A well-formed code of a reader that is absent shows no message and neither closes the
 * screen nor starts the recharge screen.
 */
package com.norlario.qd.module.qdt.activity.zsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTCardRechargeActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.ScanActivity;
import com.norlario.qd.module.qdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The device scan screen takes a decoded QR code as the reader's broadcast MAC: an empty or
 * non-numeric code is refused with its message, and a code of a reader that is not nearby starts
 * no connection (so no recharge screen opens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanDeviceQrTest {

    @Test
    public void decodedCodesAreCheckedBeforeConnecting() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // the screen puts its own guide button in place of the capture bottom bar
        assertEquals(View.GONE, scan.findViewById(R.id.rl_scan_bottom).getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.btn_capture_info).getVisibility());

        // A QR result with empty text, no raw bytes and no points; the null bitmap and scale 1f
        // stand for the camera frame that handleDecode also takes.
        scan.handleDecode(new Result("", null, null, BarcodeFormat.QR_CODE), null, 1f);
        idle();
        assertEquals("获取设备mac失败", ShadowToast.getTextOfLatestToast());

        scan.handleDecode(new Result("https://example/x", null, null, BarcodeFormat.QR_CODE), null, 1f);
        idle();
        assertEquals("请扫描屏幕内二维码！", ShadowToast.getTextOfLatestToast());

        // Clearing the toast history lets the null check below prove that the third code showed no
        // toast at all.
        ShadowToast.reset();
        // This code passes the checks, but the reader it names is not nearby, so nothing should
        // connect.
        scan.handleDecode(new Result("112233445566ABCD", null, null, BarcodeFormat.QR_CODE), null, 1f);
        idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        android.content.Intent next = shadowOf(scan).getNextStartedActivity();
        // Only a start of the recharge screen fails this check; no start, or a start of any other
        // screen, passes.
        assertFalse(next != null && QDTCardRechargeActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Opens the pay-code route directly; reaching the QR screen at all shows the route's real-name
 * check let the verified account through. The test then waits for the tip text and checks that the
 * image view holds a bitmap.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.ElePayQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/**
 * The pay-code route passes the real-name gate for the verified account and shows the
 * code the server issued.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayCodeGateTest {

    @Test
    public void verifiedAccountGetsThePayCode() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        ElePayQRCodeActivity screen = SocialScreens.open("/module_social/ElePayQRCodeActivity", ElePayQRCodeActivity.class);
        TextView tip = screen.findViewById(R.id.tv_qrcode_tip);
        // The tip text is polled as the sign that the code has been set on the image.
        SocialScreens.waitFor("the code", () -> "向收款方出示此码完成支付".equals(tip.getText().toString()));
        ImageView code = screen.findViewById(R.id.iv_qrcode);
        // The cast assumes a BitmapDrawable; any other drawable fails with a ClassCastException.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }
}

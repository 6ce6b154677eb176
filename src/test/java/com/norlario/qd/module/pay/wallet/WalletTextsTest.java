/*
 * Drives the wallet home screen, as a signed-in user, to two read-only text screens. The home is
 * opened by route through PayScreens. Its right button shows a menu whose 常见问题 entry starts the
 * FAQ, and the agreement prompt starts the account agreement. Each captured intent is built into a
 * real activity so its title, body and the hidden agree button can be checked. Each nextStarted
 * call takes the intent that the tap just before it produced, so taps and reads must stay paired
 * in this order.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.wallet.activity.WalletHomeActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletManagerProtocolActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletProblemActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the wallet home, the ⋯ menu's 常见问题 opens the FAQ and the agreement link opens the
 * account agreement to read (no agree button when no answer is asked for).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletTextsTest {

    @Test
    public void theWalletHomeLeadsToTheFaqAndTheAgreement() {
        // The route is opened as a signed-in user, so a session must exist before openRoute.
        PayScreens.signIn("13800000024");
        WalletHomeActivity home = openRoute("/module_pay/WalletMainActivity", new Bundle(), WalletHomeActivity.class);
        Phone.tap(home.findViewById(R.id.right_btn));
        // Idling lets the menu lay out, so its 常见问题 row is in the view tree before the decor
        // view's text is searched.
        PayScreens.idle();
        assertTrue(shown(home.getWindow().getDecorView()).contains("常见问题"));
        Phone.tap(home.findViewById(R.id.tv_instruction));

        Intent faq = nextStarted();
        assertEquals(WalletProblemActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ is built from the intent the home started, so it gets whatever extras the home
        // put in.
        WalletProblemActivity problems = Robolectric.buildActivity(WalletProblemActivity.class, faq).setup().get();
        assertEquals("常见问题", ((TextView) problems.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) problems.findViewById(R.id.content_tv)).getText().toString().startsWith("1.钱包说明"));

        // The home is still live after the FAQ was built, so its prompt can be tapped directly.
        Phone.tap(home.findViewById(R.id.tv_prompt));
        Intent agreement = nextStarted();
        assertEquals(WalletManagerProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        WalletManagerProtocolActivity protocol = Robolectric.buildActivity(WalletManagerProtocolActivity.class, agreement).setup().get();
        String text = shown(protocol.getWindow().getDecorView());
        assertTrue(text.contains("电子钱包账户服务协议") && text.contains("【特别提示】") && text.contains("五、法律适用与争议解决"));
        // The agree button must be GONE, not just invisible: read this way, the agreement offers
        // nothing to accept and the button takes no space.
        assertEquals(View.GONE, protocol.findViewById(R.id.tv_ok).getVisibility());
    }
}

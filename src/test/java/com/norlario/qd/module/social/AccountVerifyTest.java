package com.norlario.qd.module.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.social.activity.ELeCommonWebActivity;
import com.norlario.qd.module.social.activity.EleCardHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/**
 * After unbinding, the real-name entry opens the account-check page the server returns;
 * the page's callback link closes it and the e-card home shows the account verified again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountVerifyTest {

    @Test
    public void accountCheckCallbackVerifiesAgain() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleCardHomeActivity home = SocialScreens.open("/module_social/EleCardHomeActivity", EleCardHomeActivity.class);
        SocialScreens.waitFor("status", () -> home.findViewById(R.id.ll_noShiMing).isEnabled());
        SocialScreens.tap(home, R.id.ll_noShiMing);
        SocialScreens.tapInDialog(R.id.tv_confirm);
        SocialScreens.waitFor("unbound", () -> !home.findViewById(R.id.ll_noShiMing).isEnabled());

        SocialScreens.tap(home, R.id.ll_shiMing);
        ELeCommonWebActivity page = SocialScreens.next(home, ELeCommonWebActivity.class);
        WebView web = ((WebViewWrapper) page.findViewById(R.id.webViewWrapper)).getWebView();
        SocialScreens.waitFor("the check page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("张三") && html.contains("mobile/verify/callback.action"));

        // the user taps the page's confirm link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://gateway.example/social_insurance/mobile/verify/callback.action");
        SocialScreens.waitFor("verified again", () -> page.isFinishing()
                && home.findViewById(R.id.ll_noShiMing).isEnabled());
    }
}

/*
 * Signs in and opens the medical web page by route with a menu whose start URL is on the partner
 * site, then waits for its first load. The test hands the page's WebViewClient a share link itself
 * and checks that it is taken over. It then waits for a showing popup window that holds the WeChat
 * share entry.
 */
package com.welrator.coband.web.smartmedical;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.R;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * A partner page that follows its "gxnewyearshare/&lt;appId&gt;/&lt;shareId&gt;" link asks the
 * server for the activity's share texts and opens the share panel with them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityShareTest {

    @Test
    public void shareLinkOpensTheSharePanel() throws Exception {
        RouteScreen.signIn("13800000039");
        MenuTab tab = new MenuTab();
        tab.setAppId("200200003");
        tab.setAppName("医疗");
        tab.setAppStartUrl("https://web.example/medical/home");
        // addToorbar = 1 is set as in PartnerPageTest's helper.
        tab.setAddToorbar(1);
        Bundle extras = new Bundle();
        extras.putSerializable("menuTab", tab);
        SmartMedicalWebViewActivity page = RouteScreen.open("/web/SmartMedicalWebViewActivity", extras,
                SmartMedicalWebViewActivity.class);
        WebView web = page.webViewWrapper.getWebView();
        // The share link is only offered once the first URL has loaded.
        TabScreen.waitFor("partner page", () -> shadowOf(web).getLastLoadedUrl() != null);

        // true means the client handled the link itself and the WebView does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://web.example/medical/gxnewyearshare/200200003/newyear2027"));
        PopupWindow[] panel = new PopupWindow[1];
        // The popup is read from the application's shadow, and must also be showing.
        TabScreen.waitFor("share panel", () -> (panel[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow()) != null && panel[0].isShowing());
        assertNotNull(panel[0].getContentView().findViewById(R.id.ll_weiXinShare));
    }
}

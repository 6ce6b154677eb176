/*
 * Tests the medical web page opened by route. The app helper wraps a start URL in the "menuTab"
 * extra. The first test checks that an https start address loads with a 32-hex ticket appended,
 * the refresh view hidden, and that the toolbar's back closes the page. An http address must
 * instead load nothing and show the reload view, and the close button must close that page. The
 * second test drives the page's file input through the camera and checks that a .jpg URI comes
 * back to the page's callback.
 */
package com.welrator.coband.web.smartmedical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.R;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * A partner page opened by its route loads the address the server hands out for the
 * signed-in user (start address plus the user's ticket) and shows it; an address the server refuses
 * leaves the page blank with the reload view shown.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PartnerPageTest {

    /**
     * Every page uses the same app id, name and addToorbar value; only the start URL changes.
     */
    private static Bundle app(String startUrl) {
        MenuTab tab = new MenuTab();
        tab.setAppId("200200003");
        tab.setAppName("医疗");
        tab.setAppStartUrl(startUrl);
        tab.setAddToorbar(1);
        Bundle extras = new Bundle();
        extras.putSerializable("menuTab", tab);
        return extras;
    }

    @Test
    public void loadsTheUsersAddress() throws Exception {
        RouteScreen.signIn("13800000038");
        SmartMedicalWebViewActivity page = RouteScreen.open("/web/SmartMedicalWebViewActivity",
                app("https://web.example/medical/home"), SmartMedicalWebViewActivity.class);
        String[] loaded = new String[1];
        TabScreen.waitFor("partner page", () -> (loaded[0] = shadowOf(page.webViewWrapper.getWebView()).getLastLoadedUrl()) != null);
        // The start URL must be followed by exactly "?ticket=" and 32 lowercase hex digits; the
        // loaded URL is the failure message.
        assertTrue(loaded[0], loaded[0].matches("https://web\\.example/medical/home\\?ticket=[0-9a-f]{32}"));
        // mRltRefresh is the reload view; it stays hidden when the load succeeds.
        assertEquals(View.GONE, page.mRltRefresh.getVisibility());
        assertTrue("the page is shown", page.webViewWrapper.getWebView().isShown());
        Phone.click(page, "返回"); // the toolbar's back, by its word
        assertTrue(page.isFinishing());

        SmartMedicalWebViewActivity refused = RouteScreen.open("/web/SmartMedicalWebViewActivity",
                app("http://web.example/plain"), SmartMedicalWebViewActivity.class);
        TabScreen.waitFor("reload view", () -> refused.mRltRefresh.getVisibility() == View.VISIBLE);
        // Besides showing the reload view, the refused page must never load a URL.
        assertEquals(null, shadowOf(refused.webViewWrapper.getWebView()).getLastLoadedUrl());
        Phone.click(refused, "关闭"); // the toolbar's close, by the word on it
        assertTrue(refused.isFinishing());
    }

    @Test
    public void photoTakenReachesThePage() throws Exception {
        RouteScreen.signIn("13800000038");
        SmartMedicalWebViewActivity page = RouteScreen.open("/web/SmartMedicalWebViewActivity",
                app("https://web.example/medical/home"), SmartMedicalWebViewActivity.class);
        WebView web = page.webViewWrapper.getWebView();
        TabScreen.waitFor("partner page", () -> shadowOf(web).getLastLoadedUrl() != null);
        Uri[][] chosen = new Uri[1][];
        // The callback stores the chosen URIs. The null file chooser params pass no accept types
        // or capture hint.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null); // the page's file input
        // Idling lets the screen start its camera intent, which the next line reads back as the
        // next started-for-result activity.
        TabScreen.idle();
        // the camera app has written the photo into the file the screen named, and answers with an empty intent
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertNotNull("the photo reaches the page", chosen[0]);
        // The URI passed back must end in ".jpg"; its text is the failure message.
        assertTrue(chosen[0][0].toString(), chosen[0][0].toString().endsWith(".jpg"));
    }
}

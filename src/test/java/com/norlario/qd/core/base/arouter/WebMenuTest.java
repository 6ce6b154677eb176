/*
 * Checks where web menu entries lead. Each entry is dispatched from the signed-in main screen, the
 * recorded start is read from its shadow, and show checks that start's class and then builds the
 * real page. The address each page loaded is read from its web view's shadow. The address built by
 * the edu entry is compared against the token stored for the user.
 */
package com.norlario.qd.core.base.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlario.qd.core.R;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.widget.DsBridgeWebActivity;
import com.norlario.qd.core.widget.EducateWebActivity;
import com.norlario.qd.core.widget.MyWebView;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;
import com.welrator.coband.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * For web entries, a menu entry of appType 1 opens the H5 page and one of appType 2 the
 * education page (its start address given the user's token); other parts' "/web/DsBridgeWebActivity"
 * with url, title and no title bar opens the bridge page on that address.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebMenuTest {

    /**
     * Polls the main screen's shadow for a recorded start, removing it, so each dispatch is read
     * once.
     */
    private static Intent started(MainActivity main) throws InterruptedException {
        Intent[] started = new Intent[1];
        TabScreen.waitFor("a started screen", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The Intent must target the expected class before the page is built from it and set up.
     */
    private static <T extends Activity> T show(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String loaded(Activity page) {
        // On the pages checked through this helper, the webViewWrapper id resolves to a MyWebView;
        // on the H5 page it is a WebViewWrapper.
        WebView web = ((MyWebView) page.findViewById(R.id.webViewWrapper)).getWebView();
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void webEntriesOpenTheirPages() throws Exception {
        MainActivity main = TabScreen.open("13800000211");
        // Waits out the dispatcher's 500 ms tap debounce before each dispatch by id.
        Thread.sleep(600);
        ARouterUtils.getMenuTabAndNavigation("200500001", main);
        WebViewActivity h5 = show(started(main), WebViewActivity.class);
        assertEquals("城市资讯", ((TextView) h5.findViewById(R.id.toolbar_title)).getText().toString());
        // Entry 200500001 opens the H5 page with its name as title and its start address loaded.
        assertEquals("https://web.example/appweb/cityNews", shadowOf(((WebViewWrapper) h5.findViewById(R.id.webViewWrapper)).getWebView()).getLastLoadedUrl());

        Thread.sleep(600);
        ARouterUtils.getMenuTabAndNavigation("200500002", main);
        Intent eduIntent = started(main);
        assertEquals("200500002", ((MenuTab) eduIntent.getSerializableExtra("menuTab")).getAppId());
        EducateWebActivity edu = show(eduIntent, EducateWebActivity.class);
        // The edu page loads its start address with the user's access token added as the token
        // query parameter.
        assertEquals("https://portal.example/appweb/eduPay?token=" + UserDBHelper.getInstance().getAccessToken(), loaded(edu));

        Bundle bundle = new Bundle();
        bundle.putString("url", "https://pay.example/digital");
        bundle.putBoolean("toolbar", false);
        // Navigates by route with only a bundle and no activity, yet the start is still expected
        // on the main screen's shadow.
        ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle);
        DsBridgeWebActivity bridge = show(started(main), DsBridgeWebActivity.class);
        assertEquals("https://pay.example/digital", loaded(bridge));
        // The toolbar value of false must hide the base title bar.
        assertEquals(View.GONE, bridge.findViewById(R.id.base_toorbar).getVisibility());
        // The token must be non-empty, so the edu address check above really included a token.
        assertFalse(UserDBHelper.getInstance().getAccessToken().isEmpty());
    }
}

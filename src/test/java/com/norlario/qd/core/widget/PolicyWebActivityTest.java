/*
 * Opens PolicyWebActivity the way callers do, through openPolicyWebActivity from a throwaway
 * activity. It then builds the page from the intent that call started and reads back the toolbar
 * title and what the WebView was told to load. The open helper also asserts that the started
 * intent targets PolicyWebActivity, so every test first checks the routing.
 */
package com.norlario.qd.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlario.qd.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * openPolicyWebActivity opens the policy page, which shows the given title and loads the
 * URL; content starting with "<html>" is rendered inline instead of fetched.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PolicyWebActivityTest {

    private static PolicyWebActivity open(String url, String title) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PolicyWebActivity.openPolicyWebActivity(caller, url, title);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PolicyWebActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the page through create, start and resume, so loading has already been
        // requested when the page is returned.
        return Robolectric.buildActivity(PolicyWebActivity.class, intent).setup().get();
    }

    private static WebView web(PolicyWebActivity page) {
        return ((MyWebView) page.findViewById(R.id.webViewWrapper)).getWebView();
    }

    private static String title(PolicyWebActivity page) {
        return ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void showsTitleAndLoadsUrl() {
        PolicyWebActivity page = open(PolicyWebActivity.POLICY_USER_URL, "用户协议");
        assertEquals("用户协议", title(page));
        assertEquals(PolicyWebActivity.POLICY_USER_URL, shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void inlineMarkupAndMissingUrl() {
        String markup = "<html><body>条款</body></html>";
        PolicyWebActivity page = open(markup, null);
        // Inline markup goes through loadDataWithBaseURL, so the shadow records it there with the
        // text/html mime type while getLastLoadedUrl stays null.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web(page)).getLastLoadDataWithBaseURL();
        assertEquals(markup, data.data);
        assertEquals("text/html", data.mimeType);
        assertNull(shadowOf(web(page)).getLastLoadedUrl());
        // A null title is shown as empty text, not as the word null.
        assertEquals("", title(page));

        // Without a URL nothing is opened.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty URL makes openPolicyWebActivity start nothing, so the caller's queue stays
        // empty.
        PolicyWebActivity.openPolicyWebActivity(caller, "", "用户协议");
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}

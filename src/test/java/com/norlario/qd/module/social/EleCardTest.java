/*
 * Checks the hand-off from the card screen to the e-SSC SDK. The card screen must start the SDK's
 * ESSCMainActivity with a url extra, finish itself, and leave the text colour on the SDK
 * singleton. The captured intent is then replayed into a fresh ESSCMainActivity, to confirm that
 * its web view loads the very same url.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.module.social.elecard.EleCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import server.Accounts;

/**
 * The electronic social-security card, opened by its route for a user whose face
 * check passed in this run, fetches the card platform's link and hands it to the e-SSC SDK, whose
 * H5 container loads it with the colours the screen set; the card screen itself closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EleCardTest {

    @Test
    public void cardLinkOpensInTheSdkContainer() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        // Set before the screen opens so the screen sees a passed face check; the flag is static,
        // so it stays set for the rest of the run.
        Constant.isGOVFaceFlag = true;
        EleCardActivity screen = SocialScreens.open("/module_social/EleCardActivity", EleCardActivity.class);
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        SocialScreens.waitFor("the SDK's container", () -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);

        assertEquals(ESSCMainActivity.class.getName(), started[0].getComponent().getClassName());
        String url = started[0].getStringExtra("url");
        assertTrue(url, url.startsWith("https://ssc.mohrss.gov.cn/portal/#/base/info?userId="));
        // The card screen must already be finishing once it has started the container.
        assertTrue(screen.isFinishing());
        assertEquals("#333333", EsscSDK.getInstance().getTextColor());

        // Built from the captured intent, so the container sees the same extras the card screen
        // sent.
        ESSCMainActivity container = Robolectric.buildActivity(ESSCMainActivity.class, started[0]).setup().get();
        WebView page = container.findViewById(hc.mhis.paic.com.essclibrary.R.id.essc_web_content);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}

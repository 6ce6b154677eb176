/*
 * Rates an account by face-verifying it on the server, then opens its credit page and waits for
 * the "我的券" entry to become visible. After a pause longer than the navigation guard, the test taps
 * the entry and checks that MyQuanActivity is started. The started intent is read from the
 * application's shadow.
 */
package com.welrator.coband.qdScore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.qdScore.activity.MyQuanActivity;
import com.welrator.coband.qdScore.activity.QdScoreMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import com.welrator.coband.host.Phone;

/**
 * On the credit page of a rated account, "我的券" opens the account's ticket list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScoreTicketsTest {

    @Test
    public void creditPageOpensTheTicketList() throws Exception {
        RouteScreen.signIn("13800000044");
        // Without this verification the entry stays hidden, as CreditScoreTest shows.
        RouteScreen.post("/usercenter/mobileAPI/user/face/verify/v2", "{\"image\":\"face-image-of-the-account\"}");
        QdScoreMainActivity credit = RouteScreen.open("/app/QdScoreMainActivity", null, QdScoreMainActivity.class);
        TextView look = credit.findViewById(R.id.tv_look_score);
        TabScreen.waitFor("rated account", () -> look.getVisibility() == View.VISIBLE);
        assertEquals("我的券", look.getText().toString()); // the words say what it opens

        // ARouterUtils drops a navigation within 500 ms of the previous one (a double tap)
        Thread.sleep(600);
        Phone.tap(look);
        Intent[] started = new Intent[1];
        // The condition both polls for the start and keeps the intent for the class check.
        TabScreen.waitFor("ticket list", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MyQuanActivity.class.getName(), started[0].getComponent().getClassName());
    }
}

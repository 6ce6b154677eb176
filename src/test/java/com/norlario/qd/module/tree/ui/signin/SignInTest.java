/*
 * Opens the sign-in page through its ARouter route with a tree id and checks that merely opening
 * it signs today. A fresh user is saved with a backend-issued token. The started intent is
 * captured from the host's shadow and built into a SignActivity. The test then polls until the
 * total and monthly counters both read one day and the week-award list is filled. waitFor
 * alternates idling the paused main looper with short sleeps, so answers from background threads
 * can reach the views.
 */
package com.norlario.qd.module.tree.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * Opening the sign-in page (route with the tree's id, as the tree page's bridge gives it)
 * signs today: the totals show one day, and this month's week awards are listed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {

    @Test
    public void openingThePageSignsToday() throws Exception {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900000421");
        user.setUserId("13900000421");
        user.setAccessToken(StandInBackend.signIn("13900000421"));
        UserDBHelper.getInstance().saveUserInfo(user);

        ARouter.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_tree/SignActivity").withString("treeId", "tree-1").navigation(host);
        Intent[] started = new Intent[1];
        // The array slot holds the intent the lambda consumed, since getNextStartedActivity
        // removes it on read.
        waitFor("the route opens a screen", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, started[0]).setup().get();

        TextView all = sign.findViewById(R.id.tree_all_sign_count);
        // A brand-new user who signs once should see exactly 1 day in total, so this confirms the
        // open itself signed.
        waitFor("the totals", () -> "已累计签到 1 天".equals(all.getText().toString()));
        TextView month = sign.findViewById(R.id.tree_month_sign_count);
        waitFor("this month", () -> "本月已签到 1 天".equals(month.getText().toString()));
        // the week awards of this month, one a week
        assertTrue(sign.recyclerView.getAdapter().getItemCount() >= 4);
        // The page must stay open after signing rather than closing itself.
        assertEquals(false, sign.isFinishing());
    }

    /**
     * Up to 200 rounds of idle plus a 25 ms sleep, about 5 s, then a final check that fails with
     * the awaited item's name.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}

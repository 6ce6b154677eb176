/*
 * Opens the registrations list by route and waits for at least three rows, then checks the first
 * row's employer and status.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.JobRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/** The employment registrations of the account, newest first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class JobRegisterTest {

    @Test
    public void registrationsAreListed() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        JobRegisterActivity screen = SocialScreens.open("/module_social/JobRegisterActivity", JobRegisterActivity.class);
        RecyclerView list = screen.findViewById(R.id.rc_jobInfo);
        // The adapter may be null until the screen has loaded, so null is ruled out before rows
        // are counted.
        SocialScreens.waitFor("registrations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        View first = SocialScreens.row(list, 0);
        // Row 0 must be the newest registration, so this also checks the ordering.
        assertEquals("青岛海湾软件有限公司", ((TextView) first.findViewById(R.id.tv_companyName)).getText().toString());
        assertEquals("就业", ((TextView) first.findViewById(R.id.tv_jobStatus)).getText().toString());
    }
}

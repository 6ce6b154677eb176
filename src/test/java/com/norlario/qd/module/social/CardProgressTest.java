package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.EleCardProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/**
 * The card-processing timeline, opened by its route, lists the steps the server holds for
 * the real-named account's card, oldest first, with their times.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardProgressTest {

    @Test
    public void progressStepsAreListed() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleCardProgressActivity screen = SocialScreens.open("/module_social/EleCardProgressActivity",
                EleCardProgressActivity.class);
        RecyclerView steps = screen.findViewById(R.id.rc_progress);
        SocialScreens.waitFor("steps", () -> steps.getAdapter().getItemCount() == 3);

        assertEquals(View.VISIBLE, steps.getVisibility());
        View first = SocialScreens.row(steps, 0);
        assertEquals("申请已受理", ((TextView) first.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("2026-03-02 09:15:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        View last = SocialScreens.row(steps, 2);
        assertEquals("已寄出，请注意查收", ((TextView) last.findViewById(R.id.tv_des)).getText().toString());
    }
}

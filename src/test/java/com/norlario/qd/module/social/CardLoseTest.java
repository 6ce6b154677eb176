package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.norlario.qd.module.social.activity.EleCardHomeActivity;
import com.norlario.qd.module.social.activity.EleCardLoseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Accounts;

/** A card reported lost from the e-card home is shown as lost when the user comes back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardLoseTest {

    @Test
    public void cardReportedLostShowsAsLost() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleCardHomeActivity home = SocialScreens.open("/module_social/EleCardHomeActivity", EleCardHomeActivity.class);
        SocialScreens.tap(home, R.id.ll_cardLose);
        EleCardLoseActivity lose = SocialScreens.next(home, EleCardLoseActivity.class);
        TextView confirm = lose.findViewById(R.id.tv_confirm);
        assertEquals("370200D156000018", ((TextView) lose.findViewById(R.id.tv_cardId)).getText().toString());
        assertEquals("挂失", confirm.getText().toString());

        SocialScreens.tap(lose, R.id.tv_confirm);
        SocialScreens.tapInDialog(R.id.tv_confirm);
        SocialScreens.waitFor("reported", () -> "已挂失".equals(confirm.getText().toString()));

        SocialScreens.tap(home, R.id.ll_cardLose);
        EleCardLoseActivity again = SocialScreens.next(home, EleCardLoseActivity.class);
        TextView status = again.findViewById(R.id.tv_confirm);
        assertEquals("已挂失", status.getText().toString());
        assertFalse(status.isEnabled());
    }
}

package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.norlario.qd.module.social.activity.EleCardCancelActivity;
import com.norlario.qd.module.social.activity.EleCardHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/**
 * A card cancelled from the e-card home, once its question is confirmed, lists as cancelled
 * on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardCancelTest {

    @Test
    public void cancelledCardListsAsCancelled() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleCardHomeActivity home = SocialScreens.open("/module_social/EleCardHomeActivity", EleCardHomeActivity.class);
        SocialScreens.tap(home, R.id.ll_cardCancel);
        EleCardCancelActivity cancel = SocialScreens.next(home, EleCardCancelActivity.class);
        assertEquals("张三", ((TextView) cancel.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("正常", ((TextView) cancel.findViewById(R.id.tv_cardStatus)).getText().toString());

        SocialScreens.tap(cancel, R.id.tv_cancel);
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice);
        assertEquals("注销后该电子社保卡将无法使用，确定要注销吗？", question.getText().toString());
        SocialScreens.tapInDialog(R.id.tv_confirm);
        SocialScreens.waitFor("cancelled", cancel::isFinishing);

        SocialScreens.tap(home, R.id.ll_cardCancel);
        EleCardCancelActivity again = SocialScreens.next(home, EleCardCancelActivity.class);
        assertEquals("注销", ((TextView) again.findViewById(R.id.tv_cardStatus)).getText().toString());
    }
}

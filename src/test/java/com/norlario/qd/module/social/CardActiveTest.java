package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.EleCardActiveActivity;
import com.norlario.qd.module.social.activity.EleCardHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/** Activating the card from the e-card home; asked again, the server says it is active. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardActiveTest {

    @Test
    public void activatedCardIsNotOfferedAgain() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleCardHomeActivity home = SocialScreens.open("/module_social/EleCardHomeActivity", EleCardHomeActivity.class);
        SocialScreens.tap(home, R.id.ll_cardActive);
        EleCardActiveActivity active = SocialScreens.next(home, EleCardActiveActivity.class);
        assertEquals("张三", ((TextView) active.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("370200D156000018", ((TextView) active.findViewById(R.id.tv_cardNum)).getText().toString());

        ((EditText) active.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) active.findViewById(R.id.edt_address)).setText("青岛市市南区香港中路1号");
        SocialScreens.tap(active, R.id.tv_confirm);
        SocialScreens.waitFor("activated", active::isFinishing);

        SocialScreens.tap(home, R.id.ll_cardActive);
        SocialScreens.waitFor("the already-active dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null
                && "您的社保卡已经激活".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_des)).getText().toString()));
    }
}

/*
 * Covers three screens in one test, each built directly with Robolectric rather than by route. The
 * card face is polled until its frame becomes visible. The card-apply and account-check screens
 * have their texts checked as soon as setup returns. Only the card face depends on the signed-in
 * user. The check form's confirm tap is followed by a toast read with no waiting.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.EleAccountVerifyActivity;
import com.norlario.qd.module.social.activity.EleCardApplyActivity;
import com.norlario.qd.module.social.activity.EleSocialCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

/**
 * The card face shows the holder and the masked card number once both requests are back;
 * the static card-apply screen lays out with its words, and the account check form with its prompts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EleSocialCardTest {

    @Test
    public void cardFaceIsShown() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        EleSocialCardActivity card = Robolectric.buildActivity(EleSocialCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EleSocialCardActivity.class)).setup().get();
        // Frame visibility is the signal that the name and number have been filled in.
        SocialScreens.waitFor("the card", () -> card.findViewById(R.id.fl_card).getVisibility() == View.VISIBLE);
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // Only the last four digits stay readable; the rest are shown as asterisks.
        assertEquals("************0018", ((TextView) card.findViewById(R.id.tv_cardNum)).getText().toString());

        // Built with no intent, and the assertion is on laid-out text alone.
        EleCardApplyActivity apply = Robolectric.buildActivity(EleCardApplyActivity.class).setup().get();
        assertEquals("确认申领", ((TextView) apply.findViewById(R.id.tv_confirm)).getText().toString());

        // the account check form asks for each field; confirming it empty asks for the mobile first
        EleAccountVerifyActivity verify = Robolectric.buildActivity(EleAccountVerifyActivity.class).setup().get();
        assertEquals("请输入手机号", ((EditText) verify.findViewById(R.id.edt_phone)).getHint().toString());
        assertEquals("获取验证码", ((TextView) verify.findViewById(R.id.tv_getCode)).getText().toString());
        assertEquals("确认", ((TextView) verify.findViewById(R.id.tv_confirm)).getText().toString());
        SocialScreens.tap(verify, R.id.tv_confirm);
        // Read right after the tap's idle, with no waitFor, so the empty-form check must finish on
        // the main thread within that tap.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}

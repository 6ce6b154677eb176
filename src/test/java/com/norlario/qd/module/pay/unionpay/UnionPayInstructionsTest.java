package com.norlario.qd.module.pay.unionpay;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayUseInstructionsActivity;
import com.norlario.qd.module.pay.unionpay.activity.UnionPayUserPromptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.welrator.coband.host.Phone;

/** The pay code's instructions show their text, and their link opens the user notice, which shows its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UnionPayInstructionsTest {

    @Test
    public void instructionsAndNoticeShowTheirTexts() {
        UnionPayUseInstructionsActivity instructions = Robolectric.buildActivity(UnionPayUseInstructionsActivity.class,
                new Intent()).setup().get();
        // shown runs one frame before reading, so the text comes from the laid-out page.
        String text = shown(instructions.getWindow().getDecorView());
        assertTrue(text, text.contains("使用说明") && text.contains("每3分钟自动刷新"));

        Phone.tap(instructions.findViewById(R.id.tv_user_prompt));
        // The link only records a start, so the notice page is built from that intent and checked
        // separately.
        Intent notice = nextStarted();
        assertEquals(UnionPayUserPromptActivity.class.getName(), notice.getComponent().getClassName());
        UnionPayUserPromptActivity prompt = Robolectric.buildActivity(UnionPayUserPromptActivity.class, notice).setup().get();
        String noticeText = shown(prompt.getWindow().getDecorView());
        assertTrue(noticeText, noticeText.contains("用户须知") && noticeText.contains("仅限本人使用"));
    }
}

/*
 * Signs in as the invited mother and opens MessageInviteDetailActivity twice with the same fixed
 * invitation extras. The first time, the test waits for the title, picks the relation, accepts and
 * confirms, then expects TreeHomeActivity at the inviting tree's address. The second time, after
 * accepting again, it expects no tree page. clickText and find press a dialog button by its
 * visible text, and waitFor drains the paused looper while StandInBackend replies on other
 * threads.
 */
package com.norlario.qd.module.tree.ui.message.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.TreeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * Invite message: the invitation in the tree messages, opened as the message list opens
 * it, names the child and the inviter; accepting it as the mother opens the inviting tree's page,
 * and the invitation cannot be accepted twice.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageInviteTest {

    @Test
    public void acceptedInviteOpensTheInvitingTree() throws Exception {
        // The signed-in number matches the tree id in the invitation extras and is the mother
        // being invited.
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900002702");
        user.setUserId("13900002702");
        user.setAccessToken(StandInBackend.signIn("13900002702"));
        UserDBHelper.getInstance().saveUserInfo(user);

        // Each call builds a new screen for the same invitation, "inv-1".
        MessageInviteDetailActivity screen = open();
        // The title is filled in only after the invitation loads, so it is awaited by the word
        // "爸爸".
        waitFor("the invitation", () -> screen.tree_invite_title.getText().toString().contains("爸爸"));
        assertEquals("小树的爸爸邀请您一起关注小树的成长", screen.tree_invite_title.getText().toString());
        // Picks the second relation tag (index 1) before accepting.
        Phone.tap(screen.tree_tfl_parents.getChildAt(1));
        Phone.tap(screen.tree_invite_bt);
        // Acceptance goes through a confirmation dialog, and "确定" confirms it.
        clickText(ShadowDialog.getLatestDialog(), "确定");

        // Keeps taking the screen's started intents until one is for TreeHomeActivity, for about 5
        // seconds at most; intents for other screens are dropped. home stays null if nothing was
        // started.
        Intent home = shadowOf(screen).getNextStartedActivity();
        for (int i = 0; i < 200 && (home == null || !TreeHomeActivity.class.getName().equals(home.getComponent().getClassName())); i++) {
            Thread.sleep(25);
            idle();
            home = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the tree page opens", home);
        // The address for the inviting tree, passed in the "url" extra.
        assertEquals("https://web.example/tree/index.html?treeId=tree-10001", home.getStringExtra("url"));

        // a second acceptance is refused
        MessageInviteDetailActivity again = open();
        waitFor("the invitation", () -> again.tree_invite_title.getText().toString().contains("爸爸"));
        Phone.tap(again.tree_tfl_parents.getChildAt(1));
        Phone.tap(again.tree_invite_bt);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        // The refusal shows as the backend receiving its second request on this path; the sleep
        // and idle then let the reply reach the screen before it is checked.
        waitFor("the refusal", () -> StandInBackend.requestCount("/tree/mobileAPI/user/invitation/pop/url") == 2);
        Thread.sleep(300);
        idle();
        Intent none;
        // Every intent the second screen started is taken, and none of them may be the tree page.
        while ((none = shadowOf(again).getNextStartedActivity()) != null) {
            assertTrue(!TreeHomeActivity.class.getName().equals(none.getComponent().getClassName()));
        }
    }

    /**
     * Builds the screen for message "m2" and invitation "inv-1", marked as unread, with the
     * child's name passed in.
     */
    private static MessageInviteDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInviteDetailActivity.class)
                .putExtra("messageId", "m2").putExtra("treeId", "tree-13900002702").putExtra("childName", "小树")
                .putExtra("inviteId", "inv-1").putExtra("isUnRead", true);
        return Robolectric.buildActivity(MessageInviteDetailActivity.class, intent).setup().get();
    }

    /**
     * Fails if no dialog is showing or none of its shown views carries the text; otherwise taps
     * the match and idles so the click takes effect.
     */
    private static void clickText(Dialog dialog, String text) {
        assertNotNull("a dialog is shown", dialog);
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog has " + text, button);
        Phone.tap(button);
        idle();
    }

    /**
     * Searches depth first for a shown TextView whose text equals the given text exactly,
     * returning the first match in child order or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * In PAUSED mode, main-thread work runs only when the looper is idled explicitly.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, for about 5 seconds, idling before each check; a
     * final assertion reports the given description.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}

/*
 * Exercises the tree message list end to end against StandInBackend. signIn saves a user holding a
 * backend-issued token, open routes through ARouter from a bare host activity and builds the
 * MessageListActivity it started, and waitFor pumps the paused main looper until network answers
 * land. The single test lists the messages, swipes a row open and deletes it, reopens the screen
 * to see the deletion kept, and taps a notice to check the detail intent. Because the class runs
 * in PAUSED looper mode, nothing posted to the main thread runs until idle or idleFor is called.
 */
package com.norlario.qd.module.tree.ui.message.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.ui.message.detail.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * The tree messages, opened by their route with a tree id, list what the server holds for
 * the signed-in user with the unread count in the title; deleting a row removes it on the server
 * too, and a notice message opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageListTest {

    @Test
    public void messagesAreListedAndDeleted() throws Exception {
        signIn("13900002701");
        MessageListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView title = screen.findViewById(R.id.title);
        // The adapter fills only after the backend's answer is posted to the main thread. Three
        // rows with two unread give the title count 2.
        waitFor("messages", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("新消息(2)", title.getText().toString());
        // Row views exist only after the looper has run a layout pass; before it,
        // findViewByPosition returns null and text() would throw.
        layout(list);
        assertEquals("缴费单有变更，请确认", text(list, 0, R.id.tree_tv_message_content));

        // delete the unread invite message (row 1): its 删除 lies under the row until the row is swiped left
        View delete = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.fl_del);
        // Before the swipe, the delete button lies under the row's content, so the tap must be
        // refused and the count must stay at 3.
        assertThrows(Phone.Untouchable.class, () -> Phone.tap(delete));
        assertEquals(3, list.getAdapter().getItemCount());
        // The row is found by its visible text rather than its position, then dragged left to
        // uncover fl_del.
        Phone.swipe(screen, "邀请您加入小树的亲友团", "left");
        Phone.tap(delete);
        // Deleting one unread row takes the count from 3 to 2 and the title's unread number from 2
        // to 1.
        waitFor("row removed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("新消息(1)", title.getText().toString());
        // Exactly one delete request must reach the backend, and the path string has to match the
        // request path character for character.
        assertEquals(1, StandInBackend.requestCount("/tree//mobileAPI/message/delete"));

        // the server keeps the deletion: a new list screen shows two messages
        MessageListActivity again = open();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitFor("reloaded messages", () -> list2.getAdapter().getItemCount() == 2);
        layout(list2);
        assertEquals("今日签到成功", text(list2, 1, R.id.tree_tv_message_content));

        // a notice message opens its detail with its id
        Phone.tap(list2.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_root));
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("messageId"));
        // The title loses its count once the notice has been opened.
        assertEquals("新消息", again.<TextView>findViewById(R.id.title).getText().toString());
    }

    /**
     * Saves a user whose id equals the mobile and whose access token comes from the backend, so
     * the screen's requests carry a token the backend knows.
     */
    private static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    private static MessageListActivity open() throws InterruptedException {
        // Init runs on every open because each Robolectric test gets a fresh Application.
        ARouter.init(RuntimeEnvironment.getApplication());
        // The plain host activity is the navigation context, so the routed start is recorded on
        // its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_tree/MessageListActivity")
                .withString("treeId", "tree-13900002701").withInt("role", 0).navigation(host);
        // interceptors run on ARouter's own threads before the screen is started
        waitFor("the route", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route opens a screen", started);
        assertEquals(MessageListActivity.class.getName(), started.getComponent().getClassName());
        // Building from the routed intent hands treeId and role to the screen exactly as the
        // router set them.
        return Robolectric.buildActivity(MessageListActivity.class, started).setup().get();
    }

    /** The screen draws the list's rows. */
    private static void layout(View view) {
        // idleFor moves the paused looper's clock 100 ms forward, running tasks posted with delays
        // up to that point, not just those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, idling the looper and then sleeping 25 ms, about 5 s in all. The
     * closing assertTrue checks once more, so a late answer still passes; otherwise it fails
     * naming what was awaited.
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

/*
 * Robolectric test of the message centre with the main looper paused: it signs in, opens
 * MSGActivity through its route and waits on the activity's own fields as the backend answers. It
 * checks the list and the unread count, taps the clear button and waits for the count to reach
 * zero, then switches to a type with no messages.
 */
package com.welrator.coband.msg;

import static org.junit.Assert.assertEquals;

import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import com.welrator.coband.host.Phone;

/**
 * The message centre opened by its route lists the account's messages with the unread
 * count; "全部已读" clears them on the server, and the other tabs list their own types.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageCentreTest {

    @Test
    public void listsAndClearsMessages() throws Exception {
        RouteScreen.signIn("13800000031");
        MSGActivity msg = RouteScreen.open("/user/MSGActivity", null, MSGActivity.class);

        // The backend gives this account two messages; the unread text is checked only after they
        // arrive.
        TabScreen.waitFor("message list", () -> msg.rvMsgList.getAdapter().getItemCount() == 2);
        assertEquals("2条未读消息", msg.tvMsgUnread.getText().toString());

        Phone.tap(msg.btnMsgClean);
        // Clearing goes to the server, and the count changes only after it answers, so the test
        // waits on the text.
        TabScreen.waitFor("cleared", () -> msg.tvMsgUnread.getText().toString().equals("0条未读消息"));

        // 活动优惠 has no messages: the empty view replaces the list
        Phone.tap(msg.findViewById(com.welrator.coband.R.id.btn_msg_hy));
        TabScreen.waitFor("empty type", () -> msg.mLlemptyView.getVisibility() == android.view.View.VISIBLE);
        // The list is hidden, not just left empty.
        assertEquals(android.view.View.GONE, msg.rvMsgList.getVisibility());
    }
}

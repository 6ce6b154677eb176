/*
 * Opens InviteActivity for tree "tree", types a number on the mother's row and taps invite. It
 * then reads the relatives list from StandInBackend through AppModule to check that the mother
 * joined. The test waits by polling while draining the paused main looper, because replies arrive
 * on other threads.
 */
package com.norlario.qd.module.tree.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * On the invite screen, as the family group opens it for its tree, a phone number typed on
 * the mother's row is sent, and the invited mother joins the group's list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteTest {

    @Test
    public void phoneInvitationJoinsTheGroup() throws Exception {
        // Starts the backend and stores the signed-in inviter, whose token the backend issued.
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900002501");
        user.setUserId("13900002501");
        user.setAccessToken(StandInBackend.signIn("13900002501"));
        UserDBHelper.getInstance().saveUserInfo(user);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class).putExtra("treeId", "tree");
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
        // Rows exist as views only after layout, and findViewByPosition returns null before then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the phone draws the rows
        // a header, then the rows of father, mother, grandfather and grandmother
        View mother = screen.recyclerView.getLayoutManager().findViewByPosition(2);
        // Position 2 is the mother's row: 0 is the header and 1 is the father.
        mother.<EditText>findViewById(R.id.tree_tv_phone).setText("13900002502");
        // The invite button sends the typed numbers, and the screen finishes once they are sent.
        Phone.tap(screen.findViewById(R.id.tree_tv_invite));
        waitFor("the invitation sent", screen::isFinishing);

        AtomicReference<List<RelativeBean>> group = new AtomicReference<>();
        AppModule.getInstance().getRelativeList("tree", new BaseHttpObserver<BaseResBean<List<RelativeBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<RelativeBean>> response) {
                group.set(response.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor("the group", () -> group.get() != null);
        // Two members: the inviter first, then the mother.
        assertEquals(2, group.get().size());
        assertEquals("妈妈", group.get().get(1).getBabyRelationName());
        // The nick "用户2502" ends with the last four digits of the invited number "13900002502".
        assertEquals("用户2502", group.get().get(1).getUserNick());
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, for about 5 seconds, idling the main looper before
     * each check.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}

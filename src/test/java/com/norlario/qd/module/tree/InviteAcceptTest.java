/*
 * Runs the invite flow with two users against one backend. The inviter signs in and sends the
 * invitation through AppModule's API directly, and the test waits for its success callback. The
 * invitee then signs in and opens the tree route, and the guide's intent is watched on the
 * application rather than on the host. Tapping the guide's add button must start the tree home
 * with the family's url and finish the guide. The helpers repeat SocialScreens because that class
 * is package-private and this test lives in another package.
 */
package com.norlario.qd.module.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.UserInvitationPhoneListReq;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * Invite path: a relative invited by phone opens the tree route, is shown the invitation
 * on the guide, and accepting it opens the inviting family's tree page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteAcceptTest {

    /**
     * Used both in the invitation and for the second sign-in, so the two always match.
     */
    private static final String INVITEE = "13900002212";

    @Test
    public void acceptedInvitationOpensTheFamilyTree() throws Exception {
        // the tree's planter invites the relative by phone, as the invite screen sends it
        signIn("13900002211");
        // One invitee entry carrying a relation code with its display name; the list parameter
        // allows several in one call.
        UserInvitationPhoneListReq invitee = new UserInvitationPhoneListReq();
        invitee.setInviteesMobile(INVITEE);
        invitee.setInviteesBabyRelation(1);
        invitee.setInviteesBabyRelationName("妈妈");
        invitee.setInviteesChannel("2");
        invitee.setInviteesFlag(1);
        AtomicBoolean sent = new AtomicBoolean();
        AppModule.getInstance().invitationPhoneRegister(Collections.singletonList(invitee), "tree",
                new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> response) {
                        sent.set(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure throws here; if the throw does not reach the test thread, the
                        // wait below still times out because sent stays false.
                        throw new AssertionError(msg);
                    }
                });
        // The callback may be delivered through the main looper, which waitFor idles on each try.
        waitFor("the invitation", sent::get);

        // Signs in again so the route below is opened as the invitee; this relies on the last
        // saved user being the current one.
        signIn(INVITEE);
        // Initialised here because this test does not go through SocialScreens.open.
        ARouter.init(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_tree/TreeHomeActivity").navigation(host);
        // Peeks without removing, so the next line can take the same intent off the application's
        // queue.
        waitFor("the guide", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TreeGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        TreeGuideActivity guide = Robolectric.buildActivity(TreeGuideActivity.class, guideIntent).setup().get();
        // The toolbar title shows the invite-accept string, which marks the guide as opened for a
        // pending invitation.
        assertEquals(app.getString(R.string.tree_invite_acc),
                guide.<TextView>findViewById(R.id.toolbar_title).getText().toString());

        Phone.tap(guide.findViewById(R.id.tree_add));
        // The tree home is expected to be started from the guide itself, so the guide's own queue
        // is polled.
        waitFor("the family's tree page", () -> shadowOf(guide).peekNextStartedActivity() != null);
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(TreeHomeActivity.class.getName(), home.getComponent().getClassName());
        String url = home.getStringExtra("url");
        // Only the prefix is fixed; the tree id after it is not checked.
        assertTrue(url, url.startsWith("https://web.example/tree/index.html?treeId=tree-"));
        assertTrue(guide.isFinishing());
    }

    /**
     * Same steps as SocialScreens.signIn, which can't be reached from this package.
     */
    private static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /**
     * The same loop as SocialScreens.waitFor: 200 tries 25 ms apart, idling the main looper before
     * each check and asserting once more at the end.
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

/*
 * Checks the family-group screen RelativesActivity against StandInBackend, with each test first
 * saving its own signed-in user. planterIsTheAdmin reaches the screen through the
 * ParentListActivity route and reads the header adapter. deletedGrandfatherLeavesHisSlot registers
 * an invitation through AppModule, then opens the screen by an explicit intent, taps the title
 * button and deletes the first grid entry. waitFor pumps the paused main looper between short
 * sleeps, because backend answers come from other threads.
 */
package com.norlario.qd.module.tree.ui.relatives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.RelativeBean;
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
 * The family group of the user's tree, opened by its route with the tree's id: the planter
 * holds the father's place as admin, and so may add relatives.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RelativesTest {

    @Test
    public void planterIsTheAdmin() throws Exception {
        // Starts the backend and stores a user whose id and mobile are the same number, holding
        // the backend-issued token.
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900000431");
        user.setUserId("13900000431");
        user.setAccessToken(StandInBackend.signIn("13900000431"));
        UserDBHelper.getInstance().saveUserInfo(user);

        ARouter.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route carries treeId and childId as string extras, and the screen reads them from
        // the started intent.
        ARouter.getInstance().build("/module_tree/ParentListActivity").withString("treeId", "tree-1")
                .withString("childId", "c1").navigation(host);
        // A one-slot array lets the lambda keep the intent it consumed. getNextStartedActivity
        // removes it, and captured locals must be effectively final.
        Intent[] started = new Intent[1];
        waitFor("the route opens a screen", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        RelativesActivity screen = Robolectric.buildActivity(RelativesActivity.class, started[0]).setup().get();

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<RelativeBean, ?> header = (BaseQuickAdapter<RelativeBean, ?>) screen.recyclerViewHeader.getAdapter();
        // Both conditions are awaited together, so the assertions below never read a first entry
        // whose user id is not yet set.
        waitFor("the group", () -> header.getData().size() == 2 && header.getData().get(0).getUserId() != null);
        RelativeBean father = header.getData().get(0);
        assertEquals("用户0431", father.getUserNick());
        assertTrue(father.isAdmin());
        // Because the planter is admin, the add-relative row is shown.
        assertEquals(View.VISIBLE, screen.tree_ll_add_relative.getVisibility());
    }

    @Test
    public void deletedGrandfatherLeavesHisSlot() throws Exception {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900000432");
        user.setUserId("13900000432");
        user.setAccessToken(StandInBackend.signIn("13900000432"));
        UserDBHelper.getInstance().saveUserInfo(user);
        // The grandfather's invitation is created through the API before the screen opens, so the
        // grid starts with him in slot 0.
        UserInvitationPhoneListReq grandfather = new UserInvitationPhoneListReq(2, "爷爷");
        grandfather.setInviteesMobile("13900000433");
        AtomicBoolean invited = new AtomicBoolean();
        // The observer sets the flag on success. On failure it throws an AssertionError carrying
        // the backend's message.
        AppModule.getInstance().invitationPhoneRegister(Collections.singletonList(grandfather), "tree",
                new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> response) {
                        invited.set(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        throw new AssertionError(msg);
                    }
                });
        waitFor("the invitation", invited::get);

        // An explicit intent skips ARouter but carries the same treeId and childId extras the
        // route would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelativesActivity.class)
                .putExtra("treeId", "tree-1").putExtra("childId", "c1");
        RelativesActivity screen = Robolectric.buildActivity(RelativesActivity.class, intent).setup().get();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<RelativeBean, ?> grid = (BaseQuickAdapter<RelativeBean, ?>) screen.recyclerView.getAdapter();
        // Waits until the first grid entry has a user id, meaning the invited grandfather is
        // listed before deletion starts.
        waitFor("the group", () -> grid.getData().get(0).getUserId() != null);
        // The title bar's right button is tapped first, so the delete icon on the grid row can
        // then be tapped.
        Phone.tap(screen.right_btn3);
        idle();
        Phone.tap(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tree_iv_delete));
        // The deletion goes through a confirmation dialog, whose 确定 button is found by its text.
        Phone.click(screen, "确定");
        idle();
        TextView name = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tree_tv_relative);
        // After deletion, slot 0 still exists and shows the bare role label 爷爷 in place of the
        // removed member.
        assertEquals("爷爷", name.getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times at 25 ms intervals, about 5 s, and checks once more at the end so the
     * failure message names what timed out.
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

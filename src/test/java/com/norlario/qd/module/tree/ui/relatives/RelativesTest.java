package com.norlario.qd.module.tree.ui.relatives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.bean.RelativeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import server.StandInBackend;

/**
 * G4-24: the family group of the user's tree, opened by its route with the tree's id: the planter
 * holds the father's place as admin, and so may add relatives.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RelativesTest {

    @Test
    public void planterIsTheAdmin() throws Exception {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900000431");
        user.setUserId("13900000431");
        user.setAccessToken(StandInBackend.signIn("13900000431"));
        UserDBHelper.getInstance().saveUserInfo(user);

        ARouter.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_tree/ParentListActivity").withString("treeId", "tree-1")
                .withString("childId", "c1").navigation(host);
        Intent[] started = new Intent[1];
        waitFor("the route opens a screen", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        RelativesActivity screen = Robolectric.buildActivity(RelativesActivity.class, started[0]).setup().get();

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<RelativeBean, ?> header = (BaseQuickAdapter<RelativeBean, ?>) screen.recyclerViewHeader.getAdapter();
        waitFor("the group", () -> header.getData().size() == 2 && header.getData().get(0).getUserId() != null);
        RelativeBean father = header.getData().get(0);
        assertEquals("用户0431", father.getUserNick());
        assertTrue(father.isAdmin());
        assertEquals(View.VISIBLE, screen.tree_ll_add_relative.getVisibility());
    }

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

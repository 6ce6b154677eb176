/*
 * Plants a tree through AppModule directly, without the UI. It then checks that the tree route
 * opens TreeHomeActivity at the address the save returned, and that the page's JavaScript bridge
 * opens SignActivity for that tree. StandInBackend answers the requests, and asynchronous replies
 * are awaited with waitFor while the paused main looper is drained. started takes intents from the
 * application's shared started list until one names the wanted screen.
 */
package com.norlario.qd.module.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.ChildInfoSaveReq;
import com.norlario.qd.module.tree.ui.signin.SignActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.StandInBackend;
import wendu.dsbridge.DWebView;

/**
 * With a planted tree the tree route opens the tree page at the server's address, and the
 * page's bridge call opens a native sub-screen (here the sign-in) with the tree's id.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TreeHomeTest {

    @Test
    public void treePageOpensItsSubScreens() throws Exception {
        // Starts the backend and stores a signed-in user whose token the backend issued, so the
        // save below is sent as this user.
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900002001");
        user.setUserId("13900002001");
        user.setAccessToken(StandInBackend.signIn("13900002001"));
        UserDBHelper.getInstance().saveUserInfo(user);
        ChildInfoSaveReq child = new ChildInfoSaveReq();
        child.setName("小树");
        child.setBabyRelationName("爸爸");
        AtomicReference<String> treeUrl = new AtomicReference<>();
        // The save's result is the tree page address; a failure is raised as an AssertionError
        // from inside the callback.
        AppModule.getInstance().saveChildBillInfo(child, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> response) {
                treeUrl.set(response.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor("the tree planted", () -> treeUrl.get() != null);

        // Routing happens only after the save has replied, so the route runs for a user whose tree
        // already exists.
        ARouter.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_tree/TreeHomeActivity").navigation(host);
        // The router's intent is taken from the application's list and then used to build the real
        // screen.
        TreeHomeActivity home = Robolectric.buildActivity(TreeHomeActivity.class, started(TreeHomeActivity.class))
                .setup().get();
        idle();
        // The WebView shadow records the last address loaded, which must equal the one the save
        // returned.
        assertEquals(treeUrl.get(), shadowOf(home.myWebView.getWebView()).getLastLoadedUrl());

        // the page asks for the sign-in screen of its tree
        String treeId = treeUrl.get().substring(treeUrl.get().indexOf("treeId=") + 7);
        // Payload for the bridge: androidGoPage names the route, and accessType 0 is expected back
        // as the "role" extra. It is wrapped under "data" together with a "_dscbstub" callback
        // name.
        JSONObject page = new JSONObject().put("androidGoPage", "/module_tree/SignActivity")
                .put("treeId", treeId).put("accessType", 0);
        ((DWebView) home.myWebView.getWebView()).new Bridge().call("callNativeViewByPCTree",
                new JSONObject().put("data", page).put("_dscbstub", "cb").toString());
        Intent sign = started(SignActivity.class);
        assertEquals(treeId, sign.getStringExtra("treeId"));
        // The default of 2 makes this check fail if the role extra is missing.
        assertEquals(0, sign.getIntExtra("role", 2));
    }

    /** The next screen of this class started (earlier ones in the shared list are passed over). */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand the match back.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next;
            // Every check consumes intents, and those for other screens are thrown away, so they
            // cannot be read afterwards.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Never null here: if the last check in waitFor were still false, its assertion would
        // already have failed the test.
        return found[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

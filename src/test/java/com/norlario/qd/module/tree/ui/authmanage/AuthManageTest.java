/*
 * Checks the admin-role screen in two passes over the same intent, which carries the signed-in
 * user's own RelativeBean from getRole. In the first pass nobody has been invited, so the screen
 * shows a toast and finishes. In the second pass a phone invitation has registered a mother; the
 * test picks her for the second-admin slot, saves, and reads the relative list back from
 * StandInBackend. call wraps one AppModule request in an observer and waits for its result.
 */
package com.norlario.qd.module.tree.ui.authmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.StandInBackend;

/**
 * With no relative yet the admin is told so; then, from their own entry, picks the invited
 * mother as vice-admin and saves; the group then holds her as vice-admin.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AuthManageTest {

    @Test
    public void adminSetsTheViceAdmin() throws Exception {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile("13900002601");
        user.setUserId("13900002601");
        user.setAccessToken(StandInBackend.signIn("13900002601"));
        UserDBHelper.getInstance().saveUserInfo(user);
        // The user's own entry for tree "tree", passed to the screen as the "relativeBean" extra.
        RelativeBean me = this.<RelativeBean>call(o -> AppModule.getInstance().getRole("tree", o));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthManageActivity.class).putExtra("relativeBean", me);
        // with no relative to choose yet, the screen says so and closes
        AuthManageActivity alone = Robolectric.buildActivity(AuthManageActivity.class, intent).setup().get();
        // isFinishing becomes true once the screen has called finish.
        waitFor("the screen closes", alone::isFinishing);
        assertEquals("暂无亲友，请先邀请亲友加入", ShadowToast.getTextOfLatestToast());

        // The constructor takes 1 and "妈妈" for the relation; the invited number is set on the next
        // line.
        UserInvitationPhoneListReq mother = new UserInvitationPhoneListReq(1, "妈妈");
        mother.setInviteesMobile("13900002602");
        call(o -> AppModule.getInstance().invitationPhoneRegister(Collections.singletonList(mother), "tree", o));
        AuthManageActivity screen = Robolectric.buildActivity(AuthManageActivity.class, intent).setup().get();
        // Two relation-select requests by now, one from the screen that closed and one from this
        // screen; the path is counted exactly as the screen sends it.
        waitFor("the members", () -> StandInBackend.requestCount("/tree//mobileAPI/tree/user/relation/select") == 2);
        // the reply reaches the screen a moment after the server answered
        Thread.sleep(300);
        idle();
        // Opens the picker for the second-admin slot, and "完成" then accepts the picker's current
        // choice.
        Phone.tap(screen.findViewById(R.id.rl_second_admin));
        Phone.click(screen, "完成"); // the picker's
        // The chosen relative's name appears in tree_iv_auth2 once the picker closes.
        assertEquals("妈妈", screen.tree_iv_auth2.getText().toString());
        idle(); // the bound controls take the next click once the last one has settled
        // right_btn3 sends the role change, and the screen finishes when the save succeeds.
        Phone.tap(screen.findViewById(R.id.right_btn3));
        waitFor("the roles saved", screen::isFinishing);

        // The list read back from the server has the admin first (the user) and the newly made
        // second admin next (the mother).
        List<RelativeBean> group = this.<List<RelativeBean>>call(o -> AppModule.getInstance().getRelativeList("tree", o));
        assertTrue(group.get(0).isAdmin());
        assertTrue(group.get(1).isSecondAdmin());
    }

    /**
     * Runs one request through the given lambda and waits until onSuccess stores the reply, then
     * returns its result. onFailure throws AssertionError on whichever thread delivers it.
     */
    private <T> T call(Consumer<BaseHttpObserver<BaseResBean<T>>> request) throws InterruptedException {
        AtomicReference<BaseResBean<T>> reply = new AtomicReference<>();
        request.accept(new BaseHttpObserver<BaseResBean<T>>() {
            @Override
            public void onSuccess(BaseResBean<T> response) {
                reply.set(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor("the reply", () -> reply.get() != null);
        return reply.get().getResult();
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

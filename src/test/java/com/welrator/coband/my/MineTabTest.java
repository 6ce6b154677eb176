/*
 * Checks the mine tab in both sign-in states, each opened through TabScreen.open (null for a
 * guest, an account number for a user) and read as page 4. For the guest, the personal info button
 * must start the login page. The test asks ARouter's LogisticsCenter to resolve the login route
 * and compares that destination with the started intent, so the activity class is not written into
 * the test. For the user, it waits for the shortcut row before checking the item list and banner.
 */
package com.welrator.coband.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import com.welrator.coband.host.Phone;

/**
 * A guest's mine tab shows "登录/注册" and its personal info button leads to the login page;
 * a signed-in user's tab shows the backend's shortcut row, items and banner.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest {

    @Test
    public void guestIsSentToLogin() throws Exception {
        MainActivity main = TabScreen.open(null);
        Phone.tap(main.findViewById(com.welrator.coband.R.id.rb_my));
        TabScreen.idle();
        MyFragment mine = TabScreen.page(main, 4);
        assertEquals("登录/注册", mine.tvName.getText().toString());
        // A guest's face row is hidden.
        assertEquals(View.GONE, mine.ll_my_face.getVisibility());

        Phone.tap(main.findViewById(com.welrator.coband.R.id.btn_personal_info));
        // ARouter runs its interceptors on a worker thread, then starts the page on the main one.
        Intent[] started = new Intent[1];
        // A lambda cannot assign a local, so the one-slot array carries the intent out. The
        // condition both polls for it and captures it.
        TabScreen.waitFor("login page", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        Intent login = started[0];
        Postcard route = ARouter.getInstance().build("/module_user/login/LoginPwdActivity");
        LogisticsCenter.completion(route);
        assertEquals(route.getDestination().getName(), login.getComponent().getClassName());
        // The mine tab marks its login intent with from = "mine".
        assertEquals("mine", login.getStringExtra("from"));
    }

    @Test
    public void userSeesTheMinePage() throws Exception {
        MainActivity main = TabScreen.open("13800000010");
        Phone.tap(main.findViewById(com.welrator.coband.R.id.rb_my));
        MyFragment mine = TabScreen.page(main, 4);

        // The shortcut row filling to 4 is the sign that the data has arrived; the 6 items and 1
        // banner for this account are checked only after that.
        TabScreen.waitFor("mine data", () -> mine.my_recycler_hl.getAdapter().getItemCount() == 4);
        assertEquals("13800000010", mine.tvName.getText().toString());
        assertEquals(6, mine.recyclerView.getAdapter().getItemCount());
        assertEquals(1, mine.my_recycler_banner.getAdapter().getItemCount());
    }
}

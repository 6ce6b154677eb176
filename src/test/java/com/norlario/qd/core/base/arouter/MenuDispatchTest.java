/*
 * Tests the menu dispatcher in ARouterUtils from the signed-in main screen. Each test opens
 * MainActivity for its own mobile, sets the stored user's real-name and face flags, waits out the
 * tap debounce, and dispatches an entry either by id or by a MenuTab built in the test. The
 * started Intent is read from the main screen's shadow, while toasts and on-screen text show which
 * gate or prompt was hit. The router is torn down after every test so the next test's application
 * can set it up again.
 */
package com.norlario.qd.core.base.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.social.activity.EleCardHomeActivity;
import com.norlario.qd.module.user.UserScreens;
import com.norlario.qd.module.user.login.UserPwdLoginActivity;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;
import com.welrator.coband.rn.QDTFaceHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;


/**
 * A menu entry (here 200300001 of the backend's catalogue: native route, login and real name
 * needed) opens its screen for a signed-in, real-named user; a guest goes to the login page, a
 * user without real name to the ID-card page; appType 4 opens the system browser; a page this
 * version lacks asks for an update.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MenuDispatchTest {

    /**
     * ARouter is a static singleton that keeps the Application it was first given; both tests run
     * in one JVM, so it is reset for the next test's App to set it up anew (destroy needs debug).
     */
    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouterUtils.destroy();
    }

    /** A user's next tap: the dispatcher drops taps less than 500 ms (wall clock) apart. */
    private static void nextTap() throws InterruptedException {
        // 600 ms clears the 500 ms window with 100 ms to spare.
        Thread.sleep(600);
    }

    private static Intent started(MainActivity main) throws InterruptedException {
        Intent[] started = new Intent[1];
        // Polls until the main screen records a start and returns that Intent. Each call removes
        // the Intent it returns, so every dispatch has to be read exactly once before the next
        // one.
        TabScreen.waitFor("a started screen", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void setFlags(int nameAuthFlag, int faceAuthFlag) {
        // Reads, edits and saves back the stored user so the dispatcher's next check sees the new
        // flags. A stored user must exist, because the result of the read is used without a null
        // check.
        UserInfo user = UserDBHelper.getInstance().getUserInfo();
        user.setNameAuthFlag(nameAuthFlag);
        user.setFaceAuthFlag(faceAuthFlag);
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void menuOpensItsScreenOrTheLoginPage() throws Exception {
        MainActivity main = TabScreen.open("13800000201");
        // Real name on, face check off: for entry 200300001 this must be enough to reach its
        // screen.
        setFlags(1, 0);
        nextTap();
        ARouterUtils.getMenuTabAndNavigation("200300001", main);
        Intent screen = started(main);
        assertEquals(EleCardHomeActivity.class.getName(), screen.getComponent().getClassName());
        // The dispatcher hands the whole entry to the started screen under the menuTab extra.
        assertEquals("200300001", ((MenuTab) screen.getSerializableExtra("menuTab")).getAppId());

        // With the stored user cleared, the same entry must lead to the login page instead.
        UserDBHelper.getInstance().clearUserInfo();
        nextTap();
        ARouterUtils.getMenuTabAndNavigation("200300001", main);
        assertEquals(UserPwdLoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void realNameAndFaceGatesAndBrowser() throws Exception {
        MainActivity main = TabScreen.open("13800000202");
        // The entry is built by hand so its login and authorize values can change between steps.
        MenuTab menu = new MenuTab();
        menu.setAppId("200300001");
        menu.setLogin(1);
        menu.setAuthorize(1);
        menu.setAndroidGoPage("/module_social/EleCardHomeActivity");

        // authorize 1 without real name: the ID-card page, carrying the entry to return to
        setFlags(0, 0);
        nextTap();
        ARouterUtils.navigation(menu, main);
        // The toast text tells which gate stopped the entry; here it is the real-name gate.
        assertEquals("请进行实名认证", ShadowToast.getTextOfLatestToast());
        Intent idCard = started(main);
        assertEquals(QDTFaceHomeActivity.class.getName(), idCard.getComponent().getClassName());
        assertEquals("200300001", ((MenuTab) idCard.getSerializableExtra("menuTab")).getAppId());

        // authorize 2 needs the face check as well as the real name
        setFlags(1, 0);
        menu.setAuthorize(2);
        // The flags now say real name done and face not done, which authorize 2 still rejects.
        nextTap();
        ARouterUtils.navigation(menu, main);
        assertEquals("请进行实名实人认证", ShadowToast.getTextOfLatestToast());
        assertEquals(QDTFaceHomeActivity.class.getName(), started(main).getComponent().getClassName());

        // ... and the real name even after the face check: the ID-card page as well
        setFlags(0, 1);
        // Flags 0 and 1: face done but real name missing, which must again lead to the ID-card
        // page.
        nextTap();
        ARouterUtils.navigation(menu, main);
        assertEquals(QDTFaceHomeActivity.class.getName(), started(main).getComponent().getClassName());

        // appType 4: the system browser with the entry's start address
        MenuTab web = new MenuTab();
        web.setAppName("外部网站");
        web.setAppType(4);
        web.setAppStartUrl("https://web.example/appweb/outside");
        nextTap();
        ARouterUtils.navigation(web, main);
        Intent browser = started(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://web.example/appweb/outside", browser.getDataString());

        // A route that the app does not register must end in a toast naming that route. The toast
        // is polled until it appears.
        MenuTab newer = new MenuTab();
        newer.setAndroidGoPage("/app/NewerActivity");
        nextTap();
        ARouterUtils.navigation(newer, main);
        TabScreen.waitFor("update hint", () -> UserScreens.toastText().contains("页面未找到(/app/NewerActivity)，请升级到最新版本。"));
    }

    /** appType 3: a confirm asks before WeChat opens; a touch on the screen behind it reaches nothing and it stays. */
    @Test
    public void miniProgramConfirmTakesTheTouches() throws Exception {
        // Entry 200500003 is fetched by id, so its type comes from the backend's catalogue, not
        // from the test.
        MainActivity main = TabScreen.open("13800000203");
        nextTap();
        ARouterUtils.getMenuTabAndNavigation("200500003", main);
        TabScreen.waitFor("the confirm", () -> Phone.shown(main).contains("该功能将跳转到微信小程序，是否允许"));
        // Drains the starts recorded earlier, so the null check below sees only what the blocked
        // touch might have started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started before
        }
        // Phone.click must throw Untouchable because the confirm covers the tab behind it.
        assertThrows(Phone.Untouchable.class, () -> Phone.click(main, "钱包"));
        TabScreen.idle();
        // With nothing started and the confirm text still on screen, the touch was taken by the
        // confirm.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(Phone.shown(main).contains("该功能将跳转到微信小程序，是否允许"));
    }
}

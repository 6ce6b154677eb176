/*
 * Drives one user through planting a tree from start to finish, with Robolectric's main looper
 * paused and StandInBackend answering every request. The user is signed in first by storing a
 * UserInfo with a backend token in UserDBHelper. The tree route then goes through ARouter to the
 * guide, on to AddChildActivity for the name, relation and cropped photo, and finally to the
 * confirmed save. Each asynchronous step is awaited with waitFor, which keeps draining the looper
 * while replies arrive on other threads. The route is opened a second time at the end to show it
 * now goes straight to the tree page.
 */
package com.norlario.qd.module.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.tree.ui.addchild.AddChildActivity;
import com.welrator.coband.host.Phone;
import com.welrator.coband.host.PhoneApps;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * A user without a tree who opens the tree route is led to the guide; "open" leads to
 * adding a child, whose save (name and relation) plants the tree on the server and opens the tree
 * page; the tree route then goes straight to that page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlantTreeTest {

    /**
     * Used as both the mobile number and the user id, so the backend token and the stored record
     * name the same account.
     */
    private static final String MOBILE = "13900002201";
    /**
     * Prefix that every tree page address must start with; the tree id after it comes from the
     * server and is not checked here.
     */
    private static final String TREE_PAGE = "https://web.example/tree/index.html?treeId=";

    @Test
    public void guideThenAddChildPlantsTheTree() throws Exception {
        // Signing in has to come first, because the routing and the save below both run as the
        // user stored here.
        signIn(MOBILE);
        // ARouter must be initialised with the application before any build(...).navigation call.
        ARouter.init(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();

        // no tree yet: the interceptor sends the user to the guide
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's outcome is only known after asynchronous work, so the started screen is
        // awaited below rather than checked at once.
        ARouter.getInstance().build("/module_tree/TreeHomeActivity").navigation(host);
        // peekNextStartedActivity leaves the intent in the list, so getNextStartedActivity on the
        // next line can still take it.
        waitFor("the guide", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TreeGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The guide is built from the intent the router produced, so any extras that intent
        // carries reach the screen.
        TreeGuideActivity guide = Robolectric.buildActivity(TreeGuideActivity.class, guideIntent).setup().get();
        assertEquals(app.getString(R.string.tree_guide_title),
                guide.<TextView>findViewById(R.id.toolbar_title).getText().toString());

        // "open" goes to adding a child
        Phone.tap(guide.findViewById(R.id.tree_add));
        // The guide started this screen, so the intent is read from the guide's shadow and not
        // from the application's.
        Intent addIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(AddChildActivity.class.getName(), addIntent.getComponent().getClassName());
        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class, addIntent).setup().get();
        add.<EditText>findViewById(R.id.tree_et_name).setText("小树");
        TagFlowLayout relations = add.findViewById(R.id.tree_tfl_parents);
        // Selects the second relation tag (index 1) of the flow layout.
        Phone.tap(relations.getChildAt(1));
        idle();
        // a photo from the album, which the phone's crop app crops, goes up with the child
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Phone.click(add, "上传头像"); // the word under the photo box
        waitFor("the photo menu", () -> add.findViewById(R.id.tree_tv_select_from_album) != null);
        Phone.click(add, "tree_tv_select_from_album");
        Phone.pick(add);
        Intent crop = null;
        // Takes every started intent in turn and keeps the last one whose action is
        // ACTION_CHOOSER; the rest, such as the gallery pick, are consumed and dropped. If none is
        // a chooser, crop stays null.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            crop = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : crop; // past the gallery's pick
        }
        PhoneApps.opened(add, crop, System.out);
        // Tapping right_text starts the save; idling afterwards lets the confirmation dialog
        // appear before it is looked up.
        Phone.tap(add.findViewById(R.id.right_text));
        idle();
        // getLatestDialog returns the most recently shown dialog, and the button labelled "确定" in
        // it is pressed.
        clickText(ShadowDialog.getLatestDialog(), "确定");

        // the server planted the tree and the app opens its page
        waitFor("the tree page", () -> shadowOf(add).peekNextStartedActivity() != null);
        Intent home = shadowOf(add).getNextStartedActivity();
        assertEquals(TreeHomeActivity.class.getName(), home.getComponent().getClassName());
        // The tree page receives its address through the "url" extra.
        String treeUrl = home.getStringExtra("url");
        assertTrue(treeUrl, treeUrl.startsWith(TREE_PAGE));
        // A count of exactly one per path shows the child was saved once and the photo was
        // uploaded once.
        assertEquals(1, StandInBackend.requestCount("/tree/mobileAPI/child/save"));
        assertEquals(1, StandInBackend.requestCount("/tree/mobileAPI/file/upload"));

        // now the tree route opens the tree page itself, with the server's address
        Thread.sleep(1100); // the interceptor drops a second open within one second
        // A fresh host, so its shadow lists only the intents started by this second navigation.
        Activity host2 = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_tree/TreeHomeActivity").navigation(host2);
        waitFor("the tree home", () -> shadowOf(host2).peekNextStartedActivity() != null);
        Intent again = shadowOf(host2).getNextStartedActivity();
        assertEquals(TreeHomeActivity.class.getName(), again.getComponent().getClassName());
        // The address matches the one from planting, which shows the route now opens the existing
        // tree.
        assertEquals(treeUrl, again.getStringExtra("url"));
    }

    /**
     * Fails if no dialog is showing or none of its shown views carries the text; otherwise taps
     * the match and idles so the click's effects run.
     */
    private static void clickText(Dialog dialog, String text) {
        assertNotNull("a dialog is shown", dialog);
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog has " + text, button);
        Phone.tap(button);
        idle();
    }

    /**
     * Searches depth first for a shown TextView whose text equals the given text exactly; the
     * first match in child order wins, and null means there is none. Buttons are found too, since
     * Button extends TextView.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /**
     * In PAUSED mode, posted main-thread work runs only when the looper is idled, and this call
     * runs everything that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, idling before each check and sleeping 25 ms between checks, for about
     * 5 seconds at most; background threads keep working during the sleeps. A last check after the
     * loop fails with the given description.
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

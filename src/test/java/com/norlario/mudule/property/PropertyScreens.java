/*
 * Helpers that drive the property fee screens in Robolectric the way a user would. signIn saves a
 * user holding a token from StandInBackend, openIndex routes to the index screen, and addRoom
 * walks the add-address screen's four pickers and passes its result back to the index. Robolectric
 * only records started screens without running them, so next polls the starting activity and the
 * application for the recorded Intent and builds the screen from it. Every tap and wait runs the
 * paused main looper through idle, and waitFor polls up to 200 times, 25 ms apart (about five
 * seconds), before failing with its label.
 */
package com.norlario.mudule.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.mudule.property.activity.PropertyAddAddressActivity;
import com.norlario.mudule.property.activity.PropertyIndexActivity;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/** Opens the fee screens as the app does, for a signed-in user, and adds a saved room. */
final class PropertyScreens {

    private PropertyScreens() {
    }

    /**
     * The backend is started before it is asked for a token. The mobile is also used as the user
     * id, so screens that read UserDBHelper find a complete signed-in user.
     */
    static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    static PropertyIndexActivity openIndex() throws InterruptedException {
        // The router must be initialised with the application before build(...).navigation can
        // resolve a route.
        ARouter.init(RuntimeEnvironment.getApplication());
        // A plain activity that is fully set up serves as the context to navigate from, so the
        // start is recorded on its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/property/PropertyIndexActivity").navigation(host);
        // navigation only records the start; next builds and sets up the real index screen from
        // that recorded Intent.
        return next(host, PropertyIndexActivity.class).get();
    }

    /** The screen `from` (or the app, for ActivityUtils' starts) starts next, started as the app does. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) throws InterruptedException {
        // A one-element array lets the lambda hand back the Intent it found.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " starts", () -> {
            // Both shadows are checked because a start made through the application context is
            // recorded on the application, not on `from`. getNextStartedActivity removes each
            // Intent it returns, so starts of other screens are thrown away while polling.
            for (Intent intent : new Intent[]{shadowOf(from).getNextStartedActivity(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()}) {
                // Matching is by fully qualified class name. Once found, started[0] stays set for
                // all later rounds.
                if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        // setup takes the screen through create, start, resume and visible, so the returned
        // controller holds a laid-out screen.
        return Robolectric.buildActivity(screen, started[0]).setup();
    }

    /** Adds room 101 of 海景花园 1号楼 1单元 through the add-address screen, picking each level. */
    static void addRoom(PropertyIndexActivity index) throws InterruptedException {
        // Tapping the add-address row on the index is what starts the add screen.
        tap(index, R.id.ll_add_address);
        ActivityController<PropertyAddAddressActivity> controller = next(index, PropertyAddAddressActivity.class);
        PropertyAddAddressActivity add = controller.get();
        // The levels go in order: community, building, unit, room. Each pass opens a picker, waits
        // for its confirm button and confirms whatever the wheel currently shows.
        for (int id : new int[]{R.id.tv_community, R.id.tv_building, R.id.tv_unit, R.id.tv_room}) {
            TextView control = add.findViewById(id);
            // Before it is tapped, each control must carry either text or a hint.
            assertTrue("a word on the control", control.getText().length() > 0 || control.getHint() != null);
            tap(add, id);
            View[] submit = new View[1];
            // The picker is searched from the activity root for the exact confirm text. The
            // assignment inside the lambda keeps the matched view for the tap.
            waitFor("the picker", () -> (submit[0] = find(add.findViewById(R.id.activity_rootview), "确定")) != null);
            if (id == R.id.tv_community) {
                // Only the community level checks the wheel's selected entry, by indexing
                // getDisplayedValues with getValue.
                NumberPicker wheel = wheel(add.findViewById(R.id.activity_rootview));
                assertEquals("海景花园", wheel.getDisplayedValues()[wheel.getValue()]);
            }
            Phone.tap(submit[0]);
            idle();
        }
        // After the four confirms, the room control must read 101.
        assertEquals("101", ((TextView) add.findViewById(R.id.tv_room)).getText().toString());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.et_idCard)).setText("123X");
        tap(add, R.id.btn_commit);
        // The add screen finishing is taken as the sign that the save went through.
        waitFor("saved", add::isFinishing);
        // the index reloads its list when the add screen answers
        shadowOf(index).receiveResult(new Intent(index, PropertyAddAddressActivity.class),
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /**
     * findViewByPosition returns null for a position that has not been laid out, so a row outside
     * the visible area comes back null.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen draws the list
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void tap(Activity screen, int id) {
        // The looper is idled after the tap so that click work posted to the main thread has run
        // before the caller checks anything.
        Phone.tap(screen.findViewById(id));
        idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals `text` exactly, returning null
     * when there is none. Buttons are TextViews, so this finds the confirm button. contentEquals
     * accepts any CharSequence, so styled text matches too.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The first wheel inside the view. */
    private static NumberPicker wheel(View view) {
        // Depth-first, like find. Because of the instanceof test in the loop condition, a view
        // that is not a group falls straight through to null.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle() {
        // Runs every task that is due on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The sleeps use real time so that work on other threads, such as backend answers, can
        // finish between checks.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // One last check after the final sleep, so a condition met during that sleep still passes.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}

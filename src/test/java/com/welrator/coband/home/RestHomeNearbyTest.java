/*
 * Grants coarse location, opens the rest-home list and taps its position label, which starts the
 * place picker for a result. That picker is built as an activity of its own, made to locate again
 * and then to take the current position. Its result is handed back to the list by hand with
 * receiveResult, since nothing here moves results between separately built activities. The list
 * then reloads, and the first row's distance and title are checked against the new position.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.ui.activities.LocationSearchActivity;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * From the phone's GPS (the app was granted location before): the place picker locates anew,
 * "current position" takes that fix back, and the homes show their distance from it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RestHomeNearbyTest {

    @Test
    public void distancesFromThePhonesPosition() throws Exception {
        MainActivity main = TabScreen.open(null);
        // Granted before the homes screen and the picker are built, so the picker's location
        // request finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity homes = HomeRoutes.open(main, "/app/RestMainActivity", "康养中心", null);
        Phone.tap(homes.findViewById(R.id.tv_position));
        // Only the intent is kept; the same intent goes back in receiveResult below so the list
        // can match the result to its request.
        Intent pick = shadowOf(homes).getNextStartedActivityForResult().intent;
        LocationSearchActivity picker = Robolectric.buildActivity(LocationSearchActivity.class, pick).setup().get();
        Phone.tap(picker.findViewById(com.valtabex.qq.zxgylibrary.R.id.tv_again_location));
        // At most 100 rounds, about 10 s of looper time and 2 s of real time, ending as soon as
        // ConstantInfo.lat is no longer 0; if no position ever arrives the loop simply ends and
        // the later wait is what fails.
        for (int i = 0; i < 100 && ConstantInfo.lat == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the phone's time passes
            Thread.sleep(20);
        }
        Phone.tap(picker.findViewById(com.valtabex.qq.zxgylibrary.R.id.tv_current_position));
        shadowOf(homes).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        RecyclerView homeList = HomeRoutes.list(homes, R.id.recyclerView);
        // The first null check guards the second lookup; the distance text is compared whole, so
        // its number format and unit are checked too.
        TabScreen.waitFor("homes near the phone", () -> homeList.findViewHolderForAdapterPosition(0) != null
                && "1.09km".equals(((TextView) homeList.findViewHolderForAdapterPosition(0).itemView
                        .findViewById(R.id.tv_distance)).getText().toString()));
        assertEquals("海滨康养中心", ((TextView) homeList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
    }
}

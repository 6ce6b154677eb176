/*
 * Puts a known position into ConstantInfo before opening the rest-home list. It then checks the
 * list's order and distances, the city handed to the place picker, and the detail page with its
 * doctor list and its environment photo and doctor taps. It ends with back on each screen. Each
 * step waits for the view state it reads, since the screens load through the main looper.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;
import com.welrator.coband.home.resthome.RestHomeDoctorActivity;
import com.welrator.coband.home.resthome.RestHomeExpandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Rest homes are listed nearest first from the current position with their distance; a row
 * opens its detail page, whose environment photo and doctor (further down the page) open their own.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RestHomeTest {

    @Test
    public void restHomesNearestFirstAndDetail() throws Exception {
        MainActivity main = TabScreen.open(null);
        // Set before the list is opened, so the list's first request already carries this
        // position.
        ConstantInfo.lat = 36.30;
        ConstantInfo.lng = 120.45;
        Activity homes = HomeRoutes.open(main, "/app/RestMainActivity", "康养中心", null);
        RecyclerView homeList = HomeRoutes.list(homes, R.id.recyclerView);
        TabScreen.waitFor("rest homes", () -> homeList.getAdapter().getItemCount() == 2);
        // The adapter count reaches 2 before the rows are laid out; idling lets the holder for
        // position 0 exist before it is read.
        TabScreen.idle();
        View first = homeList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("山景颐养院", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // the backend sends metres; the row shows kilometres
        assertEquals("0km", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());

        // Row 1 may lie below the visible part of the list; scrolling and idling bind its holder.
        homeList.scrollToPosition(1);
        TabScreen.idle();
        View second = homeList.findViewHolderForAdapterPosition(1).itemView;
        // The pattern takes any two-digit kilometre value with decimals, for example "23.4km",
        // without pinning the exact figure.
        assertTrue(((TextView) second.findViewById(R.id.tv_distance)).getText().toString().matches("2\\d\\.\\d+km"));

        Phone.click(homes, "定位"); // the place picker's icon, by its word
        // Reading the started intent also takes it off the started list.
        assertEquals("青岛市", shadowOf(homes).getNextStartedActivity().getStringExtra("city"));
        HomeRoutes.tap(homeList, 1, 0);
        Activity detail = HomeRoutes.build(homes, "rest home detail");
        TextView name = detail.findViewById(R.id.resthome_name);
        TabScreen.waitFor("detail", () -> name.getText().length() > 0);
        assertEquals("海滨康养中心", name.getText().toString());
        RecyclerView doctors = HomeRoutes.list(detail, R.id.resthome_doctor_rv);
        assertEquals(1, doctors.getAdapter().getItemCount());

        // the environment photo shows the image server's picture; a tap opens it
        RecyclerView env = HomeRoutes.list(detail, R.id.resthome_env_rv);
        // The photo row counts as ready only when its ImageView holds a drawable, that is, once
        // the picture has been loaded and set.
        TabScreen.waitFor("environment photo", () -> env.getChildCount() == 1
                && ((ImageView) env.getChildAt(0).findViewById(R.id.env_icon)).getDrawable() != null);
        HomeRoutes.tap(env, 0, 0);
        assertEquals(RestHomeExpandActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        TabScreen.waitFor("doctor row", () -> doctors.getChildCount() == 1);
        HomeRoutes.tap(doctors, 0, 0);
        assertEquals(RestHomeDoctorActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Phone.back(detail);
        Phone.click(homes, "返回"); // the list's back, by its word
        // isFinishing is true only if the click found the list's back control and that control
        // finished the list activity.
        assertTrue(homes.isFinishing());
    }
}

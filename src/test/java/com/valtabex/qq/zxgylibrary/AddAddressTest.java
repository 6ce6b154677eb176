/*
 * Drives the add-address form end to end: it navigates by route with the extras the H5 page
 * passes, waits for the routed intent, builds the form from that intent, fills the fields, feeds
 * back a map result, then saves. It checks the toast, the result code, that the form is finishing
 * and the one EventBus event. The main looper is paused, so every step that posts to it needs an
 * explicit idle() before its effect can be seen.
 */
package com.valtabex.qq.zxgylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.widget.AddressMessageEvent;
import com.valtabex.qq.zxgylibrary.ui.activities.AddAddressActivity;
import com.valtabex.qq.zxgylibrary.ui.activities.LocationFromMapActivity;
import com.welrator.coband.host.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * An H5 page asks for a new delivery address (core MyWebView's "gxaddress://add" route with
 * isFromShuiChan); the user fills the form, picks the place on the map page and saves: the form
 * answers "added" (result 11) and hands the address to the page by EventBus.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddAddressTest {

    /**
     * Collects every Event posted on the default bus while it is registered; the test registers it
     * only around the save tap, so the list holds just what saving posts.
     */
    public static class Receiver {
        final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }

    @Test
    public void newAddressIsSavedAndHandedToThePage() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("type", "add");
        bundle.putBoolean("isFromShuiChan", true);
        ARouterUtils.navigation("/drug/AddAddressActivity", bundle);
        // the route's interceptors run on ARouter's own threads before the screen starts
        Intent started = null;
        // Polls for up to 10 seconds of wall-clock time: each pass runs the main looper's pending
        // work and then takes the next started intent, so the loop ends as soon as the route's
        // work has reached startActivity.
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the route opens a screen", started);
        assertEquals(AddAddressActivity.class.getName(), started.getComponent().getClassName());

        // setup() runs create, start and resume, so the form's views exist before they are read.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, started).setup().get();
        assertEquals("新增地址", ((TextView) form.findViewById(R.id.tv_address_title)).getText().toString());

        ((EditText) form.findViewById(R.id.edt_input_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText("13800000073");
        // The gender, address-tag and default-address choices are made by tapping, as a user
        // would.
        Phone.tap(form.findViewById(R.id.rb_boy));
        Phone.tap(form.findViewById(R.id.rb_family));
        Phone.tap(form.findViewById(R.id.cb_default_address));

        // the place comes from the map page (request 20, result 22)
        Phone.tap(form.findViewById(R.id.select_address));
        Intent map = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(LocationFromMapActivity.class.getName(), map.getComponent().getClassName());
        Intent picked = new Intent();
        picked.putExtra("lat", 36.0672);
        picked.putExtra("lon", 120.3826);
        picked.putExtra("address", "市政府");
        picked.putExtra("province", "山东省");
        picked.putExtra("city", "青岛市");
        picked.putExtra("area", "市南区");
        picked.putExtra("adCode", "370202");
        // Delivers result code 22 with the picked place, as the map page would; the select_address
        // view then shows the picked address.
        shadowOf(form).receiveResult(map, 22, picked);
        assertEquals("市政府", ((TextView) form.findViewById(R.id.select_address)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_input_address)).setText("1号楼101");
        // Runs the UI work posted by the result before saving.
        idle();

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        // The receiver is unregistered in finally, so a failing tap does not leave it on the
        // default bus for later tests.
        try {
            Phone.tap(form.findViewById(R.id.btn_save));
            idle();
        } finally {
            EventBus.getDefault().unregister(receiver);
        }

        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
        assertEquals(1, receiver.events.size());
        Event event = receiver.events.get(0);
        assertEquals(1000, event.getCode());
        AddressMessageEvent address = (AddressMessageEvent) event.getData();
        assertEquals("张三", address.getUserName());
        assertEquals("13800000073", address.getUserPhone());
        // The full address is the picked address followed by the typed detail: "市政府" + "1号楼101"
        // gives "市政府1号楼101".
        assertEquals("市政府1号楼101", address.getFullAddress());
        assertEquals("370202", address.getAdCode());
    }

    /**
     * Runs everything already due on the paused main looper, without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

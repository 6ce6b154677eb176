/*
 * The test instance subscribes to the default EventBus itself to catch what the address book hands
 * back. It signs in and adds two addresses through the backend, one at latitude and longitude 0
 * and one with real coordinates. It then opens GdAddressActivity by route with isFromDm and
 * isExceptLatLng, waits for a single row, and taps it. Registration happens before the tap and is
 * undone before the asserts.
 */
package com.welrator.coband.my.gdaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.widget.AddressMessageEvent;
import com.welrator.coband.R;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The address book opened for an order (isFromDm, isExceptLatLng) lists only the account's
 * addresses that have coordinates; choosing one hands it back as event 5004 and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressBookTest {

    /**
     * Holds the data of the last event with code 5004. It stays null until the tap, so the asserts
     * fail with a NullPointerException if no such event arrives.
     */
    private AddressMessageEvent chosen;

    @Subscribe
    public void onEvent(Event<AddressMessageEvent> event) {
        // Filtering on the code ignores any other Event posted on the default bus while the test
        // is registered.
        if (event.getCode() == 5004) {
            chosen = event.getData();
        }
    }

    @Test
    public void choosesAnAddressWithCoordinates() throws Exception {
        RouteScreen.signIn("13800000033");
        // This 0/0 address is the one the page must leave out; a list count of 1 shows it was left
        // out.
        RouteScreen.post("/usercenter/mobileAPI/address/add", "{\"contactPerson\":\"张三\",\"contactPhone\":\"13800000033\","
                + "\"address\":\"市南区\",\"attachAddress\":\"1号\",\"latitude\":\"0\",\"longitude\":\"0\"}");
        RouteScreen.post("/usercenter/mobileAPI/address/add", "{\"contactPerson\":\"李四\",\"contactPhone\":\"13800000034\","
                + "\"address\":\"市北区\",\"attachAddress\":\"2号\",\"latitude\":\"36.07\",\"longitude\":\"120.38\"}");
        EventBus.getDefault().register(this);
        Bundle extras = new Bundle();
        extras.putBoolean("isFromDm", true);
        extras.putBoolean("isExceptLatLng", true);
        GdAddressActivity book = RouteScreen.open("/address/GdAddressActivity", extras, GdAddressActivity.class);

        TabScreen.waitFor("address list", () -> book.mRecyclerview.getAdapter().getItemCount() == 1);
        // Idling after the count check lets the row be laid out.
        // findViewHolderForAdapterPosition(0) returns null for a row that is not laid out yet.
        TabScreen.idle();
        Phone.tap(book.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_click_back));
        TabScreen.idle();
        EventBus.getDefault().unregister(this);
        assertEquals("李四", chosen.getUserName());
        // The full address joins address and attachAddress: "市北区" + "2号" gives "市北区2号".
        assertEquals("市北区2号", chosen.getFullAddress());
        assertTrue(book.isFinishing());
    }
}

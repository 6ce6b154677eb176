/*
 * Signs in, opens the property index through PropertyScreens, waits for its empty-state view, adds
 * a room with PropertyScreens.addRoom, and checks that the saved room is the only row and that the
 * empty state is hidden. Waiting for the empty view first makes sure the first load has finished
 * before the room is added.
 */
package com.norlario.mudule.property;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.mudule.property.activity.PropertyIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * A room picked level by level (community, building, unit, room) and checked against the
 * owner's ID suffix is saved and listed on the fee home.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PropertyAddAddressTest {

    @Test
    public void pickedRoomIsSavedAndListed() throws Exception {
        PropertyScreens.signIn("13900000411");
        PropertyIndexActivity index = PropertyScreens.openIndex();
        PropertyScreens.waitFor("the empty list", () -> index.findViewById(R.id.ll_no_address).getVisibility() == View.VISIBLE);

        PropertyScreens.addRoom(index);

        RecyclerView list = index.findViewById(R.id.rc_address);
        PropertyScreens.waitFor("the room listed", () -> list.getAdapter().getItemCount() == 1);
        // tv_address joins the picked levels (community, building, unit, room) into one string
        // with no separators.
        TextView address = PropertyScreens.row(list, 0).findViewById(R.id.tv_address);
        assertEquals("海景花园1号楼1单元101", address.getText().toString());
        assertEquals(View.GONE, index.findViewById(R.id.ll_no_address).getVisibility());
    }
}

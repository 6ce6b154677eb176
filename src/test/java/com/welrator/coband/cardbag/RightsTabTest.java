/*
 * Opens the main screen as a guest and taps the rights bottom button. It takes the page-3 fragment
 * and waits until its benefit grid holds three items. It then checks the toolbar title, the
 * visible section title and the one-item activity list.
 */
package com.welrator.coband.cardbag;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import com.welrator.coband.host.Phone;

/**
 * The rights tab shows the backend's benefit grid and, under its title, the activity list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RightsTabTest {

    @Test
    public void rightsShowsBackendBenefits() throws Exception {
        // A null mobile means a guest, so the rights data loads without a signed-in user.
        MainActivity main = TabScreen.open(null);
        Phone.tap(main.findViewById(R.id.rb_rights));
        RightsFragment rights = TabScreen.page(main, 3);

        // Only the grid is waited for. The assertions that follow expect the title and the
        // activity list to be filled by the time the grid is.
        TabScreen.waitFor("rights data", () -> rights.rv_head.getAdapter().getItemCount() == 3);
        assertEquals("权益中心", rights.mToolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, rights.tv_rights_title.getVisibility());
        assertEquals("会员专享", rights.tv_rights_title.getText().toString());
        assertEquals(1, rights.rv_rights_active.getAdapter().getItemCount());
    }
}

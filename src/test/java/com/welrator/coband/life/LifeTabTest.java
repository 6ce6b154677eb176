package com.welrator.coband.life;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * G5-06: the life tab shows the backend's categories (and the first category's links), the
 * recommended services and the theme links.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LifeTabTest {

    @Test
    public void lifeShowsBackendModules() throws Exception {
        MainActivity main = TabScreen.open(null);
        Phone.tap(main.findViewById(R.id.rb_life));
        LifeFragment life = TabScreen.page(main, 1);

        TabScreen.waitFor("life data", () -> life.mRecyclerViewGrid.getAdapter().getItemCount() == 2
                && life.mRecyclerViewTheme.getAdapter() != null
                && life.mRecyclerViewTheme.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, life.mLifeGridCard.getVisibility());
        assertEquals(1, life.mRecyclerViewGridItem.getAdapter().getItemCount());
        assertEquals(2, life.mRecyclerViewService.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, life.mBanner.getVisibility());
        assertEquals(View.GONE, life.emptyDataLayout.getVisibility());
    }
}

/*
 * Opens the education screen and checks its three institutions, the default order and a rebound
 * row's score. It then uses the order dropdown and the type dropdown in turn, waiting each time
 * until the list's data reflects the choice. firstOrg reads the adapter's data, not the views, so
 * the waits pass as soon as the data changes.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.bean.SmartEduOrgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import com.welrator.coband.host.Phone;

/**
 * Education institutions are listed, re-ordered by score and filtered by type from the dropdowns.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SmartEduTest {

    @Test
    public void educationInstitutionsFilterAndOrder() throws Exception {
        MainActivity main = TabScreen.open(null);
        Activity edu = HomeRoutes.open(main, "/app/SmartEduActivity", "智慧教育", null);
        RecyclerView orgs = HomeRoutes.list(edu, R.id.rv_org);
        TabScreen.waitFor("institutions", () -> orgs.getAdapter().getItemCount() == 3);
        assertEquals("海韵美术", firstOrg(orgs));
        // the row is bound again, as when it scrolls back into view
        orgs.getAdapter().notifyItemChanged(0);
        TabScreen.idle();
        TextView score = orgs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_score);
        assertEquals("4.5", score.getText().toString());
        assertEquals("智能排序", ((TextView) edu.findViewById(R.id.tv_select_order)).getText().toString());
        assertFalse("dropdown closed", edu.findViewById(R.id.rv_select_item).isShown());

        // order "按评价": highest score first
        Phone.tap(edu.findViewById(R.id.ll_select_order));
        TabScreen.idle();
        // The same choice list serves both dropdowns: the reference taken here is tapped again
        // after the type dropdown opens, at position 1 each time.
        RecyclerView choices = HomeRoutes.list(edu, R.id.rv_select_item);
        HomeRoutes.tap(choices, 1, 0);
        TabScreen.waitFor("by score", () -> "启航数学".equals(firstOrg(orgs)));

        // type "体育" leaves one institution
        Phone.tap(edu.findViewById(R.id.ll_select_type));
        TabScreen.idle();
        HomeRoutes.tap(choices, 1, 0);
        TabScreen.waitFor("by type", () -> orgs.getAdapter().getItemCount() == 1);
        assertEquals("浪花游泳", firstOrg(orgs));
        assertEquals("体育", ((TextView) edu.findViewById(R.id.tv_select_type)).getText().toString());
    }

    private static String firstOrg(RecyclerView orgs) {
        List<?> data = ((BaseQuickAdapter<?, ?>) orgs.getAdapter()).getData();
        // Null while the list is empty keeps the wait's equals test false during a reload instead
        // of throwing.
        return data.isEmpty() ? null : ((SmartEduOrgBean) data.get(0)).getOrgName();
    }
}

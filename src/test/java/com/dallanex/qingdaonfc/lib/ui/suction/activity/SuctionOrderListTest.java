/*
 * Runs a suction up to the debit, then starts over with the same card. The second run reaches the
 * offer to resume, its dialog, the order list and finally step five.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * An unfinished suction. After the card was debited but the phone card not topped up, the
 * next read of that card offers to continue; the order list shows the order waiting for the
 * top-up, and tapping it resumes at step five.
 */
@RunWith(RobolectricTestRunner.class)
public class SuctionOrderListTest {

    @Test
    public void debitedOrderIsListedAndResumed() {
        StandInBackend.start();
        // First run, with the same steps as SuctionCardTest until the card is empty; the phone
        // card is never topped up here.
        SuctionScreens.toStepThree();
        SuctionScreens.tap(2300);
        Phone.tap(SuctionScreens.next().findViewById(R.id.btn_next));
        SuctionScreens.next();
        SuctionScreens.tap(null);
        assertTrue(SuctionScreens.waitFor(() -> com.welrator.coband.host.NfcTap.card().balance() == 0));

        // Second run on the debited card: tap(null) keeps that card, so the read meets the open
        // order and a dialog appears.
        SuctionScreens.toStepThree();
        SuctionScreens.tap(null);
        assertTrue(SuctionScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        // Confirming opens the order list screen, which next() builds.
        clickText(ShadowDialog.getLatestDialog(), "确认");
        SuctionCardOrderListActivity list = (SuctionCardOrderListActivity) SuctionScreens.next();
        ListView rows = list.findViewById(R.id.list_order);
        // The list fills from the backend on another thread, so the wait for a non-empty adapter
        // comes before the exact count.
        assertTrue(SuctionScreens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
        assertEquals(1, rows.getAdapter().getCount());
        // Exactly one order is listed, the one from the first run, and its row data carries status
        // "20".
        assertEquals("20", ((SuctionCardOrderInfo) rows.getAdapter().getItem(0)).status);

        Phone.tap(rows.getChildAt(0));
        assertTrue(SuctionScreens.next() instanceof SuctionCardStepFiveActivity);
    }

    /**
     * Taps the first view in the dialog's window whose text matches. With no match, found.get(0)
     * throws IndexOutOfBoundsException.
     */
    private static void clickText(Dialog dialog, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        Phone.tap(found.get(0));
    }
}

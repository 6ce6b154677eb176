/*
 * Walks one suction through the screens with SuctionScreens. It checks the text on step four, then
 * the card after the tap on step five.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dallanex.qingdaonfc.lib.R;
import com.welrator.coband.host.NfcTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * Suction. The card read at step three is verified against its face number and step four
 * shows its face number and balance; the tap at step five debits the whole balance with the issuer's MAC1 and
 * confirms it. The phone here has no NFC card of its own (no eSE, no wallet), so the top-up of the
 * phone card is where the job ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SuctionCardTest {

    @Test
    public void wholeBalanceLeavesTheCard() {
        StandInBackend.start();
        SuctionScreens.toStepThree();
        // A new card with balance 2300 is shown on step four as "23.00", which is the balance
        // divided by 100 with two decimals.
        SuctionScreens.tap(2300);
        Activity four = SuctionScreens.next();
        assertEquals("23.00", ((TextView) four.findViewById(R.id.card_balance)).getText().toString());
        // The face number ends in 6303, the digits toStepThree types.
        assertEquals("0001000771916303", ((TextView) four.findViewById(R.id.card_no)).getText().toString());

        Phone.tap(four.findViewById(R.id.btn_next));
        Activity five = SuctionScreens.next();
        assertTrue(five instanceof SuctionCardStepFiveActivity);
        // Passing null keeps the same card in hand for the debit.
        SuctionScreens.tap(null);

        // The network answers on other threads, so the test waits up to 10 s for the balance to
        // reach 0.
        assertTrue(SuctionScreens.waitFor(() -> NfcTap.card().balance() == 0));
    }
}

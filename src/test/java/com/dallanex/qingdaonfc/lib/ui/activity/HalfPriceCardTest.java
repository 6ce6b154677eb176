/*
 * Runs the whole type 5 flow from one tap. The result is read both off the simulated card in
 * NfcTap and off the event JS receives.
 */
package com.dallanex.qingdaonfc.lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrator.coband.host.NfcTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInBackend;

/**
 * An elderly card's change to a free card, in one tap: the purse balance is refunded, the
 * card is upgraded to the free kind, and the free card gets its allowance, which JS is told of.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfPriceCardTest {

    @Test
    public void refundUpgradeAndAllowanceInOneTap() throws Exception {
        StandInBackend.start();
        WriteCardScreens.openWriteCard("{\"cardId\":\"3150000100077191\",\"cardType\":5}");

        // The 1200 on the new card is refunded to zero, so the 10000 in the event is the allowance
        // and not any part of the old balance.
        WriteCardScreens.tap(1200, "HalfCardRefundSuccess");

        assertEquals(0, NfcTap.card().balance());
        assertEquals("0300", NfcTap.card().kind());
        String event = String.valueOf(WriteCardScreens.lastEventToJs("HalfCardRefundSuccess"));
        assertTrue(event, event.contains("\"balance\":\"10000\""));
    }
}

/*
 * Drives the type 7 refund from one tap, then checks the card and the refund event JS receives.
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
 * A normal card's balance refund. From the write-card screen (card type 7) the held card's
 * whole balance is debited with the issuer's MAC1, the card's MAC2 is confirmed, and JS hears of the
 * refund; the next read shows an empty card.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalCardRefundTest {

    @Test
    public void refundDebitsTheWholeBalanceAndTellsJs() throws Exception {
        StandInBackend.start();
        WriteCardScreens.openWriteCard("{\"cardId\":\"3150000100077191\",\"cardType\":7}");

        // The new card starts at 1500, and the whole of it must be debited, so the card reads 0
        // afterwards.
        WriteCardScreens.tap(1500, "HalfCardRefundSuccess");

        assertEquals(0, NfcTap.card().balance());
        String event = String.valueOf(WriteCardScreens.lastEventToJs("HalfCardRefundSuccess"));
        // The event must name the card number and carry a serial number beginning with RF; no
        // other field is checked.
        assertTrue(event, event.contains("\"seriaNo\":\"RF") && event.contains("3150000100077191"));
    }
}

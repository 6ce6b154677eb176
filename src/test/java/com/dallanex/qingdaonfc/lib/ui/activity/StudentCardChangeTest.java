/*
 * Drives the type 6 change from one tap, then checks the card's kind, its balance and the event JS
 * receives.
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
 * A normal card becomes a student card. The write-card screen (card type 6) sends the card's
 * issuer file, writes the kind the issuer sends back and confirms it with the file read after the
 * write; the balance stays.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentCardChangeTest {

    @Test
    public void cardKindChangesAndBalanceStays() throws Exception {
        StandInBackend.start();
        WriteCardScreens.openWriteCard("{\"cardId\":\"3150000100077191\",\"cardType\":6}");

        // A balance of 800 on the new card tells a kind change apart from a debit, because the
        // card must still hold 800 afterwards.
        WriteCardScreens.tap(800, "HalfCardRefundSuccess");

        assertEquals("0200", NfcTap.card().kind());
        assertEquals(800, NfcTap.card().balance());
        String event = String.valueOf(WriteCardScreens.lastEventToJs("HalfCardRefundSuccess"));
        // Only the TC prefix of the serial number is checked in the event.
        assertTrue(event, event.contains("\"seriaNo\":\"TC"));
    }
}

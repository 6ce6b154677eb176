/*
 * Checks that the allowance depends on the card's kind. The same card is tapped on the type 1
 * screen before its change, then taken through the type 5 change, then tapped on the type 1 screen
 * again.
 */
package com.dallanex.qingdaonfc.lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInBackend;

/**
 * A free card's allowance. A normal card is refused; once the issuer has made the card a
 * free card (the elderly-card change), the write-card screen (card type 1) writes the allowance
 * the issuer sends and the user sees "充值成功".
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCardRechargeTest {

    @Test
    public void onlyAFreeCardGetsTheAllowance() throws Exception {
        StandInBackend.start();
        WriteCardScreens.openWriteCard("{\"cardId\":\"3150000100077191\",\"cardType\":1}");
        WriteCardScreens.tap(300, "EntityCardBalanceChange");
        // The first tap brings a new card with balance 300, and no allowance event reaches JS for
        // it.
        assertEquals(null, WriteCardScreens.lastEventToJs("EntityCardBalanceChange"));

        WriteCardScreens.openWriteCard("{\"cardId\":\"3150000100077191\",\"cardType\":5}");
        // Passing null keeps the card already held, so the type 5 change and the write after it
        // act on the card from the first tap.
        WriteCardScreens.tap(null, "HalfCardRefundSuccess");
        WriteCardScreens.openWriteCard("{\"cardId\":\"3150000100077191\",\"cardType\":1}");
        WriteCardScreens.tap(null, "EntityCardBalanceChange");

        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(WriteCardScreens.lastEventToJs("EntityCardBalanceChange")).equals("10000"));
    }
}

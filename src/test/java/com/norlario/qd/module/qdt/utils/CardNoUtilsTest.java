package com.norlario.qd.module.qdt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Card face number and card id forms used by the handheld-recharge scan. */
@RunWith(RobolectricTestRunner.class)
public class CardNoUtilsTest {

    @Test
    public void faceNumberIsBodyPlusFourCheckDigits() {
        assertEquals("0000000000001777", CardNoUtils.getCardNo("2660000000000000"));
        // a second call starts from zeroed sums
        assertEquals("0000000000001777", CardNoUtils.getCardNo("9999000000000000"));
        assertEquals("123", CardNoUtils.getCardNo("123"));
    }

    @Test
    public void cardIdAndAsnForms() {
        assertEquals("2660123456789012", CardNoUtils.getCardId("1234567890120000"));
        assertEquals("1234567800000255", CardNoUtils.getCardAsn2CardId("12345678000000FF"));
    }

    @Test
    public void asnSerialOf80000000OrMoreConverts() {
        assertEquals("123456782596069104", CardNoUtils.getCardAsn2CardId("123456789ABCDEF0"));
    }
}

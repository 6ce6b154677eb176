/*
 * Only getCardAsn2CardId computes anything; the other two delegate or strip spaces.
 */
package com.dallanex.qingdaonfc.lib.utils;

/**
 * Card numbers: the card's application serial number (ASN, 16 hex characters) becomes the card id
 * (first 8 characters kept, last 8 as a decimal of at least 8 digits); the number printed on the
 * card face is the card id's last 12 characters and 4 check digits (the qdt part's CardNoUtils).
 */
public class CardNoUtils {

    public static String getCardAsn2CardId(String cardAsn) {
        if (cardAsn == null || cardAsn.length() < 16) {
            return cardAsn;
        }
        // Example: ASN "1234567800000064" has hex tail "00000064" = 100, padded to "00000100", so
        // the id is "1234567800000100". A tail above 99999999 gives 9 or 10 digits that stay
        // unpadded, and a non-hex tail throws NumberFormatException.
        String cardId2 = String.valueOf(Long.parseLong(cardAsn.substring(8, 16), 16));
        return cardAsn.substring(0, 8) + DataSwitch.LPad00(cardId2, 8);
    }

    //卡面号
    public static String getCardNo(String cardId) {
        return com.norlario.qd.module.qdt.utils.CardNoUtils.getCardNo(cardId);
    }

    //手机卡的逻辑卡号去掉空格即卡号
    public static String getCardId(String logicCardNo) {
        return logicCardNo == null ? null : logicCardNo.replace(" ", "");
    }
}

/*
 * Thin pass-throughs: getCardNo goes to CardNoUtils, and getCardKind only turns null into "" so
 * that callers can concatenate it.
 */
package com.dallanex.qingdaonfc.lib.utils;

/**
 * Card helpers used by the recharge and suction screens.
 */
public class CommUtils {

    public static String getCardNo(String cardId) {
        return CardNoUtils.getCardNo(cardId);
    }

    //卡类型(主类型+子类型)，空时为""
    public static String getCardKind(String cardKind) {
        return cardKind == null ? "" : cardKind;
    }
}

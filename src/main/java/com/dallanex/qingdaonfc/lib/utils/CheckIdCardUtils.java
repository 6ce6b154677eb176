/*
 * The constructor normalizes the number once (trimmed, upper-cased, null as empty). validate then
 * runs the pattern, date and checksum tests in that order and stops at the first failure.
 */
package com.dallanex.qingdaonfc.lib.utils;

/**
 * Checks an 18-digit Chinese id card number: digits, a real birth date and the check character
 * (GB 11643 weights, mod 11).
 */
public class CheckIdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String cardNo;

    public CheckIdCardUtils(String cardNo) {
        this.cardNo = cardNo == null ? "" : cardNo.trim().toUpperCase();
    }

    public boolean validate() {
        if (!cardNo.matches("\\d{17}[\\dX]")) {
            return false;
        }
        String birth = cardNo.substring(6, 14);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as month 13 or February 30 instead of
        // rolling them over.
        format.setLenient(false);
        try {
            format.parse(birth);
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (cardNo.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight. If the sum is, say, 68, then 68
        // % 11 = 2, and the last character must be 'X'.
        return CHECKS[sum % 11] == cardNo.charAt(17);
    }
}

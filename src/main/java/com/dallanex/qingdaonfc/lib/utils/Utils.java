package com.dallanex.qingdaonfc.lib.utils;

/**
 * Amount and byte helpers shared by the card readers.
 */
public class Utils {

    public static String yuan2Fen(String yuan) {
        return MoneyUtils.yuan2Fen(yuan);
    }

    public static String fen2Yuan(String fen) {
        return MoneyUtils.fen2Yuan(fen);
    }

    public static String bytesToHexString(byte[] bytes) {
        return TransportUtils.bytesToHexString(bytes);
    }
}

package com.dallanex.qingdaonfc.lib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

/**
 * Field readers for the transit card files, the same layouts the card requests use: the basic
 * file 0015 (issuer 0-1, city 2-3, industry 4-5, RFU 6-7, enabled 8, version 9, city 10-11, ASN
 * 12-19, start 20-23, end 24-27, main kind 28, sub kind 29), balances (4 bytes + SW) and trade
 * records (no 0-1, overdraft 2-4, amount 5-8, type 9, terminal 10-15, date 16-19, time 20-22).
 */
public class QZDUtils {

    //吸卡要求手机能读写NFC
    public static boolean isSupportSutionCard(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)
                && NfcAdapter.getDefaultAdapter(activity) != null;
    }

    //余额(分)，带状态字
    public static String toBalance(byte[] result) {
        int balance = TransportUtils.bytesToInt(TransportUtils.stripSW1SW2(result));
        if (balance > 100000 || balance < -100000) {
            balance = balance - Integer.MIN_VALUE;
        }
        return toAmount(balance);
    }

    public static String toAmount(int amount) {
        return String.valueOf(amount);
    }

    public static String toCardAsnForJn(byte[] result) {
        return TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(result)).substring(24, 40);
    }

    public static String getCityCode(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(4, 8);
    }

    public static String getVersion(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(18, 20);
    }

    public static String getEndDate(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(48, 56);
    }

    public static String getCardMainKind(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(56, 58);
    }

    public static String getCardSubKind(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(58, 60);
    }

    public static String getDeposit(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(14, 16);
    }

    //圈存PIN：卡号前12位与密钥逐位相加取模10
    public static String makeRldPin(String cardNo) {
        char[] key = "4163958262438749".toCharArray();
        char[] no = cardNo.toCharArray();
        char[] p = new char[12];
        for (int i = 0; i < 12; i++) {
            p[i] = (char) ((no[i] - 0x30 + key[i] - 0x30) % 10 + 0x30);
        }
        return String.valueOf(p);
    }

    //读记录 00B2 sn p2 17
    public static String toApdu(int sn, byte p2) {
        byte[] apdu = {(byte) 0x00, (byte) 0xB2, (byte) sn, p2, (byte) 0x17};
        return TransportUtils.bytesToHexString(apdu);
    }

    public static String toTradeNo(byte[] rsp) {
        return String.valueOf(TransportUtils.bytesToInt(rsp, 0, 2));
    }

    public static String toOverdraft(byte[] rsp) {
        return String.valueOf(TransportUtils.bytesToInt(rsp, 2, 3));
    }

    public static String toTradeType(byte[] rsp) {
        return rsp[9] == 0x06 || rsp[9] == 0x09 ? "2" : "1";
    }

    public static String toTerminalNo(byte[] rsp) {
        return TransportUtils.bytesToHexString(rsp, 10, 6);
    }

    public static String toDate(byte[] rsp) {
        return String.format("%02X%02X%02X%02X", rsp[16], rsp[17], rsp[18], rsp[19]);
    }

    public static String toTime(byte[] rsp) {
        return String.format("%02X%02X%02X", rsp[20], rsp[21], rsp[22]);
    }

    public static String toTimeWithoutSecond(byte[] rsp) {
        return String.format("%02X%02X", rsp[20], rsp[21]);
    }
}

/*
 * Base for card commands run through a BaseApduExecutor: a subclass implements run to send APDUs
 * and builds an ApduResponse from the replies. The helpers decode replies by checking status
 * words, reading a balance and cutting fixed fields out of a reply's hex string, where each byte
 * takes two characters, so chars 24 to 40 are bytes 12 to 19. getCardId and getCardId2 turn a
 * 16-character card ASN into the card number.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;

public abstract class ApduRequest {

    protected static final String TAG = "ApduRequest";

    /**
     * Accepts 9000 or any status whose SW1 is 61, which in ISO 7816 means more response bytes are
     * waiting; anything else throws with the reply hex as message. checkSW1SW2 applies the same
     * rule as a boolean.
     */
    protected void checkError(byte[] result) throws Exception {
        if ((TransportUtils.getSW1SW2(result) != 0x9000) && (TransportUtils.getSW1(result) != 0x61)) {
            throw new Exception(TransportUtils.bytesToHexString(result));
        }

    }

    protected boolean checkSW1SW2(byte[] result) throws Exception {
        return (TransportUtils.getSW1SW2(result) == 0x9000) || (TransportUtils.getSW1(result) == 0x61);
    }

    public abstract ApduResponse run(BaseApduExecutor executor) throws Exception;

    /**
     * Pads a single character to two, so "5" becomes "05"; an empty string or one of two or more
     * characters comes back unchanged.
     */
    protected String Lpad0(String info) {
        if (info.length() <= 0)
            return info;
        if (info.length() >= 2)
            return info;
        return "0" + info;
    }

    protected String toBalance(byte[] result) {
        int balance = TransportUtils.bytesToInt(TransportUtils.stripSW1SW2(result));

        // Outside plus or minus 100000, subtracting Integer.MIN_VALUE flips the top bit in
        // wrapping int arithmetic, so an int of 0x800003E8 becomes 1000.
        if (balance > 100000 || balance < -100000) {
            balance = balance - Integer.MIN_VALUE;
        }

        return toAmount(balance);
    }

    protected String toAmount(int amount) {
        return String.valueOf(amount);
    }

    protected String toCardAsnForJn(byte[] result) {
        // The status word is stripped first; chars 24 to 40 are the same 8 bytes getCardAsn reads,
        // so the reply needs at least 20 data bytes or substring throws.
        return TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(result)).substring(24, 40);
    }

    protected String getCardId(String cardasn) {
        // The first 8 hex characters stay as they are and the last 8 become decimal through
        // getCardId2, so a 16-character ASN gives a card number of 16 to 18 characters.
        String cardId1 = cardasn.substring(0, 8);
        LogUtils.e("cardId1" + cardId1);
        String cardId2 = cardasn.substring(8, 16);
        LogUtils.e("cardId2:" + cardId2);
        String cardId = cardId1 + getCardId2(cardId2);
        LogUtils.e("getCardId2：" + getCardId2(cardId2));

        return cardId;
    }

    protected String getCardId2(String s) {
        // Values up to FFFFFFFF are read as unsigned. For example, "000001F4" parses to 500
        // and pads to "00000500"; large values can yield up to 10 digits.
        String cardid = String.valueOf(Long.parseLong(s, 16));
        LogUtils.e("cardid:" + cardid);
        if (cardid.length() < 8) {
            int a = 8 - cardid.length();
            for (int k = 0; k < a; k++)
                cardid = "0" + cardid;
        }
        return cardid;
    }

    //卡子类型
    protected String getCardSubKind(byte[] result) {
        // These getters slice the unstripped reply; offsets count from the start, so the trailing
        // status word does not shift them, but the reply must reach the end offset, here 30 bytes.
        return TransportUtils.bytesToHexString(result).substring(58, 60);
    }

    //卡主类型
    protected String getCardMainKind(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(56, 58);
    }

    //卡的到期日期
    protected String getEndDate(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(48, 56);
    }

    //卡的开始日期
    protected String getStartDate(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(40, 48);
    }

    protected String getCardAsn(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(24, 40);
    }

    protected String getCityCode2(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(20, 24);
    }

    protected String getVersion(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(18, 20);
    }

    protected String isEnabled(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(16, 18);
    }

    protected String getRFU(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(12, 16);
    }

    protected String getIndustryCode(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(8, 12);
    }

    protected String getCityCode(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(4, 8);
    }

    protected String getPublishCode(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(0, 4);
    }

    protected String getDeposit(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(14, 16);
    }

    protected String getCardNos(byte[] result) {
        return TransportUtils.bytesToHexString(result).substring(14, 16);
    }

    protected String getSeId(byte[] result) {
        // The status word is stripped, and each remaining byte goes through TransportUtils.bswap
        // before the result is hex-encoded.
        byte[] seIds = TransportUtils.stripSW1SW2(result);
        byte[] bSbs = new byte[seIds.length];
        for (int i = 0; i < seIds.length; i++) {
            bSbs[i] = TransportUtils.bswap(seIds[i]);
        }
        return TransportUtils.bytesToHexString(bSbs);
    }

}

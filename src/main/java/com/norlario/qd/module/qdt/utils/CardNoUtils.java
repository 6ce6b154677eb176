/*
 * Turns a 16-character card string into a different 16-character card number, and converts an
 * ASN-style number into a card id. getCardNo drops the first four characters, keeps the other
 * twelve digits as the body, and appends four check digits. Each check digit is taken from its own
 * digit-to-weight table: the weights are summed, M is added and the total is reduced mod 9. The
 * running sums, weights and the body live in static fields shared by every call, and only the sums
 * are zeroed, at the end of the 16-character branch. getCardAsn2CardId keeps the first eight
 * characters and rewrites the next eight from hex to padded decimal through getCardId2.
 */
package com.norlario.qd.module.qdt.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

/**
 * @package :com.norlario.qd.module.qdt.utils
 * @description : 卡号规则计算
 */
public class CardNoUtils {

    /**
     * Offset added to each weighted sum before the mod 9. Because 31 % 9 is 4, it shifts every
     * check digit by 4 before wrapping.
     */
    public static final int M = 31;
    //主要用的变量
    private static String cardNumber;
    private static String cardBody;
    private static String currentDigit;
    //每位的权重值
    private static int weight1, weight2, weight3, weight4;
    //每位的求和值
    private static int sum1, sum2, sum3, sum4;
    //每位的校验码
    private static int check1, check2, check3, check4;
    private static String ces;

    /**
     * 获取卡号
     */
    public static String getCardNo(String anCardNo) {
        LogUtils.i("开始计算卡号" + anCardNo);
        // Null and empty input come back unchanged. Any length other than 16 also skips the
        // algorithm and is returned as given.
        if (TextUtils.isEmpty(anCardNo)) {
            return anCardNo;
        }
        //begin算法
        if (16 == anCardNo.length()) {
            // Characters 4 through 15 form the 12-digit body. The first four input characters play
            // no part in the result.
            cardBody = anCardNo.substring(4, 16);
            char[] charArray = cardBody.toCharArray();
            //计算第一位
            for (int i = 0; i < charArray.length; i++) {
                currentDigit = String.valueOf(charArray[i]);
                switch (currentDigit) {
                    case "0":
                        weight1 = 5;
                        break;
                    case "1":
                        weight1 = 7;
                        break;
                    case "2":
                        weight1 = 10;
                        break;
                    case "3":
                        weight1 = 4;
                        break;
                    case "4":
                        weight1 = 4;
                        break;
                    case "5":
                        weight1 = 7;
                        break;
                    case "6":
                        weight1 = 9;
                        break;
                    case "7":
                        weight1 = 14;
                        break;
                    case "8":
                        weight1 = 17;
                        break;
                    case "9":
                        weight1 = 13;
                        break;
                    default:
                        System.out.println("传入的cardno有误，请检查");
                        break;
                }
                // The default case does not set the weight. A non-digit character therefore prints
                // a message and adds whichever weight the previous character left, or the value
                // from an earlier call.
                sum1 += weight1;
            }
            // Check digits are always in 0..8. For example, a body of twelve "0"s gives sum1 = 12
            // * 5 = 60, and (60 + 31) % 9 = 1. The later tables turn the same body into 7, 7 and
            // 7, so the card number becomes the body followed by "1777".
            check1 = (sum1 + M) % 9;
            System.out.println("第一位校验码:" + check1);
            //计算第2位
            for (int i = 0; i < charArray.length; i++) {
                currentDigit = String.valueOf(charArray[i]);
                switch (currentDigit) {
                    case "0":
                        weight2 = 4;
                        break;
                    case "1":
                        weight2 = 9;
                        break;
                    case "2":
                        weight2 = 3;
                        break;
                    case "3":
                        weight2 = 6;
                        break;
                    case "4":
                        weight2 = 11;
                        break;
                    case "5":
                        weight2 = 7;
                        break;
                    case "6":
                        weight2 = 11;
                        break;
                    case "7":
                        weight2 = 16;
                        break;
                    case "8":
                        weight2 = 8;
                        break;
                    case "9":
                        weight2 = 15;
                        break;
                    default:
                        System.out.println("传入的cardno有误，请检查");
                        break;
                }
                sum2 += weight2;
            }
            // The second pass reads the same 12 characters again but uses its own weight table and
            // sum. The four passes are independent and could run in any order.
            check2 = (sum2 + M) % 9;
            System.out.println("第二位校验码:" + check2);
            //计算第3位
            for (int i = 0; i < charArray.length; i++) {
                currentDigit = String.valueOf(charArray[i]);
                switch (currentDigit) {
                    case "0":
                        weight3 = 1;
                        break;
                    case "1":
                        weight3 = 8;
                        break;
                    case "2":
                        weight3 = 4;
                        break;
                    case "3":
                        weight3 = 9;
                        break;
                    case "4":
                        weight3 = 12;
                        break;
                    case "5":
                        weight3 = 10;
                        break;
                    case "6":
                        weight3 = 15;
                        break;
                    case "7":
                        weight3 = 10;
                        break;
                    case "8":
                        weight3 = 12;
                        break;
                    case "9":
                        weight3 = 9;
                        break;
                    default:
                        System.out.println("传入的cardno有误，请检查");
                        break;
                }
                sum3 += weight3;
            }
            check3 = (sum3 + M) % 9;
            System.out.println("第三位校验码:" + check3);
            //计算第4位
            for (int i = 0; i < charArray.length; i++) {
                currentDigit = String.valueOf(charArray[i]);
                switch (currentDigit) {
                    case "0":
                        weight4 = 7;
                        break;
                    case "1":
                        weight4 = 10;
                        break;
                    case "2":
                        weight4 = 2;
                        break;
                    case "3":
                        weight4 = 6;
                        break;
                    case "4":
                        weight4 = 5;
                        break;
                    case "5":
                        weight4 = 7;
                        break;
                    case "6":
                        weight4 = 12;
                        break;
                    case "7":
                        weight4 = 15;
                        break;
                    case "8":
                        weight4 = 12;
                        break;
                    case "9":
                        weight4 = 14;
                        break;
                    default:
                        System.out.println("传入的cardno有误，请检查");
                        break;
                }
                sum4 += weight4;
            }
            check4 = (sum4 + M) % 9;
            System.out.println("第四位校验码:" + check4);
            //组装生成的卡号
            cardNumber = cardBody + check1 + check2 + check3 + check4;
            //归零
            sum1 = 0;
            // The sums are static, so without this reset the next call would carry on from this
            // card's totals. The weight fields are not reset.
            sum2 = 0;
            sum3 = 0;
            sum4 = 0;
            System.out.println("卡面号:" + cardNumber);
            // The output is 12 body digits plus four single-digit checks, so it is 16 characters,
            // the same length as the input.
            anCardNo = cardNumber;
        }
        return anCardNo;
    }

    /**
     * There is no empty check here, unlike getCardNo. For 16-character input, the last four
     * characters are dropped and "2660" is put in front of the first twelve, so "123456789012ABCD"
     * becomes "2660123456789012".
     */
    public static String getCardId(String anCardNo) {
        LogUtils.i("开始计算卡号" + anCardNo);

        //begin算法
        if (16 == anCardNo.length()) {
            cardBody = anCardNo.substring(0, 12);
            cardNumber = "2660" + cardBody;
            anCardNo = cardNumber;
        }
        return anCardNo;
    }

    /**
     * The input needs at least 16 characters or substring throws. Anything after index 16 is
     * ignored.
     */
    public static String getCardAsn2CardId(String anCardNo) {
        String cardId1 = anCardNo.substring(0, 8);
        LogUtils.i("cardId1" + cardId1);
        String cardId2 = anCardNo.substring(8, 16);
        LogUtils.i("cardId2:" + cardId2);
        // The first half is copied as-is, and only the second half is converted. getCardId2 runs a
        // second time just for the log line below, which gives the same result.
        String realCardId = cardId1 + getCardId2(cardId2);
        LogUtils.i("getCardId2：" + getCardId2(cardId2));
        return realCardId;
    }

    /**
     * Converts the hex string to its decimal text. For example, "0000001A" gives "26", which the
     * loop pads to "00000026".
     */
    public static String getCardId2(String anCardNo) {
        // The string is read as base-16. Non-hex characters throw
        // NumberFormatException.
        String cardId2 = String.valueOf(Long.parseLong(anCardNo, 16));
        LogUtils.i("cardid:" + cardId2);
        // Padding happens only when the value is shorter than eight digits. Eight hex digits can
        // reach FFFFFFFF = 4294967295, so the result may be up to ten digits long and is never cut
        // down.
        if (cardId2.length() < 8) {
            int tne = 8 - cardId2.length();
            for (int i = 0; i < tne; i++) {
                cardId2 = "0" + cardId2;
            }
        }
        return cardId2;
    }

}

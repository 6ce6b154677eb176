/*
 * Holds transit card data that Gson fills from a platform service response. The alternate keys in
 * SerializedName let several JSON spellings map to the same field. The getters adjust values as
 * they are read: the card number by the configured app code, and the balance and validity date by
 * device brand.
 */
package com.elterix.transit.oem.card;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elterix.transit.Transit;
import com.elterix.transit.oem.CoreUtils;

import java.math.BigDecimal;
import java.util.List;

public class Card {
    /**
     * This is a boxed Double, so a response without a balance makes getBalance throw a
     * NullPointerException on unboxing.
     */
    private Double balance;
    @SerializedName(value = "cardNo", alternate = "card_number")
    private String cardNo;
    private String logicCardNo;
    @SerializedName(value = "tradeRecords", alternate = {"transRecords", "trade_list"})
    private List<TradeRecord> tradeRecords;
    @SerializedName(value = "validityDate", alternate = {"validateDate", "validity"})
    private String validityDate;


    /**
     * Null or empty input comes back unchanged. App code 1575 drops the first three digits, so
     * 310123 gives 123. App code 0532 drops only the leading 0, so 0310123 gives 310123.
     */
    private static String formatCardNo(String orgCardNo){

        // The app code is read before the empty check, so the configuration is consulted even for
        // empty input.
        String appCode = Transit.getConfiguration().getAppCode();

        if ( TextUtils.isEmpty(orgCardNo) )
            return orgCardNo;

        // For some app codes the card number carries an extra prefix that has to be stripped
        int startIndex = 0;
        if ( appCode.equals("1575") && orgCardNo.startsWith("310") ) {
            startIndex = 3;
            return orgCardNo.substring(startIndex);
        } else  if ( appCode.equals("0532") && orgCardNo.startsWith("0310") ) {
            startIndex = 1;
            return orgCardNo.substring(startIndex);
        }

        return orgCardNo;
    }

    /**
     * Vivo and Huawei scale the balance by 100. Huawei does it through a BigDecimal built from the
     * decimal text, so 1.15 gives exactly 115. Other brands truncate the stored value as it is, so
     * 1250.0 gives 1250.
     */
    public int getBalance() {

        if ( CoreUtils.isVivo() ) {
            return Double.valueOf(this.balance * 100).intValue();
        }else if ( CoreUtils.isHuawei() ){
            return new BigDecimal(String.valueOf(this.balance)).multiply(new BigDecimal(String.valueOf(100))).intValue();
        } else{
            return this.balance.intValue();
        }
    }

    public String getCardNo() {
        return formatCardNo(cardNo);
    }

    public String getLogicCardNo() {
        return logicCardNo;
    }

    public List<TradeRecord> getTradeRecords() {
        return tradeRecords;
    }

    /**
     * On Huawei every backslash and slash is removed, so 2030/12/31 becomes 20301231. The stripped
     * value is written back into the field, so later calls return it without doing the work again.
     */
    public String getValidityDate() {
        if (CoreUtils.isHuawei()) {
            // 所有的"\"和"/"都去掉
            if ( !TextUtils.isEmpty(validityDate) ) {
                validityDate = validityDate.replaceAll("\\\\","");
                validityDate = validityDate.replaceAll("/","");
            }

        }
        return validityDate;
    }
}

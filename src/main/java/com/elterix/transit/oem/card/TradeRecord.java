/*
 * Holds one card transaction that Gson builds from wallet JSON, and turns its raw fields into
 * values that read the same on every device. Each field accepts several alternate key names. Every
 * getter or type check asks CoreUtils which device it is running on, and that answer decides how
 * the amount, the date and the type code are read.
 */
package com.elterix.transit.oem.card;

import com.google.gson.annotations.SerializedName;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.oem.CoreUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TradeRecord {
    /**
     * Gson fills this field from whichever listed key is present, and writes it back out under the
     * primary name.
     */
    @SerializedName(value = "tradeAmount", alternate = {"transAmount", "priceAmount", "transaction_amount"})
    private String tradeAmount; // 交易金额
    @SerializedName(value = "tradeDate", alternate = {"transDate", "transaction_time"})
    private String tradeDate; // 交易日期
    @SerializedName(value = "tradeTime", alternate = "transTime")
    private String tradeTime; // 交易时间
    /**
     * If no listed key is present, the int stays 0, which neither isConsumeType nor isRechargeType
     * matches on any branch.
     */
    @SerializedName(value = "tradeType", alternate = {"transType", "transaction_type"})
    private int tradeType; // 交易类型

    /**
     * @return 返回交易金额，单位：分
     */
    public int getTradeAmount() {
        // Under isHuawei the amount is read as a decimal and multiplied by 100, so "12.34" gives
        // 1234, while "0.005" gives 0 because intValue drops the fraction.
        if (CoreUtils.isHuawei()) {
            return new BigDecimal(tradeAmount).multiply(new BigDecimal(100)).intValue();
        }
        // Other devices must send a whole-number string such as "1234", otherwise parseInt throws
        // NumberFormatException.
        return Integer.parseInt(tradeAmount);
    }

    /**
     * @return 返回交易时间，魅族以外的设备转换为 yyyy-MM-dd HH:mm:ss 格式
     */
    public String getTradeDate() {
        // Under isMeizu the raw string is returned untouched, without parsing.
        if (CoreUtils.isMeizu()) {
            return tradeDate;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
            Date parse = simpleDateFormat.parse(tradeDate);
            // The pattern is switched only after parsing, so the same formatter instance reads the
            // input and then writes the yyyy-MM-dd HH:mm:ss output.
            simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
            if (parse != null) {
                return simpleDateFormat.format(parse);
            }
        } catch (ParseException e) {
            // A parse failure is only logged, and the raw string is returned below instead.
            TransitLogger.e(e.getMessage(), e);
        }
        return tradeDate;
    }

    public int getTradeType() {
        return tradeType;
    }

    /**
     * Branches are tried in order and the first matching device decides. Code 11 means consumption
     * on most branches, 1 under isXiaomi and 2 under isMeizu, and devices that match no branch get
     * false.
     */
    public boolean isConsumeType() {
        if (CoreUtils.isOppo()) {
            return tradeType == 11;
        }
        if (CoreUtils.isVivo()) {
            return tradeType == 11;
        }
        if (CoreUtils.isXiaomi()) {
            return tradeType == 1;
        }
        if (CoreUtils.isHonor()) {
            return tradeType == 11;
        }
        if (CoreUtils.isHuawei()) {
            return tradeType == 11;
        }
        if (CoreUtils.isSamsung()) {
            return tradeType == 11;
        }
        if (CoreUtils.isMeizu()) {
            return tradeType == 2;
        }
        return false;
    }

    /**
     * This mirrors isConsumeType: code 10 means recharge on most branches, 2 under isXiaomi and 1
     * under isMeizu. As a result, on any one device a record is never both consumption and
     * recharge.
     */
    public boolean isRechargeType() {
        if (CoreUtils.isOppo()) {
            return tradeType == 10;
        }
        if (CoreUtils.isVivo()) {
            return tradeType == 10;
        }
        if (CoreUtils.isXiaomi()) {
            return tradeType == 2;
        }
        if (CoreUtils.isHonor()) {
            return tradeType == 10;
        }
        if (CoreUtils.isHuawei()) {
            return tradeType == 10;
        }
        if (CoreUtils.isSamsung()) {
            return tradeType == 10;
        }
        if (CoreUtils.isMeizu()) {
            return tradeType == 1;
        }
        return false;
    }
}

/*
 * Holds transit-card limits and fees that Gson reads from JSON. The three limit fields also accept
 * camelCase alternate keys, while the fee fields accept only their snake_case keys. The promotion
 * flag decides which issue-card fee the derived getters report. The string "1" selects the
 * promotion card fee and anything else, including a missing flag, selects the normal fee.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

public class TransactionAmt {

    /**
     * 余额上限
     */
    @SerializedName(value = "maximum_balance", alternate = "maximumBalance")
    private int maximumBalance;

    /**
     * 单笔最小圈存额限制
     */
    @SerializedName(value = "minimum_single_amount", alternate = "minimumSingleAmount")
    private int minimumSingleAmount;

    /**
     * 单笔最大圈存额限制
     */
    @SerializedName(value = "maximum_single_amount", alternate = "maximumSingleAmount")
    private int maximumSingleAmount;

    /**
     * 正常发卡金额（单位为分）
     */
    @SerializedName("normal_card_fee")
    private int normalCardFee;
    /**
     * 正常充值金额
     */
    @SerializedName("normal_topup_fee")
    private int[] normalTopupFee;
    /**
     * 正常转到银行金额
     */
    @SerializedName("normal_shiftout_fee")
    private int normalShiftoutFee;
    /**
     * 正常转入金额
     */
    @SerializedName("normal_shiftin_fee")
    private int normalShiftinFee;
    /**
     * 是否优惠业务
     */
    @SerializedName("promotion_flag")
    private String promotionFlag;

    /**
     * 待支付优惠卡价格(单位为分)
     */
    @SerializedName("promotion_card_fee")
    private int promotionCardFee;

    /**
     * 待支付优惠金额
     */
    @SerializedName("promotion_topup_fee")
    private int[] promotionTopupFee;

    /**
     * 待支付优惠金额转银行卡
     */
    @SerializedName("promotion_shiftout_fee")
    private int promotionShiftoutFee;
    /**
     * 优惠金额转入银行卡
     */
    @SerializedName("promotion_shiftin_fee")
    private int promotionShiftinFee;

    /**
     * 发卡是否优惠
     */
    public boolean isIssueCardOnPromotion() {
        // Calling equals on the literal means a null flag gives false without throwing. Only the
        // exact string "1" counts, so "0", " 1" and null all mean no promotion.
        return "1".equals(promotionFlag);
    }

    /**
     * 发卡费用
     */
    public int getIssueCardFee() {
        // Example: normal 2000 and promotion 1500 with flag "1" returns 1500. With any other flag
        // it returns 2000.
        return isIssueCardOnPromotion() ? promotionCardFee : normalCardFee;
    }

    /**
     * 发卡费用优惠金额
     */
    public int getDiscount() {
        // The result is normal minus promotion and is not clamped, so it is negative if the
        // promotion fee is higher. It is 0 whenever the flag is not "1", even if the two fees
        // differ.
        return isIssueCardOnPromotion() ? (normalCardFee - promotionCardFee) : 0;
    }

    public int getMaximumBalance() {
        return maximumBalance;
    }

    public int getMinimumSingleAmount() {
        return minimumSingleAmount;
    }

    public int getMaximumSingleAmount() {
        return maximumSingleAmount;
    }

    public int getNormalCardFee() {
        return normalCardFee;
    }

    /**
     * Returns the deserialized array itself, or null when the JSON had no normal_topup_fee key.
     */
    public int[] getNormalTopupFee() {
        return normalTopupFee;
    }

    public int getPromotionCardFee() {
        return promotionCardFee;
    }

    public String getPromotionFlag() {
        return promotionFlag;
    }
}

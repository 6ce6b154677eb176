/*
 * Describes whether a card can be refunded and for how much. It holds a canRefund flag as an int,
 * the deposit, non-refundable balance, coupon and deposit parts, the refund type, the refundable
 * balance and total, and a tips text. Only getters exist and no code here writes the fields, so
 * they stay 0 or null unless set reflectively. No sum is checked.
 */
package com.elterix.transit.model;

public class RefundCardInfo {
    /**
     * 是否允许退卡
     */
    private int canRefund;

    /**
     * 押金
     */
    private int deposit;

    /**
     * 不可退金额
     */
    private int nonRefundBalanceAmount;

    /**
     * 不可退优惠券
     */
    private int nonRefundCouponAmount;
    /**
     * 不可退押金
     */
    private int nonRefundDepositAmount;
    /**
     * 退款类型
     */
    private int refundType;
    /**
     * 可以参与退款的余额
     */
    private int refundableBalanceAmount;

    /**
     * 可退总金额
     */
    private int refundableTotalAmount;
    /**
     * 文案提示
     */
    private String tips;

    public int getCanRefund() {
        return canRefund;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getNonRefundBalanceAmount() {
        return nonRefundBalanceAmount;
    }

    public int getNonRefundCouponAmount() {
        return nonRefundCouponAmount;
    }

    public int getNonRefundDepositAmount() {
        return nonRefundDepositAmount;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getRefundableBalanceAmount() {
        return refundableBalanceAmount;
    }

    public int getRefundableTotalAmount() {
        return refundableTotalAmount;
    }

    public String getTips() {
        return tips;
    }
}

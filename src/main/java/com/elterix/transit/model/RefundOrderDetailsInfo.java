/*
 * Describes a refund work order: its number, creation time, status, service fee, refund amount,
 * three refundable or non-refundable totals, and a list of refund log entries. The woStatus string
 * drives three exclusive states. "13" is failed, "6", "7" and "8" are successful, and anything
 * else, including null, counts as still refunding. RefundList holds each refund transaction and
 * fills blanks with "-" for display.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

import java.util.List;

public class RefundOrderDetailsInfo {

    private String woNo;
    private String createTime;
    private String woStatus;

    private int serviceFee;
    private int refundAmount;

    /**
     * These are boxed Integer, unlike serviceFee and refundAmount, so all three can be null when
     * the payload omits them. Callers that unbox them must check for null first.
     */
    private Integer refundableTotalAmount;
    private Integer refundableBalanceAmount;
    private Integer nonRefundBalanceAmount;
    private List<RefundList> refundLogList;

    /**
     * createTime must be non-null. toString on a String returns the same string, but a null field
     * throws NullPointerException.
     */
    public String getCreateTime() {
        return createTime.toString();
    }

    public Integer getNonRefundBalanceAmount() {
        return nonRefundBalanceAmount;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    /**
     * Returned as stored, possibly null.
     */
    public List<RefundList> getRefundLogList() {
        return refundLogList;
    }

    public Integer getRefundableBalanceAmount() {
        return refundableBalanceAmount;
    }

    public Integer getRefundableTotalAmount() {
        return refundableTotalAmount;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public String getWoNo() {
        return woNo;
    }

    public String getWoStatus() {
        return woStatus;
    }


    public boolean isFail() {
        return "13".equals(woStatus);
    }

    /**
     * Example: woStatus "7" gives true here and false from both isFail and isRefunding.
     */
    public boolean isSuccessful(){
        return "6".equals(woStatus) || "7".equals(woStatus) || "8".equals(woStatus);
    }
    public boolean isRefunding(){
        return !isSuccessful() && !isFail();
    }


    /**
     * A static nested class, so entries can be created without an outer instance. The constructor
     * sets every field except paySerialNo and remark, leaving paySerialNo to setPaySerialNo.
     */
    public static class RefundList {
        /**
         * 工单编号
         */
        private String woNo;
        /**
         * 订单编号
         */
        private String snbOrderNo;
        /**
         * 退款流水号
         */
        private String refundSerialNo;
        /**
         * 支付流水号
         */
        private String paySerialNo;
        /**
         * 退款金额
         */
        private int refundAccount;
        /**
         * 退款时间
         */
        private String refundTime;
        /**
         * 退款渠道
         */
        private String paymentChannel;
        /**
         * 退款渠道描述
         */
        private String paymentChannelDesc;
        /**
         * 退款状态
         */
        private String refundStatus;
        /**
         * 退款方式
         */
        private int refundType;

        private String remark;

        public RefundList(String woNo, String snbOrderNo, String refundSerialNo, int refundAccount, String refundTime, String paymentChannel, String paymentChannelDesc, String refundStatus, int refundType) {
            this.woNo = woNo;
            this.snbOrderNo = snbOrderNo;
            this.refundSerialNo = refundSerialNo;
            this.refundAccount = refundAccount;
            this.refundTime = refundTime;
            this.paymentChannel = paymentChannel;
            this.paymentChannelDesc = paymentChannelDesc;
            this.refundStatus = refundStatus;
            this.refundType = refundType;
        }

        /**
         * Only null becomes "-"; an empty string is returned as is, unlike getRefundSerialNo.
         */
        public String getPaySerialNo() {
            return paySerialNo == null ? "-" : paySerialNo;
        }

        public String getPaymentChannel() {
            return paymentChannel;
        }

        /**
         * The same null-only rule applies here: "" passes through unchanged.
         */
        public String getPaymentChannelDesc() {
            return paymentChannelDesc == null ? "-" : paymentChannelDesc;
        }

        public int getRefundAccount() {
            return refundAccount;
        }

        /**
         * Uses TextUtils.isEmpty, so both null and "" become "-".
         */
        public String getRefundSerialNo() {
            return TextUtils.isEmpty(refundSerialNo) ? "-": refundSerialNo;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRefundTime() {
            return refundTime;
        }

        /**
         * Returns display text rather than the code. 2 maps to the transfer-to-account text, and
         * any other value, including 0, maps to the original-route text.
         */
        public String getRefundType() {
            return refundType == 2 ? "转账至指定的支付宝账户" : "优先原路退回，退回失败的转账";
        }

        public String getSnbOrderNo() {
            return snbOrderNo;
        }

        public String getWoNo() {
            return woNo;
        }

        public void setPaySerialNo(String paySerialNo) {
            this.paySerialNo = paySerialNo;
        }

        public void setPaymentChannel(String paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public void setPaymentChannelDesc(String paymentChannelDesc) {
            this.paymentChannelDesc = paymentChannelDesc;
        }

        /**
         * Takes an Integer and unboxes it into the int field, so passing null throws
         * NullPointerException; setRefundType follows the same rule.
         */
        public void setRefundAccount(Integer refundAccount) {
            this.refundAccount = refundAccount;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setRefundType(Integer refundType) {
            this.refundType = refundType;
        }

        public void setSnbOrderNo(String snbOrderNo) {
            this.snbOrderNo = snbOrderNo;
        }

        public void setWoNo(String woNo) {
            this.woNo = woNo;
        }
    }
}

/*
 * Order maps one order record from JSON through Gson @SerializedName keys and answers questions
 * about it from two codes. The int orderType selects the business kind: 1 and 3 issue a card, 2
 * recharges, 8 returns a card, 9 refunds the service fee and 10 renews. The string status, with
 * payStatus, decides whether the order succeeded, is waiting, failed or is refunding.
 * getIssueCardFee picks between two fee fields by activityFlag. Equality and hashing both use only
 * the order number, so two records with the same no are the same order in sets and maps.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Order implements Serializable {

    /**
     * Each constant carries an integer code returned by getCode; for example renewal gives 10, the
     * same value isRenewalOrder tests orderType against.
     */
    public enum Type {
        issue(1), topup(2), issueTopup(3), renewal(10), delete(100), refund(101);

        private final int code;

        Type(int type) {
            code = type;
        }

        public int getCode() {
            return code;
        }
    }

    public enum Category {
        normal, abnormal, all
    }

    /**
     * Each constant keeps a channel string that can differ from its name, for example OppoPay
     * holds "oppoPay". getName gives a display name, and ICBCDECPPay has no case there, so it
     * falls to default and yields "".
     */
    public enum Payment {
        Alipay("Alipay"), Unionpay("Unionpay"), CMBPay("CMBPay"),QrcbPay("QrcbPay"),MiPay("MiPay"),
        OppoPay("oppoPay"), VivoPay("vivoPay"),WeChatPay("WeChatPay"),HuaweiPay("HuaweiPay"),SamsungPay("samsungPay"),ICBCDECPPay("ICBCDECP"),
        LefuPay("LefuPay"),HFpay("HFpay"),PCBT("PCBT");//PCBT实体余额
        private final String channel;

        Payment(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public String getName() {
            switch (this) {
                case QrcbPay:
                    return "青岛农商银行";
                case CMBPay:
                    return "招商银行一网通";
                case Alipay:
                    return "支付宝";
                case Unionpay:
                    return "银联支付";
                case MiPay:
                    return "MiPay";
                case OppoPay:
                    return "OPPO Pay";
                case VivoPay:
                    return "vivo Pay";
                case WeChatPay:
                    return "微信支付";
                case HuaweiPay:
                    return "Huawei Pay";
                case SamsungPay:
                    return "Samsung Pay";
                case LefuPay:
                    return "乐福卡支付";
                case HFpay:
                    return "合肥通支付";
                case PCBT:
                    return "实体卡余额转移";
                default:
                    return "";
            }
        }
    }

    @SerializedName("workNo")
    private String workNo;

    @SerializedName("snb_order_no")
    private String no;

    @SerializedName("order_status")
    private String status;

    //状态描述
    @SerializedName("order_status_desc")
    private String statusDesc;

    @SerializedName("order_time")
    private String time;

    @SerializedName("app_code")
    private String appCode;

    @SerializedName("order_amount")
    private int amount;

    @SerializedName("payment_channel")
    private String paymentChannel;

    @SerializedName("pay_status")
    private String payStatus;

    @SerializedName("order_type")
    private int orderType;

    @SerializedName("pay_time")
    private String payTime;

    @SerializedName("order_total_amount")
    private int orderTotalAmount;

    /**
     * The Java name differs from the JSON key: getPaymentAmount returns the value read from
     * real_deduct_amt.
     */
    @SerializedName("real_deduct_amt")
    private int paymentAmount;

    @SerializedName("discount_amount")
    private int discountAmount;

    /**
     * Unlike the other amount fields, this is kept as the raw string from the payload, with no
     * conversion here.
     */
    @SerializedName("before_recharge_amt")
    private String beforeRechargeAmt;

    @SerializedName("recharge_amt")
    private int rechargeAmount;
    /**
     * 实际退款金额
     */
    @SerializedName("refund_amt")
    private int refundAmt;

    @SerializedName("business_complete_time")
    private String businessCompleteTime;

    @SerializedName("refund_complete_time")
    private String refundCompleteTime;

    @SerializedName("issue_card_amt")
    private int issueCardAmt;

    @SerializedName("trans_no")
    private String transNo;

    @SerializedName("activity_flag")
    private String activityFlag;

    //活动时的开卡费
    @SerializedName("activity_issue_card_amt")
    private int activityIssueCardAmt;

    /**
     * 子卡种
     */
    private String cardSubType;

    /**
     * True only for order type 8, the type getOrderName labels 退卡 and isRefund also accepts.
     */
    public boolean isDeleteCardOrder() {
        return orderType == 8;
    }

    /**
     * Any status outside isSuccessful's list and isWaiting's list counts as failed. A new order
     * with status "1000", or a null status, therefore also gives true.
     */
    public boolean isFail() {
        return !isSuccessful() && !isWaiting();
    }

    /**
     * Hashes only no, matching equals, so orders that are equal share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(no);
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getRefundAmt() {
        return refundAmt;
    }

    /**
     * Only status "1000" counts as new; such an order is neither successful nor waiting.
     */
    public boolean isNew() {
        return "1000".equals(status);
    }

    public String getNo() {
        return no;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Covers types 1 to 3, the issue, recharge and issue-with-recharge kinds by Type's codes.
     */
    public boolean isPositive() {
        return orderType == 1 || orderType == 2 || orderType == 3;
    }

    public int getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getCardSubType() {
        return cardSubType;
    }

    public boolean isIssueCardSuccessful() {
        return isIssueCardOrder() && success();
    }

    /**
     * Checks only "0000". This is narrower than isSuccessful, which also accepts 1008, 1010, 1012,
     * 1014 and 1019.
     */
    public boolean success() {
        return "0000".equals(status);
    }

    /**
     * Reads payStatus, not status, and is true for "2" or "5".
     */
    public boolean isRefunding() {
        return "2".equals(payStatus) || "5".equals(payStatus);
    }

    /**
     * paymentChannel must be null, empty or exactly a Payment constant name such as OppoPay.
     * Enum.valueOf matches constant names, not the channel strings, and throws
     * IllegalArgumentException for anything else.
     */
    public String getPaymentChannelName() {
        if (TextUtils.isEmpty(paymentChannel)) {
            return "";
        }
        return Payment.valueOf(paymentChannel).getName();
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    /**
     * Types 1 and 3 both show 开卡. Any type not listed, including 0 when the key is absent, gives
     * "".
     */
    public String getOrderName() {
        switch (orderType) {
            case 1:
            case 3:
                return "开卡";
            case 2:
                return "充值";
            case 8:
                return "退卡";
            case 9:
                return "退服务费";
            case 10:
                return "续期";
            default:
                return "";
        }
    }


    public boolean isRenewalOrder(){
        return orderType == 10;
    }

    /**
     * Six status codes count as success. For example, "1019" is successful here and is also the
     * refund-success code isRefundSuccess checks for types 8 and 9.
     */
    public boolean isSuccessful() {
        return "0000".equals(status) || "1008".equals(status) || "1010".equals(status) || "1012".equals(status) || "1014".equals(status) || "1019".equals(status);
    }

    /**
     * "1007" and "1021" mean waiting; they sit outside isSuccessful, so isFail stays false for
     * them.
     */
    public boolean isWaiting() {
        return "1007".equals(status) || "1021".equals(status);
    }

    /**
     * 是否开卡订单
     *
     * @return
     */
    public boolean isIssueCardOrder() {
        return orderType == 1 || orderType == 3;
    }

    /**
     * 是否充值订单
     *
     * @return
     */
    public boolean isRechargeOrder() {
        return orderType == 2;
    }

    /**
     * 如果是退卡或者退服务费订单
     * @return
     */
    public boolean isRefund (){
        return orderType == 8 || orderType == 9;
    }
    /**
     * 是否退款成功
     * @return
     */
    public boolean isRefundSuccess (){
        // For types 8 and 9, success means "1019"; every other type checks "1008". A type 2 order
        // in status "1019" therefore gives false.
        return isRefund() ? "1019".equals(status) : "1008".equals(status);
    }
    /**
     * 如果是退卡，并且退卡失败
     * @return
     */
    public boolean isRefundFail(){
        // Only types 8 and 9 can fail here, and only with status "1020"; every other type gives
        // false.
        return isRefund() ? "1020".equals(status) : false;
    }

    /**
     * 是否退服务费订单
     *
     * @return
     */
    public boolean isRefundOrder() {
        return orderType == 9;
    }

    /**
     * 支付是否成功
     *
     * @return
     */
    public boolean isPaySuccessful() {
        // Needs payStatus "1" and an issue or recharge type (1, 2 or 3), so a paid renewal of type
        // 10 gives false.
        return "1".equals(payStatus) && (isIssueCardOrder() || isRechargeOrder());
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getBusinessCompleteTime() {
        return businessCompleteTime;
    }

    public String getRefundCompleteTime() {
        return refundCompleteTime;
    }

    public String getBeforeRechargeAmt() {
        return beforeRechargeAmt;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    /**
     * @return 实际开卡费
     */
    public int getIssueCardFee() {
        // Example: activityFlag "1", issueCardAmt 2000 and activityIssueCardAmt 0 give 0. With any
        // other flag, or none, the result is 2000.
        if ("1".equals(activityFlag)) {
            return  activityIssueCardAmt;
        }
        return issueCardAmt;
    }

    public int getIssueCardAmt() {
        return issueCardAmt;
    }

    public int getActivityIssueCardAmt() {
        return activityIssueCardAmt;
    }

    public int getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getTransNo() {
        return transNo;
    }


    /**
     * Compares only no. On this object no must be non-null, or no.equals throws
     * NullPointerException; a null no on the other order just gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Order)) return false;
        Order order = (Order) o;
        return no.equals(order.no);
    }
}

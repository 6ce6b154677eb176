/*
 * Holds one education-fee order and derives display text from its fields: state codes become
 * booleans and localized labels, the amount in hundredths becomes a decimal string, the three
 * timestamps become "yyyy-MM-dd HH:mm" text, and the item list becomes newline-joined text. State
 * is the only field read by isPaying, isWaiting, isFinished, isCancel and getStateStr, so one
 * setState call changes all of them at once.
 */
package com.norlario.qd.module.user.order.bean;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.module.user.R;

import java.util.List;

public class EduOrderDetails {
    private String kindCode;//订单类型编号
    private String kindName;//订单类型名称
    /**
     * Only the four codes listed get a label or a boolean check; any other code gives an empty
     * label and false from all four is-checks.
     */
    private int state;//订单状态，5-已完成，6-已取消，1-待付款，21-待执行，
    private long orderTime;//订单时间
    private long paymentTime;//支付时间
    private long cancelTime;//取消时间
    private String schoolName;//学校名称
    private String gradeName;//年级名称
    private String className;//班级名称
    private String studentName;//学生名称
    private String billName;//单据名称
    private String tradeId;
    /**
     * Stored in hundredths of the display unit, as getTotalAmountStr divides by 100; it stays zero
     * when never set.
     */
    private double totalAmount = 0;
    private List<EduGoodBean> billDetailList;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public List<EduGoodBean> getBillDetailList() {
        return billDetailList;
    }

    public void setBillDetailList(List<EduGoodBean> billDetailList) {
        this.billDetailList = billDetailList;
    }

    /**
     * 是否能够支付订单，待支付中的为可支付
     */
    public boolean isPaying() {
        return this.state == 1;
    }

    /**
     * 是否是待执行的订单
     */
    public boolean isWaiting() {
        return this.state == 21;
    }

    /**
     * 是否订单已经完成
     */
    public boolean isFinished() {
        return this.state == 5;
    }

    public String getTotalAmountStr() {
        // Floating-point division, so 1234 gives "12.34" and 100 gives "1.0"; the text is Double's
        // default form and is not rounded to two places.
        return totalAmount / 100 + "";
    }

    public String getStateStr() {
        // Code 21 maps to the order_status_payed string, not a separate waiting label; codes other
        // than 1, 21, 5 and 6 fall through to an empty string.
        switch (state) {
            case 1:
                // Text is looked up from the application context, so no view or activity is needed
                // to build the label.
                return Utils.getApp().getString(R.string.order_status_paying);
            case 21:
                return Utils.getApp().getString(R.string.order_status_payed);
            case 5:
                return Utils.getApp().getString(R.string.order_status_finish);
            case 6:
                return Utils.getApp().getString(R.string.order_status_cancel);
        }
        return "";
    }

    public String getOrderTimeStr() {
        // Payment and cancel times use the same pattern, so all three times print alike.
        return TimeUtil.timeFormat(orderTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * 是否取消订单
     */
    public boolean isCancel() {
        return this.state == 6;
    }

    /**
     * 支付时间
     */
    public String getPaymentTimeStr() {
        return TimeUtil.timeFormat(paymentTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * 获取取消时间
     */
    public String getCancelTimeStr() {
        return TimeUtil.timeFormat(cancelTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * 将商品名称集合转换为字符串
     */
    public String getBillDetailListStr() {
        // Null and empty lists both give an empty string, so callers never receive null.
        if (null != billDetailList && !billDetailList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            final int size = billDetailList.size();
            for (int i = 0; i < size; i++) {
                builder.append(billDetailList.get(i).toString());
                // A newline goes only between items: three items a, b, c give "a\nb\nc" with no
                // trailing break, each item shown by its own toString.
                if (i < size - 1) {
                    builder.append("\n");
                }
            }
            return builder.toString();
        } else {
            return "";
        }
    }
}

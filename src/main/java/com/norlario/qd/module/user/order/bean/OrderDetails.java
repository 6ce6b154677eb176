/*
 * Reply body for a single order, shown by UserOrderDetailsActivity. Amounts here are in yuan,
 * while EduGoodBean holds cents.
 */
package com.norlario.qd.module.user.order.bean;

/**
 * 订单详情（非教育、非博物馆订单）。
 */
public class OrderDetails {

    private String tradeId;//订单号
    /**
     * kindCode comes back next to the display name kindName, but only kindName is shown on the
     * detail screen.
     */
    private String kindCode;//订单类型编号
    private String kindName;//订单类型名称
    /**
     * UserConstants.getOrderState maps this value to display text, the same way it maps
     * OrderList.state.
     */
    private int state;//订单状态
    /**
     * UserOrderDetailsActivity treats an orderTime of zero or less as absent and formats any other
     * value with TimeUtil.formatLongDate.
     */
    private long orderTime;//下单时间
    private long paymentTime;//支付时间
    private double totalAmount;//订单金额（元）

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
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

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}

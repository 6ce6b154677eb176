/*
 * One row of an order page, carried in OrderListData.items and shown by OrderListDataAdapter.
 */
package com.norlario.qd.module.user.order.bean;

/**
 * 订单列表里的一条订单；kindCode 决定点开后进哪个详情页（SDWH 博物馆，JYJF 教育缴费）。
 */
public class OrderList {

    private String tradeId;//订单号
    private String kindCode;//订单类型编号
    private String kindName;//订单类型名称
    /**
     * This value is passed to UserConstants.getOrderState for display. The numbers are not in
     * sequence, so code must not treat a larger value as a later stage.
     */
    private int state;//订单状态，1-待付款，20-待执行，5-已完成，6-已取消
    /**
     * A value of zero or less means no time is shown in the list.
     */
    private long orderTime;//下单时间
    /**
     * The amount is in yuan, not cents as in EduGoodBean, so no division is applied before
     * display.
     */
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

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}

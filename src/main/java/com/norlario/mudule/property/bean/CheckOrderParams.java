/*
 * Request body naming one order, by its order number, whose payment status is being asked for.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 查询订单状态参数
 */
public class CheckOrderParams {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

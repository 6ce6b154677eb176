/*
 * Groups an order ID, an int delivery type and a nested SidedDetailsResponse reference, each with
 * a plain getter and setter.
 */
package com.norlario.module.dm.bean;

public class ParTicketDetailsVO {

    /**
     * An int, so it reads 0 until set, while the nested response stays null.
     */
    private int deliverType;
    private SidedDetailsResponse eticketDetailsVO;
    private String orderId;

    public int getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public SidedDetailsResponse getEticketDetailsVO() {
        return eticketDetailsVO;
    }

    public void setEticketDetailsVO(SidedDetailsResponse eticketDetailsVO) {
        this.eticketDetailsVO = eticketDetailsVO;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

/*
 * Collects the filters and paging values for an order list query: status, buyer, current page and
 * page size.
 */
package com.norlario.module.dm.bean;

public class OrderListParm {

    private String orderStatus;
    private String buyerId;
    /**
     * Primitive ints default to 0, so an unset current or size reads as 0, not null.
     */
    private int current;
    private int size;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }
}

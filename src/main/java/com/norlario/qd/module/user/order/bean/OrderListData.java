/*
 * One page of orders: total counts every matching order, while items holds only this page, so
 * total can exceed items.size().
 */
package com.norlario.qd.module.user.order.bean;

import java.util.List;

/**
 * 订单列表一页：总条数和本页的订单。
 */
public class OrderListData {

    private int total;//总条数
    private List<OrderList> items;//本页订单

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderList> getItems() {
        return items;
    }

    public void setItems(List<OrderList> items) {
        this.items = items;
    }
}

/*
 * Wraps the given list without copying it, so later changes to that list show through getList.
 */
package com.elterix.transit.model;

import java.util.List;

/**
 * A page of orders.
 */
public class OrderList {

    private List<Order> list;

    public OrderList(List<Order> list) {
        this.list = list;
    }

    public List<Order> getList() {
        return list;
    }
}

/*
 * One line of an order's seat summary, grouping the seats of a single price tier.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 订单中按票档汇总的座位显示(title 票档, message 座位)
 */
public class SeatInfoShow implements Serializable {

    /**
     * count is an int that defaults to 0; price stays a string and is never multiplied by count
     * here.
     */
    private int count;
    private String price;
    private String title;
    private String message;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Holds one order line as read from the server: the picture link, the drug name, the count and the
 * amount paid. All four are strings kept as received, and OrderResponse carries a list of them.
 */
package com.welrator.coband.my.trader.bean;

/**
 * One drug of a drugstore order: picture, name, quantity and the amount paid for it.
 */
public class OrderItemResponses {

    private String picUrl;
    private String skuName;
    /**
     * The count is text, and no number parsing happens here.
     */
    private String num;
    private String payPriceTotal;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPayPriceTotal() {
        return payPriceTotal;
    }

    public void setPayPriceTotal(String payPriceTotal) {
        this.payPriceTotal = payPriceTotal;
    }
}

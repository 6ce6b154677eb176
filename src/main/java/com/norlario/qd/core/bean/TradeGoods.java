/*
 * Serializable line item shared by the settlement request and its result, so one type travels both
 * ways.
 */
package com.norlario.qd.core.bean;

import java.io.Serializable;

/**
 * 结算商品：sent in a settlement request and returned in OrderSettlementResult.
 */
public class TradeGoods implements Serializable {

    /**
     * skuId identifies the variant being bought; itemId is a separate field for the item itself.
     */
    private String skuId;
    private String goodsName;
    /**
     * Kept as a string. Nothing here parses or rounds it, so arithmetic is left to the caller.
     */
    private String salePrice;
    /**
     * Defaults to 0 when absent from the JSON.
     */
    private int quantity;
    private String itemId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}

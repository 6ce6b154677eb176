/*
 * Holds one item listing as plain mutable strings, with getter and setter pairs and one derived
 * flag. No value is parsed, checked or converted: prices, counts, distance and stock are returned
 * exactly as set, possibly null, so callers must parse them. isPriceCut reads the priceCut field
 * and is the only method that turns a value into something else.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import android.text.TextUtils;

public class DrugBean {

    private String distance;
    private String itemName;
    private String limit;
    private String limitCount;
    /**
     * Kept as text like skuPrice; the class never compares newPrice with skuPrice or keeps the two
     * in step.
     */
    private String newPrice;
    private String picUrl;
    /**
     * Raw flag text that isPriceCut reads; only the exact string "1" counts as set.
     */
    private String priceCut;
    private String shopCid;
    private String shopId;
    private String shopName;
    private String skuId;
    private String skuInventory;
    private String skuPrice;

    /**
     * Uses TextUtils.equals, so a null priceCut gives false instead of throwing; "1" gives true,
     * while "0", " 1", "01" or "true" all give false. Nothing is cached, so a later setPriceCut
     * changes the result at once.
     */
    public boolean isPriceCut() {
        return TextUtils.equals(priceCut, "1");
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPriceCut() {
        return priceCut;
    }

    public void setPriceCut(String priceCut) {
        this.priceCut = priceCut;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuInventory() {
        return skuInventory;
    }

    public void setSkuInventory(String skuInventory) {
        this.skuInventory = skuInventory;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getShopCid() {
        return shopCid;
    }

    public void setShopCid(String shopCid) {
        this.shopCid = shopCid;
    }
}

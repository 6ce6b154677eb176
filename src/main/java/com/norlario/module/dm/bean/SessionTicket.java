/*
 * Holds one ticket SKU as a mutable bean: name, org id, purchase limit, price, ids, status and a
 * list of issue or entry modes. Every field except the list is a String that reads back exactly as
 * set, so the limit and the price must be parsed before any arithmetic or comparison.
 */
package com.norlario.module.dm.bean;

import java.util.ArrayList;

public class SessionTicket {
    private String skuName;//票品名称
    private String orgId;//机构id
    /**
     * Because maxNum is text, a limit check needs something like Integer.parseInt, which throws
     * NumberFormatException on null or non-digit values.
     */
    private String maxNum;//限购数量maxNum
    /**
     * This is a raw ArrayList with no element type, so callers must cast each element they read.
     * The list passed in is stored as is.
     */
    private ArrayList issueEnterModesList;
    private String sellPrice;//票面价格
    private String skuId;
    private String thirdItemId;
    private String skuStatus;

    public String getSkuName() {
        return skuName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public void setIssueEnterModesList(ArrayList issueEnterModesList) {
        this.issueEnterModesList = issueEnterModesList;
    }

    public ArrayList getIssueEnterModesList() {
        return issueEnterModesList;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setThirdItemId(String thirdItemId) {
        this.thirdItemId = thirdItemId;
    }

    public String getThirdItemId() {
        return thirdItemId;
    }

    public void setSkuStatus(String skuStatus) {
        this.skuStatus = skuStatus;
    }

    public String getSkuStatus() {
        return skuStatus;
    }
}

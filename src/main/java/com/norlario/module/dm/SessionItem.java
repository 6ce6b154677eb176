/*
 * Plain data holder for one sellable session entry. It keeps identifiers, quantity limit, price
 * and statuses as strings, plus a Boolean ticket flag, a time string and an untyped list. No value
 * is validated or converted, and unset fields read as null.
 */
package com.norlario.module.dm;

import java.util.ArrayList;

public class SessionItem {
    private String itemName;
    private String performId;
    /**
     * A string even though it holds a quantity; callers must parse it before comparing or
     * counting.
     */
    private String maxNum;
    private String sellPrice;
    private String skuId;
    private String thirdItemId;
    private String skuStatus;
    private String itemStatus;
    /**
     * Boxed Boolean, so it is null until set. getIsTicket and getTicket both return it, and
     * setIsTicket and setTicket both write it. Unboxing an unset value to boolean throws a
     * NullPointerException.
     */
    private Boolean isTicket;
    private String time;
    /**
     * Raw ArrayList with no element type. The setter stores the caller's list reference itself, so
     * later changes to that list show through the getter.
     */
    private ArrayList issueEnterModesList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Boolean getIsTicket() {
        return isTicket;
    }

    public void setIsTicket(Boolean isTicket) {
        this.isTicket = isTicket;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPerformId() {
        return performId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPerformId(String performId) {
        this.performId = performId;
    }


    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public void setTicket(Boolean ticket) {
        isTicket = ticket;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setIssueEnterModesList(ArrayList issueEnterModesList) {
        this.issueEnterModesList = issueEnterModesList;
    }

    public ArrayList getIssueEnterModesList() {
        return issueEnterModesList;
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

    public String getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(String skuStatus) {
        this.skuStatus = skuStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Boolean getTicket() {
        return isTicket;
    }

    public String getItemStatus() {
        return itemStatus;
    }

}

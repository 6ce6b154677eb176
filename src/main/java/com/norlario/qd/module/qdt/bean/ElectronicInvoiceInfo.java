/*
 * Groups a message and a status with one ElectronicUserInfo and two lists, of ElectronicHeadInfo
 * and ElectronicCardInfo, as a serializable holder.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

public class ElectronicInvoiceInfo implements Serializable {

    private String message;
    /**
     * status is a primitive int, so it reads 0 when never set and cannot tell an absent status
     * from a zero one, while message, userInfo and the lists read null.
     */
    private int status;
    private ElectronicUserInfo userInfo;
    private List<ElectronicHeadInfo> headInfo;
    private List<ElectronicCardInfo> cardInfo;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ElectronicUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ElectronicUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<ElectronicHeadInfo> getHeadInfo() {
        return headInfo;
    }

    public void setHeadInfo(List<ElectronicHeadInfo> headInfo) {
        this.headInfo = headInfo;
    }

    public List<ElectronicCardInfo> getCardInfo() {
        return cardInfo;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getCardInfo.
     */
    public void setCardInfo(List<ElectronicCardInfo> cardInfo) {
        this.cardInfo = cardInfo;
    }
}

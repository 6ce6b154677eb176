/*
 * Holds one bound ETC card: card number, balance, holder ID number, and the owning user and POS
 * ids. Every value is a string, so any arithmetic needs parsing first.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 已绑定的 ETC 卡
 */
public class EtcBindedCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String cardNo;
    /**
     * A value such as "1250" means 12.50 yuan, because the unit is fen; parse it before adding or
     * comparing.
     */
    private String balance; //余额（分）
    private String idNumber; //证件号
    private String posId;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Request body for creating a card order. It carries the card, quantity, money amounts,
 * application code, delivery address and contact, and the pre-charge choice. The class extends
 * BaseRequest and is Serializable. It has only plain getters and setters with no checks, so any
 * field can be null. Nothing is derived inside the bean: totalPrice is stored as given and is not
 * computed from orderNumber or recharge here, so callers must keep them consistent.
 */
package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

import java.io.Serializable;

public class CardOrderCreate extends BaseRequest implements Serializable {

    private Long cardId;//卡片id
    private Integer orderNumber;//卡片数量
    /**
     * A Long amount, unlike sellPrePrice, which is held as a String.
     */
    private Long recharge;//充值金额
    private Long totalPrice;//总价格
    private String applyId;//申请码
    /**
     * Holds the address record's id; the readable text goes separately in fullAddress, and the two
     * are not linked or checked against each other.
     */
    private String address;//配送地址id
    private String fullAddress;//配送地址
    private String contactPerson;//联系人
    private String contactPhone;//联系人电话
    /**
     * A String flag rather than a boolean, so its accepted values are whatever the caller and the
     * receiving side agree on.
     */
    private String preUse;//是否预拨费用
    /**
     * Kept as a String even though the other money fields are Long, so callers must convert it
     * themselves.
     */
    private String sellPrePrice;//售卡预拨费用

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getRecharge() {
        return recharge;
    }

    public void setRecharge(Long recharge) {
        this.recharge = recharge;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPreUse() {
        return preUse;
    }

    public void setPreUse(String preUse) {
        this.preUse = preUse;
    }

    public String getSellPrePrice() {
        return sellPrePrice;
    }

    public void setSellPrePrice(String sellPrePrice) {
        this.sellPrePrice = sellPrePrice;
    }
}

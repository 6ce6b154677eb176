/*
 * Serializable holder for one order and its card data. All fields are strings except the int
 * cardType, and toString prints every field for logging.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.bean;

import java.io.Serializable;

public class RnJumpOrderInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored or passed instances readable after unrelated edits to
     * the class. Changing the value makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1127317147190538283L;

    public String cardId;
    public String cardNo;
    public String payAmount;
    public String payType;
    public String orderId;
    public String payTime;
    public String txnTime;
    public String balance;
    public String rechargeCounter;
    public String paySeriaNo;
    public int cardType;
    public String apdu;


    @Override
    public String toString() {
        // Null fields print as quoted text, for example cardId='null'. cardType prints without
        // quotes and defaults to 0 when never set.
        return "RnJumpOrderInfo{" +
                "cardId='" + cardId + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", payType='" + payType + '\'' +
                ", orderId='" + orderId + '\'' +
                ", payTime='" + payTime + '\'' +
                ", txnTime='" + txnTime + '\'' +
                ", balance='" + balance + '\'' +
                ", rechargeCounter='" + rechargeCounter + '\'' +
                ", paySeriaNo='" + paySeriaNo + '\'' +
                ", cardType=" + cardType +
                ", apdu='" + apdu + '\'' +
                '}';
    }
}

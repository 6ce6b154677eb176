/*
 * ksoap2 request bean for account transactions, holding eight String fields. The index order used
 * by getProperty, setProperty and getPropertyInfo differs from the declaration order: posId is 0
 * and encryptCode is 7. ksoap2 serializes by index, so that order sets the element order of the
 * request. The SoapObject constructor fills fields by position as well.
 */
package com.norlario.qd.module.qdt.bean;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BackAccountInputParam implements KvmSerializable {

    private static final long serialVersionUID = 2L;

    /**
     * encryptCode : string	 	消费密码
     * posId : string           	POS终端号
     * cardId : string      	下载流水时，备案卡卡号
     * txnAmt : string   		交易金额，单位:分
     * pinBlock : string       	经密码键盘MK/SK加密过的8个字节密码密文的十六进制字符
     * oldPosSeq : string	 	原交易流水号（消费冲正需要填写）
     * logFlag : string   		1：表示流水返填	
     * 2：表示流水返填失败返冲正	
     * 3：不需要返填流水	（一般为0）
     * orderNo : string	 		原交易订单号
     */

    private String encryptCode;               // 消费密码
    private String posId;                       // POS终端号
    private String cardId;                      // 下载流水时，备案卡卡号
    /**
     * Per its comment, the amount is in fen, the smallest currency unit, kept as a string.
     */
    private String txnAmt;                      // 交易金额，单位:分
    private String pinBlock;                    // 经密码键盘MK/SK加密过的8个字节密码密文的十六进制字符
    private String oldPosSeq;                   // 原交易流水号（消费冲正需要填写）
    private String logFlag;                     // 1：表示流水返填2：表示流水返填失败返冲正3：不需要返填流水	（一般为0）
    private String orderNo;                        // 原交易订单号


    public String getEncryptCode() {
        return encryptCode;
    }

    public void setEncryptCode(String encryptCode) {
        this.encryptCode = encryptCode;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public String getOldPosSeq() {
        return oldPosSeq;
    }

    public void setOldPosSeq(String oldPosSeq) {
        this.oldPosSeq = oldPosSeq;
    }

    public String getLogFlag() {
        return logFlag;
    }

    public void setLogFlag(String logFlag) {
        this.logFlag = logFlag;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The same index must name the same field in all three switch blocks. For example, 3 is
     * pinBlock in getProperty, setProperty and getPropertyInfo.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return this.posId;
            case 1:
                return this.cardId;
            case 2:
                return this.txnAmt;
            case 3:
                return this.pinBlock;
            case 4:
                return this.oldPosSeq;
            case 5:
                return this.logFlag;
            case 6:
                return this.orderNo;
            case 7:
                return this.encryptCode;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Covers indexes 0 to 7; any index past 7 is ignored by setProperty and returns null here.
        return 8;
    }

    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0:
                this.posId = (String) o;
                break;
            case 1:
                this.cardId = (String) o;
                break;
            case 2:
                this.txnAmt = (String) o;
                break;
            case 3:
                this.pinBlock = (String) o;
                break;
            case 4:
                this.oldPosSeq = (String) o;
                break;
            case 5:
                this.logFlag = (String) o;
                break;
            case 6:
                this.orderNo = (String) o;
                break;
            case 7:
                this.encryptCode = (String) o;
                break;
            default:
                break;
        }
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // All eight properties are typed String; unlike the balance reply, none is numeric.
        propertyInfo.type = String.class;
        switch (i) {
            case 0:
                propertyInfo.name = "posId";
                break;
            case 1:
                propertyInfo.name = "cardId";
                break;
            case 2:
                propertyInfo.name = "txnAmt";
                break;
            case 3:
                propertyInfo.name = "pinBlock";
                break;
            case 4:
                propertyInfo.name = "oldPosSeq";
                break;
            case 5:
                propertyInfo.name = "logFlag";
                break;
            case 6:
                propertyInfo.name = "orderNo";
                break;
            case 7:
                propertyInfo.name = "encryptCode";
                break;
            default:
                break;
        }
    }

    /**
     * Used when building a request by hand through the setters.
     */
    public BackAccountInputParam() {
        super();
    }

    public BackAccountInputParam(SoapObject soapObject) {
        super();
        int count = soapObject.getPropertyCount();
        for (int i = 0; i < count; i++) {
            Object value = soapObject.getProperty(i);
            // Null entries stay null instead of throwing, and other values become their toString
            // text before the cast in setProperty.
            this.setProperty(i, value == null ? null : value.toString());
        }
    }

}

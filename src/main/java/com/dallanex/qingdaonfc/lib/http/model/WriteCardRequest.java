/*
 * Request body for a card write, carrying the card's algorithm flag, MAC1, identifiers, types,
 * deposit, validity date, transaction sequence, pre-recharge balance, key index, random number,
 * city code and order number. Because it extends HttpRequest, the no-argument constructor stamps
 * reqDate and reqTime from the clock before any of these fields are set. All values are Strings
 * stored as given through getter and setter pairs.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.http.model.base.HttpRequest;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

public class WriteCardRequest extends HttpRequest {
    private String algInd; //算法标识
    private String mac1; //MAC1
    private String cardId; //卡编号
    private String cardMType; //卡主类型
    private String cardSType; //卡子类型
    private String deposit; //卡押金
    private String cardValDate; //卡有效期
    private String cardSeq; //交易序号
    private String srcBal; //预充值余额
    private String keyVer; //密钥索引
    /**
     * Stored as handed in. This class never generates the card random itself, unlike nonceStr
     * below.
     */
    private String cardRand; //随机数
    private String cityCode; //发卡城市代码
    private String orderId;//订单号
    /**
     * Field initializers run after the superclass constructor, so each instance draws its own
     * 8-character value from JsonUtil.getRandomString once the request date and time are already
     * set. The class offers no getter or setter for it.
     */
    private String nonceStr = JsonUtil.getRandomString(8);

    public String getAlgInd() {
        return algInd;
    }

    public void setAlgInd(String algInd) {
        this.algInd = algInd;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardMType() {
        return cardMType;
    }

    public void setCardMType(String cardMType) {
        this.cardMType = cardMType;
    }

    public String getCardSType() {
        return cardSType;
    }

    public void setCardSType(String cardSType) {
        this.cardSType = cardSType;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getCardValDate() {
        return cardValDate;
    }

    public void setCardValDate(String cardValDate) {
        this.cardValDate = cardValDate;
    }

    public String getCardSeq() {
        return cardSeq;
    }

    public void setCardSeq(String cardSeq) {
        this.cardSeq = cardSeq;
    }

    public String getSrcBal() {
        return srcBal;
    }

    public void setSrcBal(String srcBal) {
        this.srcBal = srcBal;
    }

    public String getKeyVer() {
        return keyVer;
    }

    public void setKeyVer(String keyVer) {
        this.keyVer = keyVer;
    }

    public String getCardRand() {
        return cardRand;
    }

    public void setCardRand(String cardRand) {
        this.cardRand = cardRand;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

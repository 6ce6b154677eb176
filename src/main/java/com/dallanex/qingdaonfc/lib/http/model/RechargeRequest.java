/*
 * Serializable recharge request holding card identifiers, amount, channel, payment type, recharge
 * type, device descriptors, an Android Context and a pay token. Unlike the nonceStr-bearing
 * requests, it draws no random value. Every member is a plain getter and setter, and the device
 * accessors keep the m prefix, as getmModel and setmModel.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import android.content.Context;

import java.io.Serializable;

public class RechargeRequest implements Serializable {

    private String cardNo;//充值物理卡卡号
    private String cardId;//用户绑定的充值卡的卡号
    private String cardCnt;//卡中卡号
    /**
     * Stored by reference, and getContext hands back the same object. No other member here reads
     * it.
     */
    private Context context;

    private String mount;//充值金额
    private String channelId;//渠道id


    /**
     * Defaults to an empty string, so an unset type reads as "" rather than null.
     */
    private String type = "";//充值类型：NFC_CANCEL取消交易
    private String payType;//支付方式 wechat, alipay
    /**
     * Device descriptors default to "" rather than null, so unset values can be concatenated or
     * compared without a null check. cardNo, cardId, cardCnt, mount, channelId and payType stay
     * null until set.
     */
    private String mModel = "";
    private String mImei = "";
    private String mSystem = "";
    private String mBase = "";
    /**
     * This initial value is only a default; the registration token is set through setPayToken.
     */
    private String payToken = "320";//(注册返回token，非固定) token

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardCnt() {
        return cardCnt;
    }

    public void setCardCnt(String cardCnt) {
        this.cardCnt = cardCnt;
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getmModel() {
        return mModel;
    }

    public void setmModel(String mModel) {
        this.mModel = mModel;
    }

    public String getmImei() {
        return mImei;
    }

    public void setmImei(String mImei) {
        this.mImei = mImei;
    }

    public String getmSystem() {
        return mSystem;
    }

    public void setmSystem(String mSystem) {
        this.mSystem = mSystem;
    }

    public String getmBase() {
        return mBase;
    }

    public void setmBase(String mBase) {
        this.mBase = mBase;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}

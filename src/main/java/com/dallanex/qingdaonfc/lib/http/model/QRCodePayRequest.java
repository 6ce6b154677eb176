/*
 * Serializable payment request holding an amount, a payment type and a pay token, with an
 * 8-character random nonceStr that each constructor draws. Amount and type are kept as plain
 * strings and no method checks their format.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class QRCodePayRequest implements Serializable {
    private String nonceStr;//随机字符串


    private String mount;//充值金额
    private String payType;//支付方式
    /**
     * This initial value is only a default; the registration token is set through setPayToken.
     */
    private String payToken = "320";//(注册返回token，非固定) token

    /**
     * Leaves mount and payType null and payToken at its default.
     */
    public QRCodePayRequest() {
        nonceStr = JsonUtil.getRandomString(8);
    }

    /**
     * Parameter order is payType first, then mount, which is the reverse of the field order, so
     * callers must pass the type before the amount.
     */
    public QRCodePayRequest(String payType, String mount) {
        this.payType = payType;
        this.mount = mount;
        nonceStr = JsonUtil.getRandomString(8);
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}

/*
 * Request bean that carries a payment password, a merchant code and two order numbers on top of
 * BaseRequest. It does no checking of its own, so callers decide which fields to fill.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class AddnRetRequest extends BaseRequest{
    private String userPwd;                     // 支付密码，当订单详情中的payPassNeed为“1”时属性必传
    private String qrCode;                      // 商户码
    /**
     * Both order numbers are plain strings, and no setter here checks one against the other.
     */
    private String busOrderId;                  // 业务订单号
    private String orderId;                     // 商户订单号

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBusOrderId() {
        return busOrderId;
    }

    public void setBusOrderId(String busOrderId) {
        this.busOrderId = busOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

/*
 * Payment reply holding memo, retCode, order and sequence numbers, amount, merchant id, a param
 * string, a sign and a back URL, all as plain strings. It extends no response base class, so
 * retCode and memo live here directly. No method validates sign or computes anything.
 */
package com.dallanex.qingdaonfc.lib.http.model;

public class QRCodePayResponse {

    private String memo;
    private String retCode;
    private String orderReqTranSeq;
    private String mount;
    private String merID;
    private String param;
    private String orderId;
    private String sign;
    private String backUrl;

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public QRCodePayResponse() {
    }

    /**
     * Takes seven values, but sign and backUrl are not among them and stay null until their
     * setters run.
     */
    public QRCodePayResponse(String memo, String retCode, String orderReqTranSeq, String mount, String merID, String param, String orderId) {
        this.memo = memo;
        this.retCode = retCode;
        this.orderReqTranSeq = orderReqTranSeq;
        this.mount = mount;
        this.merID = merID;
        this.param = param;
        this.orderId = orderId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getOrderReqTranSeq() {
        return orderReqTranSeq;
    }

    public void setOrderReqTranSeq(String orderReqTranSeq) {
        this.orderReqTranSeq = orderReqTranSeq;
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getMerID() {
        return merID;
    }

    public void setMerID(String merID) {
        this.merID = merID;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

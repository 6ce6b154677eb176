/*
 * Payment request holding a trade ID, an integer total and one pay mode; it does not extend
 * BaseRequest and checks none of its values.
 */
package com.welrator.coband.net.bean;

public class GXSportPayReq {

    private String tradeId; //场地二维码中带过来的交易ID
    private int total; //实际扣款交易金额总额
    private int payMode; //0：优惠劵；1：登录用户余额；2：积分；只能选一种方式

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPayMode() {
        return payMode;
    }

    /**
     * Any int is stored here without being checked against the three listed modes; an unset mode
     * reads as 0.
     */
    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }
}

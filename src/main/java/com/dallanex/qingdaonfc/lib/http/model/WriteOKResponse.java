/*
 * Reply to a write report: return code, memo, card number, business trade number and settlement
 * date, with plain accessors.
 */
package com.dallanex.qingdaonfc.lib.http.model;

public class WriteOKResponse{
    protected String Memo;
    /**
     * Starts as an empty string, so getRetCode never returns null unless setRetCode(null) is
     * called.
     */
    protected String retCode="";
    private  String cardId;//卡编号
    private String busTradeNo;//业务交易流水号
    private String settleDate;//清算日期

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getMemo() {
        return Memo;
    }

    /**
     * Memo is capitalized, so the bare name targets the field.
     */
    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBusTradeNo() {
        return busTradeNo;
    }

    public void setBusTradeNo(String busTradeNo) {
        this.busTradeNo = busTradeNo;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }
}

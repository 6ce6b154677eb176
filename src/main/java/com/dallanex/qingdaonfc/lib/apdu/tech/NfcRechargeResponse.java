/*
 * Outcome of a card write job, either ok with a SuccessInfo or a failure code. The constructor
 * used decides which part is filled: (ok, code) leaves info null and (ok, info) leaves code 0. So
 * read getInfo only from an instance built with info, and do not take a code of 0 as a result on
 * its own.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;

/**
 * Result of a card write job (recharge, refund, suction...): ok with the order data, or a failure
 * code.
 */
public class NfcRechargeResponse implements ApduResponse {

    private boolean ok;
    /**
     * 0 both when unset and when the info constructor was used.
     */
    private int code;
    private SuccessInfo info;

    /**
     * All fields keep their defaults: ok false, code 0, info null.
     */
    public NfcRechargeResponse() {
    }

    /**
     * ok is whatever the caller passes; nothing ties ok to code or info.
     */
    public NfcRechargeResponse(boolean ok, int code) {
        this.ok = ok;
        this.code = code;
    }

    public NfcRechargeResponse(boolean ok, SuccessInfo info) {
        this.ok = ok;
        this.info = info;
    }

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public SuccessInfo getInfo() {
        return info;
    }

    /**
     * 写卡成功后的订单信息
     */
    public class SuccessInfo {
        /**
         * SuccessInfo is an inner, non-static class, so it can only be created through an
         * NfcRechargeResponse instance, e.g. response.new SuccessInfo().
         */
        private String cardid;
        private String data;
        private String orderid;
        private String paytype;
        private String balance;
        private String reqsysno_cardreq;
        /**
         * Holds the CardMacReq2 object that was passed in, not a copy of it.
         */
        private CardMacReq2 cardMacReq2;

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getReqsysno_cardreq() {
            return reqsysno_cardreq;
        }

        public void setReqsysno_cardreq(String reqsysno_cardreq) {
            this.reqsysno_cardreq = reqsysno_cardreq;
        }

        public CardMacReq2 getCardMacReq2() {
            return cardMacReq2;
        }

        public void setCardMacReq2(CardMacReq2 cardMacReq2) {
            this.cardMacReq2 = cardMacReq2;
        }
    }
}

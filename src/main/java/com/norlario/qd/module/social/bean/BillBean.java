/*
 * Holds one page of a paged bill query: the page number, page size, page count and row count, plus
 * a list of ResultBean records. Both classes are Serializable holders with a plain getter and
 * setter for each field and no checks, so a BillBean and its records can be written out as one
 * object graph.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {

    /**
     * The four counters are ints with no range checks. When never set they read as 0, which cannot
     * be told apart from a real zero.
     */
    private int pageno;
    private int pagesize;
    private int pagetotalcount;
    private int totalrows;
    /**
     * Stays null until setResult runs, so an unset list and an empty one look different; check for
     * null before iterating.
     */
    private List<ResultBean> result;

    public int getPageno() {
        return pageno;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPagetotalcount() {
        return pagetotalcount;
    }

    public void setPagetotalcount(int pagetotalcount) {
        this.pagetotalcount = pagetotalcount;
    }

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it show up in
     * this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * are seen here too.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Must stay Serializable. Serializing a BillBean also serializes each element of result, and a
     * non-serializable element would make that fail with NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private String orderno;
        private String certid;
        private String qrno;
        /**
         * The amount is kept as a String, so no numeric parsing or rounding happens here; whoever
         * reads it decides how to convert it.
         */
        private String txnamt;
        private String aae013;
        private String mercatcode;
        private String termid;
        private String currencycode;
        private String mername;
        private String merid;
        private String vouchernum;
        private String signature;
        private String ewmjy003;
        private String ewmjy002;
        /**
         * The only int among the record fields. It reads 0 when unset, while every String field
         * reads null.
         */
        private int ewmjy001;
        private String ewmjy004;
        private String respcode;
        private String respmsg;
        private String reqtype;
        /**
         * The orig-prefixed fields are stored apart from respcode, reqtype and respmsg, so both
         * sets can hold different values at once.
         */
        private String origrespcode;
        private String origreqtype;
        private String settledate;
        private String settlekey;
        private String version;
        private String origrespmsg;
        private String reqreserved;
        private String aae036;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getCertid() {
            return certid;
        }

        public void setCertid(String certid) {
            this.certid = certid;
        }

        public String getQrno() {
            return qrno;
        }

        public void setQrno(String qrno) {
            this.qrno = qrno;
        }

        public String getTxnamt() {
            return txnamt;
        }

        public void setTxnamt(String txnamt) {
            this.txnamt = txnamt;
        }

        public String getAae013() {
            return aae013;
        }

        public void setAae013(String aae013) {
            this.aae013 = aae013;
        }

        public String getMercatcode() {
            return mercatcode;
        }

        public void setMercatcode(String mercatcode) {
            this.mercatcode = mercatcode;
        }

        public String getTermid() {
            return termid;
        }

        public void setTermid(String termid) {
            this.termid = termid;
        }

        public String getCurrencycode() {
            return currencycode;
        }

        public void setCurrencycode(String currencycode) {
            this.currencycode = currencycode;
        }

        public String getMername() {
            return mername;
        }

        public void setMername(String mername) {
            this.mername = mername;
        }

        public String getMerid() {
            return merid;
        }

        public void setMerid(String merid) {
            this.merid = merid;
        }

        public String getVouchernum() {
            return vouchernum;
        }

        public void setVouchernum(String vouchernum) {
            this.vouchernum = vouchernum;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getEwmjy003() {
            return ewmjy003;
        }

        public void setEwmjy003(String ewmjy003) {
            this.ewmjy003 = ewmjy003;
        }

        public String getEwmjy002() {
            return ewmjy002;
        }

        public void setEwmjy002(String ewmjy002) {
            this.ewmjy002 = ewmjy002;
        }

        public int getEwmjy001() {
            return ewmjy001;
        }

        /**
         * Takes a primitive int, so null cannot be stored here, unlike in the String fields.
         */
        public void setEwmjy001(int ewmjy001) {
            this.ewmjy001 = ewmjy001;
        }

        public String getEwmjy004() {
            return ewmjy004;
        }

        public void setEwmjy004(String ewmjy004) {
            this.ewmjy004 = ewmjy004;
        }

        public String getRespcode() {
            return respcode;
        }

        public void setRespcode(String respcode) {
            this.respcode = respcode;
        }

        public String getRespmsg() {
            return respmsg;
        }

        public void setRespmsg(String respmsg) {
            this.respmsg = respmsg;
        }

        public String getReqtype() {
            return reqtype;
        }

        public void setReqtype(String reqtype) {
            this.reqtype = reqtype;
        }

        public String getOrigrespcode() {
            return origrespcode;
        }

        public void setOrigrespcode(String origrespcode) {
            this.origrespcode = origrespcode;
        }

        public String getOrigreqtype() {
            return origreqtype;
        }

        public void setOrigreqtype(String origreqtype) {
            this.origreqtype = origreqtype;
        }

        public String getSettledate() {
            return settledate;
        }

        public void setSettledate(String settledate) {
            this.settledate = settledate;
        }

        public String getSettlekey() {
            return settlekey;
        }

        public void setSettlekey(String settlekey) {
            this.settlekey = settlekey;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getOrigrespmsg() {
            return origrespmsg;
        }

        public void setOrigrespmsg(String origrespmsg) {
            this.origrespmsg = origrespmsg;
        }

        public String getReqreserved() {
            return reqreserved;
        }

        public void setReqreserved(String reqreserved) {
            this.reqreserved = reqreserved;
        }

        public String getAae036() {
            return aae036;
        }

        /**
         * Like every setter in this class, stores the value as given with no trimming or
         * validation.
         */
        public void setAae036(String aae036) {
            this.aae036 = aae036;
        }
    }
}

/*
 * Serializable record of one suction job that moves value between a physical card and the phone
 * NFC card: what was read from each card, timestamps, server request numbers, the step reached and
 * the linked order. It only stores values and runs no checks. Every String field is null and
 * suctionStep is 0 until a setter runs, so code that resumes a job must treat those defaults as
 * not yet done.
 */
package com.dallanex.qingdaonfc.httplib.bean.request.sunction;

import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderInfo;
import java.io.Serializable;

/**
 * 吸卡请求：实体卡与手机NFC卡的信息及吸卡进行到的步骤，中断后可从这里继续。
 */
public class StCardVerfyReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Physical card data as read: id, balance, face number, sequence, TAC and MAC2, all kept as
     * strings without parsing.
     */
    private String cardid;
    private String cardbal;
    private String cardfaceid;
    private String cardseq;
    private String cardtac;
    private String cardmac2;
    /**
     * Phone NFC card id and balance, read alongside the physical card.
     */
    private String nfccardid;
    private String nfccardbal;
    /**
     * Transaction date, time and debit time are separate strings; nothing here checks their format
     * or that they agree.
     */
    private String txndate;
    private String txntime;
    private String debittime;
    /**
     * Progress marker of the job; any int is accepted, and its meaning lives in the code that sets
     * and reads it.
     */
    private int suctionStep;
    /**
     * Request numbers for the card validation, card request and id calls, kept together with the
     * step so a resumed job still has them.
     */
    private String reqsysno_cardvalid;
    private String reqsysno_cardreq;
    private String reqsysno_id;
    /**
     * Phone NFC card sequence, MAC2 and TAC for its own write, the counterparts of cardseq,
     * cardmac2 and cardtac.
     */
    private String nfcCardSeq;
    private String nfcCardMac2;
    private String nfcCardTac;
    /**
     * Phone NFC card balance before the write and the final balance after it, both as strings.
     */
    private String nfcBeforeBal;
    private String nfcCardFinalBalance;
    /**
     * Linked order details; the setter stores the object passed in, so later changes to that
     * object show here too.
     */
    private SuctionCardOrderInfo suctionCardOrderInfo;

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getCardbal() {
        return cardbal;
    }

    public void setCardbal(String cardbal) {
        this.cardbal = cardbal;
    }

    public String getCardfaceid() {
        return cardfaceid;
    }

    public void setCardfaceid(String cardfaceid) {
        this.cardfaceid = cardfaceid;
    }

    public String getCardseq() {
        return cardseq;
    }

    public void setCardseq(String cardseq) {
        this.cardseq = cardseq;
    }

    public String getCardtac() {
        return cardtac;
    }

    public void setCardtac(String cardtac) {
        this.cardtac = cardtac;
    }

    public String getCardmac2() {
        return cardmac2;
    }

    public void setCardmac2(String cardmac2) {
        this.cardmac2 = cardmac2;
    }

    public String getNfccardid() {
        return nfccardid;
    }

    public void setNfccardid(String nfccardid) {
        this.nfccardid = nfccardid;
    }

    public String getNfccardbal() {
        return nfccardbal;
    }

    public void setNfccardbal(String nfccardbal) {
        this.nfccardbal = nfccardbal;
    }

    public String getTxndate() {
        return txndate;
    }

    public void setTxndate(String txndate) {
        this.txndate = txndate;
    }

    public String getTxntime() {
        return txntime;
    }

    public void setTxntime(String txntime) {
        this.txntime = txntime;
    }

    public String getDebittime() {
        return debittime;
    }

    public void setDebittime(String debittime) {
        this.debittime = debittime;
    }

    public int getSuctionStep() {
        return suctionStep;
    }

    public void setSuctionStep(int suctionStep) {
        this.suctionStep = suctionStep;
    }

    public String getReqsysno_cardvalid() {
        return reqsysno_cardvalid;
    }

    public void setReqsysno_cardvalid(String reqsysno_cardvalid) {
        this.reqsysno_cardvalid = reqsysno_cardvalid;
    }

    public String getReqsysno_cardreq() {
        return reqsysno_cardreq;
    }

    public void setReqsysno_cardreq(String reqsysno_cardreq) {
        this.reqsysno_cardreq = reqsysno_cardreq;
    }

    public String getReqsysno_id() {
        return reqsysno_id;
    }

    public void setReqsysno_id(String reqsysno_id) {
        this.reqsysno_id = reqsysno_id;
    }

    public String getNfcCardSeq() {
        return nfcCardSeq;
    }

    public void setNfcCardSeq(String nfcCardSeq) {
        this.nfcCardSeq = nfcCardSeq;
    }

    public String getNfcCardMac2() {
        return nfcCardMac2;
    }

    public void setNfcCardMac2(String nfcCardMac2) {
        this.nfcCardMac2 = nfcCardMac2;
    }

    public String getNfcCardTac() {
        return nfcCardTac;
    }

    public void setNfcCardTac(String nfcCardTac) {
        this.nfcCardTac = nfcCardTac;
    }

    public String getNfcBeforeBal() {
        return nfcBeforeBal;
    }

    public void setNfcBeforeBal(String nfcBeforeBal) {
        this.nfcBeforeBal = nfcBeforeBal;
    }

    public String getNfcCardFinalBalance() {
        return nfcCardFinalBalance;
    }

    public void setNfcCardFinalBalance(String nfcCardFinalBalance) {
        this.nfcCardFinalBalance = nfcCardFinalBalance;
    }

    public SuctionCardOrderInfo getSuctionCardOrderInfo() {
        return suctionCardOrderInfo;
    }

    public void setSuctionCardOrderInfo(SuctionCardOrderInfo suctionCardOrderInfo) {
        this.suctionCardOrderInfo = suctionCardOrderInfo;
    }
}

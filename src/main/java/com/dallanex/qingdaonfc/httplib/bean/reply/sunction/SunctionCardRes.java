/*
 * Reply for a card-load step, extending QDTBaseRes.QDTCode. It carries the card's sequence, id and
 * balance, debit time, transaction date and time, MAC1 and MAC2 values, terminal sequence and
 * several request-element strings. Each of the thirteen private fields has one getter and one
 * setter. These copy the value straight through, with no trimming, conversion or null check.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.sunction;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

public class SunctionCardRes extends QDTBaseRes.QDTCode {

	private String cardseq;// 卡内序列号
	private String nfcmac2;// 手机卡MAC2指令码
	private String reqsysno_nfcreq;// 手机卡MAC2交易要素
	private String reqsysno_cardreq;// 电子卡序列号交易要素
	private String debittime;// 扣款时间
	private String cardid;// 城市公交卡卡号
	/**
	 * The balance is text. Callers must parse it before comparing it with amounts; for example,
	 * "100" and "99" compare wrongly as strings.
	 */
	private String cardbal;// 城市公交卡余额
	/**
	 * Date and time arrive as two separate strings and are never combined or validated here.
	 */
	private String txndate;// 交易日期
	private String txntime;// 交易时间
	/**
	 * No boolean conversion happens here. Any test of this flag has to compare the string itself.
	 */
	private String reqsysno_cardvalid;// 是否发送交易要素
	private String reqsysno_id;
	/**
	 * cardmac1 and termseq share names with fields of HalfPriceCardInfo, but nothing in this class
	 * links or copies between the two.
	 */
	private String cardmac1;
	private String termseq;

	public String getDebittime() {
		return debittime;
	}

	public void setDebittime(String debittime) {
		this.debittime = debittime;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getCardseq() {
		return cardseq;
	}

	public void setCardseq(String cardseq) {
		this.cardseq = cardseq;
	}

	public String getCardbal() {
		return cardbal;
	}

	public void setCardbal(String cardbal) {
		this.cardbal = cardbal;
	}

	public String getReqsysno_id() {
		return reqsysno_id;
	}

	public void setReqsysno_id(String reqsysno_id) {
		this.reqsysno_id = reqsysno_id;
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

	public String getReqsysno_cardvalid() {
		return reqsysno_cardvalid;
	}

	public void setReqsysno_cardvalid(String reqsysno_cardvalid) {
		this.reqsysno_cardvalid = reqsysno_cardvalid;
	}

	public String getCardmac1() {
		return cardmac1;
	}

	public void setCardmac1(String cardmac1) {
		this.cardmac1 = cardmac1;
	}

	public String getTermseq() {
		return termseq;
	}

	public void setTermseq(String termseq) {
		this.termseq = termseq;
	}

	public String getReqsysno_cardreq() {
		return reqsysno_cardreq;
	}

	public void setReqsysno_cardreq(String reqsysno_cardreq) {
		this.reqsysno_cardreq = reqsysno_cardreq;
	}

	public String getNfcmac2() {
		return nfcmac2;
	}

	public void setNfcmac2(String nfcmac2) {
		this.nfcmac2 = nfcmac2;
	}

	public String getReqsysno_nfcreq() {
		return reqsysno_nfcreq;
	}

	public void setReqsysno_nfcreq(String reqsysno_nfcreq) {
		this.reqsysno_nfcreq = reqsysno_nfcreq;
	}

}

/*
 * Carries ten card and transaction values as plain strings, on top of what QDTBaseRes.QDTCode
 * carries. Each getter and setter stores or returns its value unchanged, with no parsing, trimming
 * or checks. A null stays null, and amounts and dates keep whatever text form they were given.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

public class CardMacRes2 extends QDTBaseRes.QDTCode {
	
	private String authseq;
	private String cardid;
	/**
	 * The amount is held as text. Any arithmetic or comparison needs the caller to parse it, and
	 * this class checks neither range nor format.
	 */
	private String txnamt;
	private String paySeriaNo; 
	private String keyCnt;
	private String sectoridt;
	private String keyset;
	/**
	 * The value is returned exactly as it was set, so a caller forwarding it gets the same string
	 * back.
	 */
	private String mac2;
	private String limitAuthSeql;
	private String settDate;

	public String getSettDate() {
		return settDate;
	}

	public void setSettDate(String settDate) {
		this.settDate = settDate;
	}
	
	public String getKeyCnt() {
		return keyCnt;
	}
	
	public void setKeyCnt(String keyCnt) {
		this.keyCnt = keyCnt;
	}
	
	public String getSectoridt() {
		return sectoridt;
	}
	
	public void setSectoridt(String sectoridt) {
		this.sectoridt = sectoridt;
	}
	
	public String getKeyset() {
		return keyset;
	}

	public void setKeyset(String keyset) {
		this.keyset = keyset;
	}
	
	public String getMac2() {
		return mac2;
	}
	
	public void setMac2(String mac2) {
		this.mac2 = mac2;
	}
	
	public String getAuthseq() {
		return authseq;
	}

	public void setAuthseq(String authseq) {
		this.authseq = authseq;
	}


	public String getLimitAuthSeql() {
		return limitAuthSeql;
	}
	public void setLimitAuthSeql(String limitAuthSeql) {
		this.limitAuthSeql = limitAuthSeql;
	}
	public String getPaySeriaNo() {
		return paySeriaNo;
	}
	public void setPaySeriaNo(String paySeriaNo) {
		this.paySeriaNo = paySeriaNo;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getTxnamt() {
		return txnamt;
	}

	public void setTxnamt(String txnamt) {
		this.txnamt = txnamt;
	}

}

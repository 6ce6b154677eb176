/*
 * A mutable holder of 36 String properties, each read and written only through its own get/set
 * pair, with no checks, conversion or side effects. There is no explicit constructor, so every
 * property is null until its setter is called, and a caller must set whatever a later reader needs
 * before passing the object on. Numeric-looking values such as amounts, balances and dates, and
 * yes/no values such as the is-prefixed ones, are all kept as text, so parsing and format checks
 * are left to whoever fills and reads the bag.
 */
package com.dallanex.qingdaonfc.lib.model;

public class Mac2Bag {

	/**
	 * The card identity values come first and none is checked against another, so cardAsn, cardId
	 * and the separate CardNo can disagree if they are set inconsistently.
	 */
	private String cardAsn;
	private String cardId;
	private String publishCode;
	private String cityCode;
	private String industryCode;
	private String rfu;
	/**
	 * Kept as a String rather than a boolean, so any text is accepted, including null or empty,
	 * and the caller decides what counts as enabled.
	 */
	private String isEnabled;

	private String version;
	private String cityCode2;
	/**
	 * Both dates are free text, and no order between startDate and endDate is enforced here.
	 */
	private String startDate;
	private String endDate;
	private String cardMainKind;
	private String cardSubKind;
	// 押金
	private String deposit;

	/**
	 * The four sequence fields are stored independently, and setting one never updates the others.
	 */
	private String cardSeq;
	private String initialCardSeq;
	private String cardSeq2;
	private String cardSeq3;
	private String cardRand;

	/**
	 * Balances are text, so any arithmetic on them needs parsing first, and the reader must handle
	 * the null that an unset field returns.
	 */
	private String cardReloadBal;
	private String srcBal;

	private String keyVer;
	private String mac1;
	private String mac21;

	/**
	 * isBeibao, like isEnabled, is a String and not a boolean.
	 */
	private String sysDateTime;
	private String isBeibao;

	/**
	 * The order fields keep whatever text the setter received, and empty strings and null are
	 * stored as given.
	 */
	private String money;
	private String txnType;
	private String orderId;
	private String calling;
	private String imei;
	private String orderDate;
	private String yue;
	private String balance;
	private String amt;
	/**
	 * Unlike the other fields, this name starts with a capital letter. Its accessors are getCardNo
	 * and setCardNo, and it is a separate field from cardId.
	 */
	private String CardNo;

	public String getCardNo() {
		return CardNo;
	}

	/**
	 * The parameter differs from the field only in case, so the plain assignment reaches the field
	 * without needing this.
	 */
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCalling() {
		return calling;
	}

	public void setCalling(String calling) {
		this.calling = calling;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getYue() {
		return yue;
	}

	public void setYue(String yue) {
		this.yue = yue;
	}

	public String getCardAsn() {
		return cardAsn;
	}

	public void setCardAsn(String cardAsn) {
		this.cardAsn = cardAsn;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getPublishCode() {
		return publishCode;
	}

	public void setPublishCode(String publishCode) {
		this.publishCode = publishCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getIndustryCode() {
		return industryCode;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}

	public String getRfu() {
		return rfu;
	}

	public void setRfu(String rfu) {
		this.rfu = rfu;
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCityCode2() {
		return cityCode2;
	}

	public void setCityCode2(String cityCode2) {
		this.cityCode2 = cityCode2;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getCardMainKind() {
		return cardMainKind;
	}

	public void setCardMainKind(String cardMainKind) {
		this.cardMainKind = cardMainKind;
	}

	public String getCardSubKind() {
		return cardSubKind;
	}

	public void setCardSubKind(String cardSubKind) {
		this.cardSubKind = cardSubKind;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getCardSeq() {
		return cardSeq;
	}

	public void setCardSeq(String cardSeq) {
		this.cardSeq = cardSeq;
	}

	public String getInitialCardSeq() {
		return initialCardSeq;
	}

	public void setInitialCardSeq(String initialCardSeq) {
		this.initialCardSeq = initialCardSeq;
	}

	public String getCardSeq2() {
		return cardSeq2;
	}

	public void setCardSeq2(String cardSeq2) {
		this.cardSeq2 = cardSeq2;
	}

	public String getCardSeq3() {
		return cardSeq3;
	}

	public void setCardSeq3(String cardSeq3) {
		this.cardSeq3 = cardSeq3;
	}

	public String getCardRand() {
		return cardRand;
	}

	public void setCardRand(String cardRand) {
		this.cardRand = cardRand;
	}

	public String getCardReloadBal() {
		return cardReloadBal;
	}

	public void setCardReloadBal(String cardReloadBal) {
		this.cardReloadBal = cardReloadBal;
	}

	public String getSrcBal() {
		return srcBal;
	}

	public void setSrcBal(String srcBal) {
		this.srcBal = srcBal;
	}

	public String getKeyVer() {
		return keyVer;
	}

	public void setKeyVer(String keyVer) {
		this.keyVer = keyVer;
	}

	public String getMac1() {
		return mac1;
	}

	public void setMac1(String mac1) {
		this.mac1 = mac1;
	}

	public String getMac21() {
		return mac21;
	}

	public void setMac21(String mac21) {
		this.mac21 = mac21;
	}

	public String getSysDateTime() {
		return sysDateTime;
	}

	public void setSysDateTime(String sysDateTime) {
		this.sysDateTime = sysDateTime;
	}

	public String getIsBeibao() {
		return isBeibao;
	}

	public void setIsBeibao(String isBeibao) {
		this.isBeibao = isBeibao;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}
}

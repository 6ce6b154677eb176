/*
 * Serializable request body for a card operation. It carries card identity and type, balances and
 * deposit, key version, algorithm indicator, card random value, MAC1, and the load-confirmation
 * results. Three fields have defaults: cardOprType "2062", cardmodel "1" and transtype "02"; every
 * other field is null until its setter runs. Getters and setters pass values through unchanged, so
 * this class checks neither formats nor required fields.
 */
package com.dallanex.qingdaonfc.httplib.bean.request;

import java.io.Serializable;

/**
 * 公交卡上电上报 接口 请求参数
 */

public class CardMacReq2  implements Serializable {
	/**
	 * A hand-fixed id keeps the stream identity stable when fields change. Fields missing from an
	 * older stream come back null rather than their initializer values, so cardOprType would not
	 * be "2062" in that case.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * With no declared constructor, this default holds for every new instance unless
     * setCardOprType replaces it.
     */
    private String cardOprType = "2062";
    private String cardmodel = "1";    //虚拟卡
    private String citycode;
    private String cardid;
    private String cardmtype;
    private String cardstype;

    /**
     * Default transaction type, replaced only through setTranstype.
     */
    private String transtype = "02";
    
    private String deposit;
    /**
     * The deposit and balance amounts are strings, like srcbal; parse them before any arithmetic.
     */
    private String reloadbal;
    
    private String cardvaldate;
    private String srcbal;
    private String paySeriaNo;
    private String rechargeChannel;
    private String cardseq;
    private String keyVer;
    private String algInd;
    private String cardRand;
    /**
     * keyVer, algInd, cardRand and mac1 are stored exactly as supplied; this class computes none
     * of them.
     */
    private String mac1;
    private String edcardid;
    /**
     * No method fills the confirmation fields from other fields; each is set only through its own
     * setter.
     */
    private String confirmResult;// 圈存确认反馈结果值： 0：成功 1：失败
    private String authseq;// 圈存申请返回的授权序列号
    private String limitedauthseql;//圈存申请返回的授权显示余额
    private String tac;//圈存确认卡片返回的Mac2值
    private String txndate;//确认圈存反馈交易日期
    private String txntime;//确认圈存反馈交易时间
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
	public String getTac() {
		return tac;
	}
	public void setTac(String tac) {
		this.tac = tac;
	}
	public String getLimitedauthseql() {
		return limitedauthseql;
	}
	public void setLimitedauthseql(String limitedauthseql) {
		this.limitedauthseql = limitedauthseql;
	}
	public String getAuthseq() {
		return authseq;
	}
	public void setAuthseq(String authseq) {
		this.authseq = authseq;
	}
	public String getConfirmResult() {
		return confirmResult;
	}
	public void setConfirmResult(String confirmResult) {
		this.confirmResult = confirmResult;
	}
	public String getEdcardid() {
		return edcardid;
	}
	public void setEdcardid(String edcardid) {
		this.edcardid = edcardid;
	}
	public String getCardOprType() {
		return cardOprType;
	}
	/**
	 * Overwrites the "2062" default; passing null leaves the field null.
	 */
	public void setCardOprType(String cardOprType) {
		this.cardOprType = cardOprType;
	}
	public String getCitycode() {
		return citycode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public String getCardid() {
		return cardid;
	}
	public void setCardid(String cardid) {
		this.cardid = cardid;
	}
	public String getCardmtype() {
		return cardmtype;
	}
	public void setCardmtype(String cardmtype) {
		this.cardmtype = cardmtype;
	}
	public String getCardstype() {
		return cardstype;
	}
	public void setCardstype(String cardstype) {
		this.cardstype = cardstype;
	}
	public String getCardmodel() {
		return cardmodel;
	}
	/**
	 * Replaces the default "1"; a null argument is stored as is.
	 */
	public void setCardmodel(String cardmodel) {
		this.cardmodel = cardmodel;
	}
	public String getTranstype() {
		return transtype;
	}
	public void setTranstype(String transtype) {
		this.transtype = transtype;
	}
	public String getDeposit() {
		return deposit;
	}
	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}
	public String getReloadbal() {
		return reloadbal;
	}
	public void setReloadbal(String reloadbal) {
		this.reloadbal = reloadbal;
	}
	public String getCardvaldate() {
		return cardvaldate;
	}
	public void setCardvaldate(String cardvaldate) {
		this.cardvaldate = cardvaldate;
	}
	public String getSrcbal() {
		return srcbal;
	}
	public void setSrcbal(String srcbal) {
		this.srcbal = srcbal;
	}
	public String getPaySeriaNo() {
		return paySeriaNo;
	}
	public void setPaySeriaNo(String paySeriaNo) {
		this.paySeriaNo = paySeriaNo;
	}
	public String getRechargeChannel() {
		return rechargeChannel;
	}
	public void setRechargeChannel(String rechargeChannel) {
		this.rechargeChannel = rechargeChannel;
	}
	public String getCardseq() {
		return cardseq;
	}
	public void setCardseq(String cardseq) {
		this.cardseq = cardseq;
	}
	public String getKeyVer() {
		return keyVer;
	}
	public void setKeyVer(String keyVer) {
		this.keyVer = keyVer;
	}
	public String getAlgInd() {
		return algInd;
	}
	public void setAlgInd(String algInd) {
		this.algInd = algInd;
	}
	public String getCardRand() {
		return cardRand;
	}
	public void setCardRand(String cardRand) {
		this.cardRand = cardRand;
	}
	public String getMac1() {
		return mac1;
	}
	public void setMac1(String mac1) {
		this.mac1 = mac1;
	}
	/**
	 * Static accessor that returns the fixed id 1L without touching any instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}

/*
 * Serializable order record with signature, phone, order number, amount, source channel, card
 * number, local transaction date and time, and order type, each a plain String behind a getter and
 * setter. Unlike most request classes here, it draws no nonceStr and sets no defaults, so every
 * field is null until set. No method checks formats or computes signcode.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

public class WFCOrderDataRequest implements Serializable {
	private String signcode;// 签名值

	private String phoneNumber;//手机号码

	private String orderNo;//订单号

	/**
	 * Amount kept as text, with no unit or format enforced here.
	 */
	private String czFee;//充值金额

	private String sourceChnl;//C来源渠道

	private String cardNo;//卡号

	private String locTransDate;//交易日期 YYYYMMDDhhmmss

	private String locTransTime;// 交易时间

	/**
	 * Stored as given, and no member restricts it to the listed codes.
	 */
	private String orderType;// 订单类型 1，圈存重写，3圈提重写

	public String getSigncode() {
		return signcode;
	}

	public void setSigncode(String signcode) {
		this.signcode = signcode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getCzFee() {
		return czFee;
	}

	public void setCzFee(String czFee) {
		this.czFee = czFee;
	}

	public String getSourceChnl() {
		return sourceChnl;
	}

	public void setSourceChnl(String sourceChnl) {
		this.sourceChnl = sourceChnl;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getLocTransDate() {
		return locTransDate;
	}

	public void setLocTransDate(String locTransDate) {
		this.locTransDate = locTransDate;
	}


	public String getLocTransTime() {
		return locTransTime;
	}

	public void setLocTransTime(String locTransTime) { this.locTransTime = locTransTime; }

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

}

/*
 * Serializable summary of one card-load order. It holds the order's id, status and description,
 * amount, date and time, card ids, mobile and user id, and the serial numbers for the apply,
 * confirm, verify and revoke steps.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.sunction;

import java.io.Serializable;

public class SuctionCardOrderInfo implements Serializable {

	private static final long serialVersionUID = -5254365387138928718L;

	public String id;
	public String status;
	/**
	 * The amount is a string; parse it before comparing or adding.
	 */
	public String amount;
	public String rechargeApplySeriaNo;
	public String scApplyConfirmSeriaNo;
	public String scApplySeriaNo;
	public String verifySeriaNo;
	public String rechargeConfirmSeriaNo;
	public String cardid;
	public String statusDesc;
	public String transTime;
	public String transDate;
	public String nfcCardid;
	public String appCode;
	public String nfcCardSeq;
	public String nfcCardMac2;
	public String nfcMobile;
	public String scRevokeSeriaNo;
	public String userId;

}

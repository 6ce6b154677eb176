/*
 * Reply for a QR payment order, extending QDTBaseRes.QDTCode with status, payment serial number
 * and payment parameters. Each is a private string reached through a getter and setter that pass
 * the value through unchanged.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.qrcode;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

public class QrPayOrder extends QDTBaseRes.QDTCode{
	private String status;
	private String paySeriaNo;
	private String payParams;
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPaySeriaNo() {
		return paySeriaNo;
	}
	public void setPaySeriaNo(String paySeriaNo) {
		this.paySeriaNo = paySeriaNo;
	}
	public String getPayParams() {
		return payParams;
	}
	public void setPayParams(String payParams) {
		this.payParams = payParams;
	}
}

/*
 * Adds three strings, status, paySeriaNo and payParams, to what QDTBaseRes.QDTCode carries. Each
 * accessor stores or returns its value unchanged, and payParams stays one unparsed string.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

public class PayOrder2 extends QDTBaseRes.QDTCode{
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

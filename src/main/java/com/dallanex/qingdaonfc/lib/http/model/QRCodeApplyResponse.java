/*
 * HttpResponse subclass carrying one string, codemsg, set by constructor or setter. The
 * no-argument constructor leaves it null.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.http.model.base.HttpResponse;

public class QRCodeApplyResponse extends HttpResponse {
	private String codemsg; //生成微信支付二维码需要的参数

	public QRCodeApplyResponse() {
	}

	public QRCodeApplyResponse(String codemsg) {
		this.codemsg = codemsg;
	}

	public String getCodemsg() {
		return codemsg;
	}

	public void setCodemsg(String codemsg) {
		this.codemsg = codemsg;
	}


}

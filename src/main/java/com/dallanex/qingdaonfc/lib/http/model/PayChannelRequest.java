/*
 * Extends HttpRequest with a busCode string and its own private 8-character random nonceStr, drawn
 * per instance.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.http.model.base.HttpRequest;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

public class PayChannelRequest extends HttpRequest {
	private String nonceStr= JsonUtil.getRandomString(8);//随机字符串

	private String busCode;

	public String getBusCode() {
		return busCode;
	}

	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}
}

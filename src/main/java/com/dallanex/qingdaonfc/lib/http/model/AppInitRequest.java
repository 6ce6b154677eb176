/*
 * Serializable request holding a device model string, plus an 8-character random nonceStr drawn
 * once per instance at construction and replaceable through setNonceStr.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class AppInitRequest implements Serializable {
	private String nonceStr= JsonUtil.getRandomString(8);//随机字符串

	private String model;//型号

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}
}

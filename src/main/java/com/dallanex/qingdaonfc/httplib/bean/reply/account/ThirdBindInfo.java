/*
 * Holds two public strings, wechat and qq, in a Serializable object with a fixed serialVersionUID.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.account;

import java.io.Serializable;

public class ThirdBindInfo implements Serializable {

	private static final long serialVersionUID = 7265915670305917819L;
	public String wechat;
	public String qq;
}

/*
 * An event object with public num and code fields, where code stays null unless the two-argument
 * constructor sets it.
 */
package com.dallanex.qingdaonfc.lib.model;

public class InfoEvent {

	public String num;
	public String code;

	public InfoEvent(String num) {
		this.num = num;
	}

	public InfoEvent(String num, String code) {
		this.num = num;
		this.code = code;
	}
}

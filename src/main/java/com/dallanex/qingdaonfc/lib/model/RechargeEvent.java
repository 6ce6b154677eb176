/*
 * An event object with public num and msg fields, where msg stays null when the one-argument
 * constructor is used.
 */
package com.dallanex.qingdaonfc.lib.model;

public class RechargeEvent {

	public String num;
	public String msg;

	public RechargeEvent(String num) {
		this.num = num;
	}

	public RechargeEvent(String num, String msg) {
		this.num = num;
		this.msg = msg;
	}
}

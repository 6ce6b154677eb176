/*
 * Adds one public string, signCode, to the fields inherited from QDTBaseRes.QDTCode.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

public class SignInfo extends QDTBaseRes.QDTCode {
	public String signCode;
}

/*
 * Reply adding one message string to the inherited QDTCode fields.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.sunction;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

public class SuctionFriendlyTips extends QDTBaseRes.QDTCode {

	public String message;
}

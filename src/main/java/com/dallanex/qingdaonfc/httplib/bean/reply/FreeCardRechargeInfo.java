/*
 * Holds two public strings, apdu and reqsysno, in a Serializable object with a fixed
 * serialVersionUID.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

import java.io.Serializable;

public class FreeCardRechargeInfo implements Serializable {

	private static final long serialVersionUID = -5017661412327659058L;
	
	public String apdu;
	public String reqsysno;
	
}

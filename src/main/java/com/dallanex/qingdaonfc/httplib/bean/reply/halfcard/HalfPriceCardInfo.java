/*
 * Serializable holder of six public string fields for a half-price card reply, with no logic or
 * checks.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.halfcard;

import java.io.Serializable;

public class HalfPriceCardInfo implements Serializable{

	private static final long serialVersionUID = -5017661412327659058L;

	public String reqsysno;
    public String reqsysno_cardreq;
    public String apdu;
	public String status;
    public String cardmac1;
    public String termseq;
}

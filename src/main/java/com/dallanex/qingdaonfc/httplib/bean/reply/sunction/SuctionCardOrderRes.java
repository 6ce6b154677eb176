/*
 * Reply carrying a list of card-load order summaries and one order detail next to the QDTCode
 * fields. Each stays null when it is not assigned.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.sunction;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

import java.util.List;

public class SuctionCardOrderRes extends QDTBaseRes.QDTCode {

	public List<SuctionCardOrderInfo> nfcSuctionCardSerias;
	public SuctionCardOrderDetail nfcSuctionCardDetail;
}

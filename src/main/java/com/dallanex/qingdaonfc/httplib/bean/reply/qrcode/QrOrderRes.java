/*
 * Paged reply listing QR-code transactions, adding page and record totals as strings to the
 * inherited QDTCode fields.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.qrcode;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

import java.util.List;

public class QrOrderRes extends QDTBaseRes.QDTCode{

	private String pagetotal;
	private String rectotal;
	private List<QrCodeTradingInfo> datalist;
}

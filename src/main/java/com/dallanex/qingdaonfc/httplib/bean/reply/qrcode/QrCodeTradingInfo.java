/*
 * Serializable record of one QR-code transaction, holding its codes, amounts, date-time and
 * payment mode as private strings.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.qrcode;

import java.io.Serializable;

public class QrCodeTradingInfo implements Serializable{

	private static final long serialVersionUID = -3171797532406303472L;
	
	/**
     * 交易详情
     */
 
    private String txnid;

 
    private String txninnercode;

   
    private String txncode;
   
    private String linecode;
   
    /**
     * Amounts such as txnamt, preamt1, actuamt and orgamt are strings, so any arithmetic must
     * parse them first.
     */
    private String txnamt;
 
    private String pretype;
  
    private String preamt1;
 
    private String preamt2;
   
    private String actuamt;
     
    private String orgamt;   
  
    private String txndatetime;
   
    private String preamt;
   
    private String paymode;

}

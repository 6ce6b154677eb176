/*
 * Extends HalfPriceCardInfo with card id, sequence, balance, debit and transaction times, TAC and
 * MAC2 strings, plus a step counter.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.halfcard;

public class HalfPriceCardTemp extends HalfPriceCardInfo{

    /**
     * Starts at 1 for every new instance; nothing in this class changes it, so callers must
     * advance it themselves.
     */
    public int step = 1;//是第几次进入  第一次进入  第二次进入
	public String debittime;
    public String cardid;
    public String cardseq;
    public String cardbal;
    public String txndate;
    public String txntime;
    
    public String cardtac;
    public String cardmac2;
}

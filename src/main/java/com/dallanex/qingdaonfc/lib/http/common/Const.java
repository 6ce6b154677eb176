package com.dallanex.qingdaonfc.lib.http.common;

/**
 * Counters kept while writing cards.
 */
public class Const {
    //吸卡终端交易序号
    public static int stCardTermSeq = 0;
    //写卡失败次数
    public static int writeCardErrorCount = 0;
}

/*
 * Adds a public list of FeedBackInfo entries to what QDTBaseRes.QDTCode carries. The list is null
 * until it is assigned.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

import java.util.List;

public class FeedBackReply extends QDTBaseRes.QDTCode{
    public List<FeedBackInfo> list;

}

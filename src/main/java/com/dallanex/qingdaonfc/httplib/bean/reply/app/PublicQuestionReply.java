/*
 * Adds a public list of QuestionInfo entries to what QDTBaseRes.QDTCode carries. The list is null
 * until it is assigned.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

import java.util.List;

public class PublicQuestionReply  extends QDTBaseRes.QDTCode{

	public List<QuestionInfo> list;

}

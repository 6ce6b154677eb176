/*
 * Wraps CustomerServiceQuestionInfo entries in the public list dataList, on top of the
 * QDTBaseRes.QDTCode fields. The list is null until it is assigned.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

import java.util.List;

public class CustomerServiceQuestionsReply  extends QDTBaseRes.QDTCode{

	public List<CustomerServiceQuestionInfo> dataList  ;

}

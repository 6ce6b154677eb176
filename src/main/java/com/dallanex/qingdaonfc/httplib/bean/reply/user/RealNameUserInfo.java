package com.dallanex.qingdaonfc.httplib.bean.reply.user;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

public class RealNameUserInfo extends QDTBaseRes.QDTCode {

	public String userId;
	public String email;
	public String mobile;
	public String idType;
	public String idName;
	public String idNo;
}

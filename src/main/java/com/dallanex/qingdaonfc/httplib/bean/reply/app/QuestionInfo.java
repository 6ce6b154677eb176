/*
 * Holds two public strings, queation and anwser, in a Serializable object with a fixed
 * serialVersionUID.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import java.io.Serializable;

public class QuestionInfo  implements Serializable{

	private static final long serialVersionUID = -8453099068450344704L;
	public String queation;
	public String anwser;
	
	
	
}

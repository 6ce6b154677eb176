/*
 * Holds seven public strings, from title and question through replyTime and replyContent. The
 * fixed serialVersionUID keeps older serialized copies readable after compatible class changes.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import java.io.Serializable;

public class CustomerServiceQuestionInfo implements Serializable {

	private static final long serialVersionUID = 320699528533847275L;
	public String title;
    public String question;
    public String answer;
    public String content;
    public String phone;
    public String replyTime;
    public String replyContent;
}

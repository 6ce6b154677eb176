/*
 * Holds five public strings: title, content, phone, replyTime and replyContent. The object is
 * Serializable, and replyTime is kept as text rather than a parsed time.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import java.io.Serializable;

public class FeedBackInfo implements Serializable {

	private static final long serialVersionUID = -512695000669791453L;
    public String title;
    public String content;
    public String phone;
    public String replyTime;
    public String replyContent;
}

/*
 * Serializable record of one notice: id, title, description, time and top and hot state values,
 * all kept as raw public strings.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.notice;

import java.io.Serializable;

public class NoticeInfo implements Serializable{

	private static final long serialVersionUID = 6419826063331559031L;

    public String id;
    public String noticeDesc;
    public String topState;
    public String hotState;
    public String noticeTitle;
    public String noticeTime;
}

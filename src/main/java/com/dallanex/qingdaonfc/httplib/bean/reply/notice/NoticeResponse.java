/*
 * Wraps the notice list; the list field stays null until something assigns it.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.notice;

import java.io.Serializable;
import java.util.List;

public class NoticeResponse implements Serializable{

	private static final long serialVersionUID = -5493943980006746911L;

     public List<NoticeInfo> list;
}

/*
 * Adds a public list of ImageInfo entries, images, to what QDTBaseRes.QDTCode carries. The list is
 * null until it is assigned.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

import java.util.List;

public class ImageReply  extends QDTBaseRes.QDTCode{
	public List<ImageInfo> images ;

}

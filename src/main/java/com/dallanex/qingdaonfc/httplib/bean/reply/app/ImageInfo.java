/*
 * Holds imageUrl, title, content and linkUrl as public strings in a Serializable object. Neither
 * URL is validated or parsed.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import java.io.Serializable;

public class ImageInfo implements Serializable {

	private static final long serialVersionUID = 260112249783720535L;
	public String imageUrl;
    public String title;
    public String content;
    public String linkUrl;   
}

/*
 * HttpResponse subclass carrying two groups of string fields plus rpid. One group covers a version
 * update: whether one exists, its type, download URL, notes and version name. The other covers an
 * advertising page: image URL, jump URL, title and display time. Every value, including the flag
 * and the seconds count, is a String, so callers parse or compare text themselves. No field has a
 * default, so unset ones are null.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.http.model.base.HttpResponse;

public class UpdataResponse extends HttpResponse {

	private String rpid;
	/**
	 * Kept as text, and no accepted values are checked here.
	 */
	private String haveUpdate;//是否有新版
	private String updateType;//更新类型
	private String downLoadUrl;//下载地址
	private String content;//更新内容
	private String versionName;//版本名称

	private String advImageUrl;//广告页的图片URL
	private String advJumpUrl;//广告页需要跳转的URL
	private String advTitle;//广告的标题,如果是h5内容则显示这个标题对应的webview
	/**
	 * Seconds as text. Parse it before use in a timer, and expect null if it was never set.
	 */
	private String advTime;//广告页多少秒后消失

	public String getRpid() {
		return rpid;
	}

	public void setRpid(String rpid) {
		this.rpid = rpid;
	}

	public String getHaveUpdate() {
		return haveUpdate;
	}

	public void setHaveUpdate(String haveUpdate) {
		this.haveUpdate = haveUpdate;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getAdvImageUrl() {
		return advImageUrl;
	}

	public void setAdvImageUrl(String advImageUrl) {
		this.advImageUrl = advImageUrl;
	}

	public String getAdvJumpUrl() {
		return advJumpUrl;
	}

	public void setAdvJumpUrl(String advJumpUrl) {
		this.advJumpUrl = advJumpUrl;
	}

	public String getAdvTitle() {
		return advTitle;
	}

	public void setAdvTitle(String advTitle) {
		this.advTitle = advTitle;
	}

	public String getAdvTime() {
		return advTime;
	}

	public void setAdvTime(String advTime) {
		this.advTime = advTime;
	}
}

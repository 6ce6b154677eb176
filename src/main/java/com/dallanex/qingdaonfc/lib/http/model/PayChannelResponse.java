/*
 * HttpResponse subclass whose channel list arrives as one string, channalList. The inner
 * ChannalList type pairs a channel id with a priority, both kept as strings.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.http.model.base.HttpResponse;

public class PayChannelResponse extends HttpResponse {
	private String channalList;

	public String getChannalList() {
		return channalList;
	}

	public void setChannalList(String channalList) {
		this.channalList = channalList;
	}

	/**
	 * Non-static inner class, so creating one with new needs an enclosing PayChannelResponse
	 * instance.
	 */
	public class ChannalList {

		private String channalId;//渠道编号

		private String priority;//优先级


		public String getPriority() {
			return priority;
		}

		public void setPriority(String priority) {
			this.priority = priority;
		}

		public String getChannalId() {
			return channalId;
		}

		public void setChannalId(String channalId) {
			this.channalId = channalId;
		}
	}
}

/*
 * Adds a list of string lists to the fields inherited from QDTBaseRes.QDTCode. The nested
 * CardBalanceRes pairs a card id with a balance, and keeps both as strings with plain accessors.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

import java.util.List;

public class CardBalance2 extends QDTBaseRes.QDTCode {
	
	/**
	 * The field name starts with a capital letter, but the accessors are named getListArray and
	 * setListArray. The list is null until the setter runs.
	 */
	private List<List<String>> ListArray;

	public List<List<String>> getListArray() {
		return ListArray;
	}

	public void setListArray(List<List<String>> listArray) {
		ListArray = listArray;
	}


	public static class CardBalanceRes{
		private String cardid;
		private String cardbalance;
		public String getCardid() {
			return cardid;
		}
		public void setCardid(String cardid) {
			this.cardid = cardid;
		}
		public String getCardbalance() {
			return cardbalance;
		}
		public void setCardbalance(String cardbalance) {
			this.cardbalance = cardbalance;
		}
		
	}

}

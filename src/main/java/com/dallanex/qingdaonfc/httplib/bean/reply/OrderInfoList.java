/*
 * Models a reply that lists order records. The outer class adds a list of OrderInfo to what
 * QDTBaseRes.QDTCode carries, and each OrderInfo holds one record's balance, payment, conpon,
 * status and time values. Every accessor stores or returns its field as it is, and no value is
 * parsed, validated or derived from another. Neither class declares a serialVersionUID, so the JVM
 * computes one from the class shape, and adding or renaming a field changes it.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

import java.io.Serializable;
import java.util.List;

public class OrderInfoList extends QDTBaseRes.QDTCode implements Serializable {

	/**
	 * This field is null until setSerias runs. The getter hands back the same list reference that
	 * was set, so any change to that list is seen through both.
	 */
	private List<OrderInfo> serias;
	
	public List<OrderInfo> getSerias() {
		return serias;
	}

	public void setSerias(List<OrderInfo> serias) {
		this.serias = serias;
	}



	/**
	 * Holds one order record. It must stay Serializable, because serializing the outer list also
	 * serializes each element.
	 */
	public static class OrderInfo implements Serializable {
		/**
		 * befBalance, payAmt and conponAmt are separate strings. Nothing here checks that they add
		 * up or even parse as numbers.
		 */
		private String befBalance;
		private String cardId;
		private String payType;
		private String payMode;
		private String conponId;
		private String conponAmt;
		private String conponUse;
		private String payAmt;
		private String payTime;
		private String rechargeChannel;
		private String rechargeCounter;
		private String paySeriaNo;
		private String status;
		private String seriaType;
		private String statusDesc;
		private String txnTime;
		private String txnDate;
		private String paySuccessTime;
		/**
		 * id and paySeriaNo are independent fields, and no uniqueness or link between them is
		 * enforced.
		 */
		private String id;
		
		private String appCode;
		private String appCodeDesc;
		/**
		 * These three flags are false unless set. A record whose source omits them therefore reads
		 * as having each capability switched off.
		 */
		private boolean canRefund;
		private boolean canApplyRefund;
		private boolean canRechargeContinue;

		public String getBefBalance() {
			return befBalance;
		}

		public void setBefBalance(String befBalance) {
			this.befBalance = befBalance;
		}

		public String getCardId() {
			return cardId;
		}

		public void setCardId(String cardId) {
			this.cardId = cardId;
		}


		public String getPayType() {
			return payType;
		}

		public void setPayType(String payType) {
			this.payType = payType;
		}

		public String getPayMode() {
			return payMode;
		}

		public void setPayMode(String payMode) {
			this.payMode = payMode;
		}


		public String getConponUse() {
			return conponUse;
		}

		public void setConponUse(String conponUse) {
			this.conponUse = conponUse;
		}

		public String getConponId() {
			return conponId;
		}

		public void setConponId(String conponId) {
			this.conponId = conponId;
		}

		public String getConponAmt() {
			return conponAmt;
		}

		public void setConponAmt(String conponAmt) {
			this.conponAmt = conponAmt;
		}

		


		public String getPayAmt() {
			return payAmt;
		}

		public void setPayAmt(String payAmt) {
			this.payAmt = payAmt;
		}

		public String getPayTime() {
			return payTime;
		}

		public void setPayTime(String payTime) {
			this.payTime = payTime;
		}

	

		public String getPaySuccessTime() {
			return paySuccessTime;
		}

		public void setPaySuccessTime(String paySuccessTime) {
			this.paySuccessTime = paySuccessTime;
		}

		public String getRechargeChannel() {
			return rechargeChannel;
		}

		public void setRechargeChannel(String rechargeChannel) {
			this.rechargeChannel = rechargeChannel;
		}

		public String getPaySeriaNo() {
			return paySeriaNo;
		}

		public void setPaySeriaNo(String paySeriaNo) {
			this.paySeriaNo = paySeriaNo;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getSeriaType() {
			return seriaType;
		}

		public void setSeriaType(String seriaType) {
			this.seriaType = seriaType;
		}

		public String getTxnTime() {
			return txnTime;
		}

		public void setTxnTime(String txnTime) {
			this.txnTime = txnTime;
		}

		public String getTxnDate() {
			return txnDate;
		}

		public void setTxnDate(String txnDate) {
			this.txnDate = txnDate;
		}

		public String getRechargeCounter() {
			return rechargeCounter;
		}

		public void setRechargeCounter(String rechargeCounter) {
			this.rechargeCounter = rechargeCounter;
		}

		public String getStatusDesc() {
			return statusDesc;
		}

		public void setStatusDesc(String statusDesc) {
			this.statusDesc = statusDesc;
		}

		/**
		 * These boolean accessors use the "is" prefix, so bean-style tools see the properties
		 * canApplyRefund, canRefund and canRechargeContinue.
		 */
		public boolean isCanApplyRefund() {
			return canApplyRefund;
		}

		public void setCanApplyRefund(boolean canApplyRefund) {
			this.canApplyRefund = canApplyRefund;
		}

		public String getAppCode() {
			return appCode;
		}

		public void setAppCode(String appCode) {
			this.appCode = appCode;
		}

		public String getAppCodeDesc() {
			return appCodeDesc;
		}

		public void setAppCodeDesc(String appCodeDesc) {
			this.appCodeDesc = appCodeDesc;
		}

		public boolean isCanRefund() {
			return canRefund;
		}

		public void setCanRefund(boolean canRefund) {
			this.canRefund = canRefund;
		}

		public boolean isCanRechargeContinue() {
			return canRechargeContinue;
		}

		public void setCanRechargeContinue(boolean canRechargeContinue) {
			this.canRechargeContinue = canRechargeContinue;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

	}

}

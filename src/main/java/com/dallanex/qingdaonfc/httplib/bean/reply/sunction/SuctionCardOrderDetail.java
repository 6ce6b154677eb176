/*
 * Serializable detail of one card-load order, holding balances, card face id, debit time, sequence
 * numbers and MAC2 and TAC values as strings. All fields are public, and six of them also have a
 * getter and setter. Both routes read and write the same field, so the accessors add no checks.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.sunction;

import java.io.Serializable;

public class SuctionCardOrderDetail implements Serializable {
	
	public String id;
	public String nfcCardBalance;
	public String nfcCardFinalBalance;
	public String cardFaceId;
	public String debittime;
	public String nfcCardSeq;
	
	/**
	 * The card-prefixed and nfcCard-prefixed values are separate fields. Nothing here copies one
	 * group into the other, so each must be set on its own.
	 */
	public String cardTac;
	public String nfcCardMac2;
	public String nfcCardTac;
	
	public String cardSeq;
	public String cardMac2;
	public String getNfcCardSeq() {
		return nfcCardSeq;
	}
	public void setNfcCardSeq(String nfcCardSeq) {
		this.nfcCardSeq = nfcCardSeq;
	}
	public String getNfcCardMac2() {
		return nfcCardMac2;
	}
	public void setNfcCardMac2(String nfcCardMac2) {
		this.nfcCardMac2 = nfcCardMac2;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCardSeq() {
		return cardSeq;
	}
	public void setCardSeq(String cardSeq) {
		this.cardSeq = cardSeq;
	}
	public String getCardTac() {
		return cardTac;
	}
	public void setCardTac(String cardTac) {
		this.cardTac = cardTac;
	}
	public String getCardMac2() {
		return cardMac2;
	}
	public void setCardMac2(String cardMac2) {
		this.cardMac2 = cardMac2;
	}
	
	
	
	
}

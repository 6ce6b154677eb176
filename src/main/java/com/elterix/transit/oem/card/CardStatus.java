/*
 * Holds one card entry from the card list response, keyed by issuer ID and aid. After construction
 * the status stays -1 until setStatus changes it.
 */
package com.elterix.transit.oem.card;

public class CardStatus {
    private String logicCardNo;
    private String cardNo;
    private String issuerID;
    private String aid;
    private boolean isOwner;
    private int status = -1;

    public  CardStatus(String issuerID,String aid){
        this.issuerID=issuerID;
        this.aid=aid;
    }

    public String getAid() {
        return aid;
    }

    public String getIssuerID() {
        return issuerID;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

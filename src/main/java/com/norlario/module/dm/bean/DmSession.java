/*
 * Holds one session's data as plain mutable fields with a getter and setter each: its seat-select
 * and ticket-taking type codes, item and SKU status, the perform, perform item and product
 * identifiers, the enter and ticket issue mode lists, and the real-name and card requirements. No
 * method validates or converts anything, and every value stays null until its setter runs.
 */
package com.norlario.module.dm.bean;

import java.util.ArrayList;
import java.util.List;

public class DmSession {

    /**
     * Declared as List, while takeTicketTypes below is an ArrayList, so the setters accept
     * different types: any List fits here, but only an ArrayList fits takeTicketTypes.
     */
    private List<Integer> seatSelectType;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this
     * session's data.
     */
    public ArrayList<Integer> getTakeTicketTypes() {
        return takeTicketTypes;
    }

    public void setTakeTicketTypes(ArrayList<Integer> takeTicketTypes) {
        this.takeTicketTypes = takeTicketTypes;
    }

    private ArrayList<Integer>takeTicketTypes;

    public List<Integer> getSeatSelectType() {
        return seatSelectType;
    }



    public void setSeatSelectType(List<Integer> seatSelectType) {
        this.seatSelectType = seatSelectType;
    }

    private String itemStatus;

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    private String performId;

    private String itemName;
    private String performItemId;
    private String productId;
    private String skuStatus;

    public String getPerformId() {
        return performId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setPerformId(String performId) {
        this.performId = performId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }




    //取票方式
    private ArrayList issueEnterModesList;
    /**
     * Raw ArrayList, like issueEnterModesList above: no element type is checked on set, so readers
     * must cast each element themselves, and a wrong type fails only at that cast.
     */
    private ArrayList issueTicketModesList;



    public void setIssueEnterModesList(ArrayList issueEnterModesList) {
        this.issueEnterModesList = issueEnterModesList;
    }

    public ArrayList getIssueEnterModesList() {
        return issueEnterModesList;
    }

    public void setIssueTicketModesList(ArrayList issueTicketModesList) {
        this.issueTicketModesList = issueTicketModesList;
    }

    public ArrayList getIssueTicketModesList() {
        return issueTicketModesList;
    }

    //身份需要
    private String isRealNameEnter;
    /**
     * These requirement flags and the card type are Strings, not booleans, so callers compare
     * text, and a null means the value was never set.
     */
    private String isOneTicketOneCard;
    private String isOneOrderOneCard;
    private String cardType;




    //一单一证 一票一证
    public void setIsRealNameEnter(String isRealNameEnter) {
        this.isRealNameEnter = isRealNameEnter;
    }

    public void setIsOneTicketOneCard(String isOneTicketOneCard) {
        this.isOneTicketOneCard = isOneTicketOneCard;
    }

    public void setIsOneOrderOneCard(String isOneOrderOneCard) {
        this.isOneOrderOneCard = isOneOrderOneCard;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }


    public String getIsRealNameEnter() {
        return isRealNameEnter;
    }

    public String getIsOneTicketOneCard() {
        return isOneTicketOneCard;
    }

    public String getIsOneOrderOneCard() {
        return isOneOrderOneCard;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPerformItemId() {
        return performItemId;
    }

    public void setPerformItemId(String performItemId) {
        this.performItemId = performItemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkuStatus(String skuStatus) {
        this.skuStatus = skuStatus;
    }

    public String getSkuStatus() {
        return skuStatus;
    }
}

/*
 * Plain holder for one combined ticket: its price and name, three id strings and the list of seats
 * it covers, each field paired with a getter and a setter.
 */
package com.norlario.module.dm.bean;

import java.util.List;

public class CombineInfoDtos{
    /**
     * The price is a String, so callers must parse it before doing arithmetic.
     */
    private String combineTicketPrice;
    private String combineTicketName;
    private String thirdCombineJointTicketId;
    private String combineTicketId;
    private String thirdCombineTicketId;
    /**
     * Starts null and stays null until set; getCombineSeatDTOS returns the stored list itself, so
     * edits through it change this object.
     */
    private List<SeatDTOS> combineSeatDTOS;
    public void setCombineTicketPrice(String combineTicketPrice){
        this.combineTicketPrice = combineTicketPrice;
    }
    public String getCombineTicketPrice(){
        return this.combineTicketPrice;
    }
    public void setCombineTicketName(String combineTicketName){
        this.combineTicketName = combineTicketName;
    }
    public String getCombineTicketName(){
        return this.combineTicketName;
    }
    public void setThirdCombineJointTicketId(String thirdCombineJointTicketId){
        this.thirdCombineJointTicketId = thirdCombineJointTicketId;
    }
    public String getThirdCombineJointTicketId(){
        return this.thirdCombineJointTicketId;
    }
    public void setCombineTicketId(String combineTicketId){
        this.combineTicketId = combineTicketId;
    }
    public String getCombineTicketId(){
        return this.combineTicketId;
    }
    public void setThirdCombineTicketId(String thirdCombineTicketId){
        this.thirdCombineTicketId = thirdCombineTicketId;
    }
    public String getThirdCombineTicketId(){
        return this.thirdCombineTicketId;
    }
    /**
     * Stores the caller's list, not a copy.
     */
    public void setCombineSeatDTOS(List<SeatDTOS> combineSeatDTOS){
        this.combineSeatDTOS = combineSeatDTOS;
    }
    public List<SeatDTOS> getCombineSeatDTOS(){
        return this.combineSeatDTOS;
    }
}

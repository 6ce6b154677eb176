/*
 * One chosen seat: its id, row and seat number, price and price id, all held as strings.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 已选座位(价格单位: 分)
 */
public class SeatDTOS implements Serializable {

    private String seatId;
    private String rowNo;
    private String seatNo;
    /**
     * Being a string of fen, a seat priced at 128 yuan arrives as "12800" and must be parsed and
     * divided by 100 for display.
     */
    private String price;
    private String priceId;

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getRowNo() {
        return rowNo;
    }

    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }
}

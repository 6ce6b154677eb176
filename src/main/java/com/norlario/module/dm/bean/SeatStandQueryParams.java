/*
 * Pairs two ints, seatIds and standId, as one entry of SeatInfoQuery's stands list; unset values
 * read as 0.
 */
package com.norlario.module.dm.bean;

public class SeatStandQueryParams {
    private int seatIds;
    private int standId;

    public int getSeatIds() {
        return seatIds;
    }

    public void setSeatIds(int seatIds) {
        this.seatIds = seatIds;
    }

    public int getStandId() {
        return standId;
    }

    public void setStandId(int standId) {
        this.standId = standId;
    }
}

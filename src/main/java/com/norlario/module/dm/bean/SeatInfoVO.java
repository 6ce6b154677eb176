/*
 * Groups a list of SeatDTOS, a list of CombineInfoDtos and an int seatStatus as a mutable bean,
 * read and written through plain accessors.
 */
package com.norlario.module.dm.bean;

import java.util.List;

public class SeatInfoVO {
    private List<SeatDTOS> ordinarySeatDTOS;
    private List<CombineInfoDtos>combineInfoDtos;
    /**
     * As a primitive int, seatStatus reads 0 when never set, which looks the same as an explicit
     * 0. The lists read null instead.
     */
    private int seatStatus;

    public List<SeatDTOS> getOrdinarySeatDTOS() {
        return ordinarySeatDTOS;
    }

    public void setOrdinarySeatDTOS(List<SeatDTOS> ordinarySeatDTOS) {
        this.ordinarySeatDTOS = ordinarySeatDTOS;
    }

    public List<CombineInfoDtos> getCombineInfoDtos() {
        return combineInfoDtos;
    }

    public void setCombineInfoDtos(List<CombineInfoDtos> combineInfoDtos) {
        this.combineInfoDtos = combineInfoDtos;
    }

    public int getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(int seatStatus) {
        this.seatStatus = seatStatus;
    }
}

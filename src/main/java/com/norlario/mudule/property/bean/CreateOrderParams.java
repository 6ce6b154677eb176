/*
 * Request body that creates a payment order for one user and one room, covering the bills listed
 * by number. The setter keeps the caller's list itself, so later changes to that list show up
 * here.
 */
package com.norlario.mudule.property.bean;

import java.util.List;

/**
 * @des 生成订单参数
 */
public class CreateOrderParams {

    private String userId;
    private String roomId;
    private List<String> billNums;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<String> getBillNums() {
        return billNums;
    }

    public void setBillNums(List<String> billNums) {
        this.billNums = billNums;
    }
}

/*
 * Request body for adding a saved address: the user and the room, plus a phone number and an ID
 * card number sent with them. Every field is a plain string that starts as null until its setter
 * is called.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 添加收藏地址参数
 */
public class AddressVerifyParam {

    private String userId;
    private String roomId;
    private String phone;
    private String idCard;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}

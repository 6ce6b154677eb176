/*
 * A saved property address as the server describes it: the owning user, a display address, the
 * community id and name, the building, unit and room codes, the room id and a phone number. All
 * fields are plain strings with a getter and setter each, and any of them stays null until set.
 * The class is Serializable, so a whole address can go into an Intent extra or Bundle when passed
 * between screens.
 */
package com.norlario.mudule.property.bean;

import java.io.Serializable;

/**
 * @des 物业收藏地址
 */
public class AddressBean implements Serializable {

    /**
     * Id of the saved-address record itself, separate from roomId, which identifies the room.
     */
    private String id;
    private String userId;
    private String address;
    private String communityId;
    private String communityName;
    private String buildingCode;
    private String unitCode;
    private String roomCode;
    private String roomId;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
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
}

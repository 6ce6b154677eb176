/*
 * A room choice: its id for requests and a name for display.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 房间号
 */
public class RoomBean {

    private String roomId;
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Gives the name, so an adapter that shows items through toString lists rooms by name; it
     * returns null while roomName is unset.
     */
    @Override
    public String toString() {
        return roomName;
    }
}

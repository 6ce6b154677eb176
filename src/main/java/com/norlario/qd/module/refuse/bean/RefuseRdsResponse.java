/*
 * A record with an int bp, garbage type name, id, mode, QR serial, source, time, user ID, weight
 * and area fields, made Parcelable so it can travel between Android components. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, and CREATOR
 * rebuilds instances through that constructor. The four Object-typed fields take no part in
 * parceling, so after a round trip through a Parcel they come back null.
 */
package com.norlario.qd.module.refuse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefuseRdsResponse implements Parcelable {

    private int bp;
    private String garbageTypeName;
    private String id;
    private String mode;
    private String qrCodeSN;
    private String source;
    private String time;
    private String userID;
    private double weight;
    /**
     * size, number, operatorID and remark are typed Object and are neither written nor read, so
     * they keep values only on the instance where they were set.
     */
    private Object size;
    private Object number;
    private Object operatorID;
    private Object remark;
    private String area;
    private String areaShort;

    /**
     * Reads in exactly the order writeToParcel writes: one int, seven strings, one double, two
     * strings. Changing one method without mirroring the other makes every later field read
     * shifted data.
     */
    protected RefuseRdsResponse(Parcel in) {
        bp = in.readInt();
        garbageTypeName = in.readString();
        id = in.readString();
        mode = in.readString();
        qrCodeSN = in.readString();
        source = in.readString();
        time = in.readString();
        userID = in.readString();
        weight = in.readDouble();
        area = in.readString();
        areaShort = in.readString();
    }

    public int getBp() {
        return bp;
    }

    public void setBp(int bp) {
        this.bp = bp;
    }

    public String getGarbageTypeName() {
        return garbageTypeName;
    }

    public void setGarbageTypeName(String garbageTypeName) {
        this.garbageTypeName = garbageTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getQrCodeSN() {
        return qrCodeSN;
    }

    public void setQrCodeSN(String qrCodeSN) {
        this.qrCodeSN = qrCodeSN;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public Object getNumber() {
        return number;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public Object getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(Object operatorID) {
        this.operatorID = operatorID;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaShort() {
        return areaShort;
    }

    public void setAreaShort(String areaShort) {
        this.areaShort = areaShort;
    }

    /**
     * Writes the eleven parceled fields; weight sits between userID and area, matching the read
     * order in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bp);
        dest.writeString(garbageTypeName);
        dest.writeString(id);
        dest.writeString(mode);
        dest.writeString(qrCodeSN);
        dest.writeString(source);
        dest.writeString(time);
        dest.writeString(userID);
        dest.writeDouble(weight);
        dest.writeString(area);
        dest.writeString(areaShort);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<RefuseRdsResponse> CREATOR = new Creator<RefuseRdsResponse>() {
        @Override
        public RefuseRdsResponse createFromParcel(Parcel in) {
            return new RefuseRdsResponse(in);
        }

        @Override
        public RefuseRdsResponse[] newArray(int size) {
            return new RefuseRdsResponse[size];
        }
    };
}

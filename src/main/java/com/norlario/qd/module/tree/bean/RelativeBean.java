/*
 * Holds one family member's link to a baby's tree: the relation code and label, record id, role,
 * tree id, face picture URL, user id, nickname and two int flags. It carries this data between
 * Android components through Parcelable. The Parcel constructor and writeToParcel move the ten
 * fields in one fixed order, and CREATOR relies on that order to rebuild the object. copy
 * overwrites every field from another instance, and the boolean helpers turn the int role and
 * flags into checks.
 */
package com.norlario.qd.module.tree.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RelativeBean implements Parcelable {

    /**
     * Role codes that isAdmin and isSecondAdmin compare against. role starts as ROLE_NORMAL (2)
     * until it is set or read from a Parcel.
     */
    public static final int ROLE_ADMIN = 0;//管理员
    public static final int ROLE_SECOND_ADMIN = 1;//二级管理员
    public static final int ROLE_NORMAL = 2;//普通用户

    /**
     * 我的家关系边框
     * babyRelation : 1
     * babyRelationName : 父子
     * id : 2
     * role : 0
     * userNick : 父
     */

    private int babyRelation = 9;
    private String babyRelationName;
    private String id;
    private int role = ROLE_NORMAL;
    private String treeId;
    private String userFacePicUrl;
    private String userId;
    private String userNick;
    //是否是自己
    private int oneselfFlag = 1;
    //是否显示
    private int showFlag = 1;

    public RelativeBean() {
    }

    /**
     * Fills only the relation code and label; every other field keeps its default, so role is
     * ROLE_NORMAL and both flags are 1.
     */
    public RelativeBean(int babyRelation, String babyRelationName) {
        this.babyRelation = babyRelation;
        this.babyRelationName = babyRelationName;
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them: int, string, string, int,
     * four strings, int, int. Add or move a field in both methods together, or values shift into
     * the wrong fields.
     */
    protected RelativeBean(Parcel in) {
        babyRelation = in.readInt();
        babyRelationName = in.readString();
        id = in.readString();
        role = in.readInt();
        treeId = in.readString();
        userFacePicUrl = in.readString();
        userId = in.readString();
        userNick = in.readString();
        oneselfFlag = in.readInt();
        showFlag = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<RelativeBean> CREATOR = new Creator<RelativeBean>() {
        @Override
        public RelativeBean createFromParcel(Parcel in) {
            return new RelativeBean(in);
        }

        @Override
        public RelativeBean[] newArray(int size) {
            return new RelativeBean[size];
        }
    };

    public int getBabyRelation() {
        return babyRelation;
    }

    public void setBabyRelation(int babyRelation) {
        this.babyRelation = babyRelation;
    }

    public String getBabyRelationName() {
        return babyRelationName;
    }

    public void setBabyRelationName(String babyRelationName) {
        this.babyRelationName = babyRelationName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getUserFacePicUrl() {
        return userFacePicUrl;
    }

    public void setUserFacePicUrl(String userFacePicUrl) {
        this.userFacePicUrl = userFacePicUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    /**
     * True only when oneselfFlag is 0, so the default 1 and any other nonzero value read as false.
     */
    public boolean isOneselfFlag() {
        return oneselfFlag == 0;
    }

    public void setOneselfFlag(int oneselfFlag) {
        this.oneselfFlag = oneselfFlag;
    }

    /**
     * Same rule as isOneselfFlag: true only for showFlag 0, false for the default 1.
     */
    public boolean isShowFlag() {
        return showFlag == 0;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public boolean isAdmin() {
        return role == ROLE_ADMIN;
    }

    public boolean isSecondAdmin() {
        return role == ROLE_SECOND_ADMIN;
    }

    public int getOneselfFlag() {
        return oneselfFlag;
    }

    public int getShowFlag() {
        return showFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(babyRelation);
        dest.writeString(babyRelationName);
        dest.writeString(id);
        dest.writeInt(role);
        dest.writeString(treeId);
        dest.writeString(userFacePicUrl);
        dest.writeString(userId);
        dest.writeString(userNick);
        dest.writeInt(oneselfFlag);
        dest.writeInt(showFlag);
    }

    /**
     * A null argument leaves this object unchanged. Otherwise all ten fields are replaced, and
     * String fields point at the same objects as b. The flags are copied as raw ints through
     * getOneselfFlag and getShowFlag, so values other than 0 and 1 survive.
     */
    public void copy(RelativeBean b) {
        if (b == null) {
            return;
        }
        babyRelation = b.getBabyRelation();
        babyRelationName = b.getBabyRelationName();
        id = b.getId();
        role = b.getRole();
        treeId = b.getTreeId();
        userFacePicUrl = b.getUserFacePicUrl();
        userId = b.getUserId();
        userNick = b.getUserNick();
        oneselfFlag = b.getOneselfFlag();
        showFlag = b.getShowFlag();
    }
}

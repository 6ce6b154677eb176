/*
 * Database-mapped copy of the logged-in user that outlives the process. BaseBusiness.getUserInfo
 * reads its first row, falling back to the in-memory user. The fields mirror the table's columns
 * through the dbhelper annotations, so renaming a field changes the stored schema.
 */
package com.norlario.qd.core.bean;

import com.adffice.library.dbhelper.annotation.Id;
import com.adffice.library.dbhelper.annotation.Table;

import java.io.Serializable;

/**
 * Local record of the logged-in user, mapped by the dbhelper annotations to the bs_userinformation
 * table. One row is kept: it is deleted and inserted again on each login.
 */
@Table(name = "bs_userinformation")
public class UserInformation implements Serializable {

    /**
     * Fixed so instances serialized earlier still deserialize after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column. It has no getter or setter, so only the dbhelper mapping reads or writes
     * it, and it defaults to 0.
     */
    @Id
    private int id;
    /**
     * uname and nickName are separate columns; both are stored as given.
     */
    private String uname;
    private String url;
    private String nickName;
    private String phone;
    /**
     * Stored as given; nothing in this class transforms it.
     */
    private String pwd;
    /**
     * type and sex are plain ints whose codes are set by the backend; absent values stay 0.
     */
    private int type;
    private int sex;
    private String appId;
    /**
     * Spelled userID, unlike userId in UserInfo, so the two beans do not share a field name.
     */
    private String userID;
    /**
     * Dates are kept as strings and are neither parsed nor validated here.
     */
    private String addTime;
    private String birthDay;
    private String hobby;
    /**
     * requestType is a string column, unlike the int type above.
     */
    private String requestType;
    /**
     * Stature and weight are stored as text, so callers parse them before any arithmetic.
     */
    private String stature;
    private String weights;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeights() {
        return weights;
    }

    public void setWeights(String weights) {
        this.weights = weights;
    }
}

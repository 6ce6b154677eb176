/*
 * Serializable login result that bundles credentials, profile fields, verification flags and
 * partner ids into one object. It is held in memory and in storage, so its shape must stay
 * compatible with saved copies.
 */
package com.norlario.qd.core.bean;

import java.io.Serializable;

/**
 * The logged-in user as the login endpoints return it. UserDBHelper keeps it in memory and under
 * the storage key "user".
 */
public class UserInfo implements Serializable {

    private String userId;
    /**
     * Token the session is built on. Losing it through clearUserInfo forces a new login.
     */
    private String accessToken;
    private String mobile;
    private String nickName;
    /**
     * Avatar reference as sent by the login endpoint.
     */
    private String userAvatar;
    /**
     * 1 when the face check has been passed.
     */
    private int faceAuthFlag;
    /**
     * 1 when the real-name check has been passed.
     */
    private int nameAuthFlag;
    /**
     * Null when the login reply has no partner ids.
     */
    private ThirdUserId thirdUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getFaceAuthFlag() {
        return faceAuthFlag;
    }

    public void setFaceAuthFlag(int faceAuthFlag) {
        this.faceAuthFlag = faceAuthFlag;
    }

    public int getNameAuthFlag() {
        return nameAuthFlag;
    }

    public void setNameAuthFlag(int nameAuthFlag) {
        this.nameAuthFlag = nameAuthFlag;
    }

    public ThirdUserId getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(ThirdUserId thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    /**
     * The user's ids in the partner systems.
     */
    public static class ThirdUserId implements Serializable {

        /**
         * Id in the partner system this field is named for. It is null when that system has none
         * for the user.
         */
        private String qinDaoTong;

        public String getQinDaoTong() {
            return qinDaoTong;
        }

        public void setQinDaoTong(String qinDaoTong) {
            this.qinDaoTong = qinDaoTong;
        }
    }
}

/*
 * Gson-mapped account profile from the identity service. Snake_case JSON keys are mapped through
 * SerializedName, and almost every field starts as an empty string or false. Keys missing from the
 * JSON therefore leave those defaults in place. Only a few getters are exposed, plus the
 * isNormalAccount check.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 阿里认证用户信息
 */
public class AliInfo {

    private String avatar = "";
    private String address = "";
    private String area = "";
    @SerializedName(value = "cert_no")
    private String certNo = "";
    @SerializedName(value = "cert_type")
    private String certType = "";
    private String city = "";
    private String country = "";
    private String email = "";
    private String gender = "";
    @SerializedName(value = "balance_frozen")
    private Boolean balanceFrozen = false;
    private Boolean certified = false;
    @SerializedName(value = "student_certified")
    private Boolean studentCertified = false;
    @SerializedName(value = "member_grade")
    private String memberGrade = "";
    private String mobile = "";
    @SerializedName(value = "nick_name")
    private String nickName = "";
    private String birthday = "";
    private String phone = "";
    private String profession = "";
    private String province = "";
    @SerializedName(value = "taobao_id")
    private String taobaoId = "";
    @SerializedName(value = "user_id")
    private String userId = "";
    @SerializedName(value = "user_name")
    private String userName = "";
    @SerializedName(value = "user_status")
    private String userStatus = "";
    private String zip = "";
    @SerializedName("person_cert_expiry_date")
    private Date personCertExpiryDate;


    public Boolean getCertified() {
        return certified;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    /**
     * True only when userStatus is exactly "T" and certified is true. certified is auto-unboxed
     * here, which relies on its false default.
     */
    public boolean isNormalAccount() {
        return "T".equals(userStatus) && certified;
    }
}

/*
 * Request bean for applying for a QR code, carrying device id, device type, source IP, bank card
 * id, payment password and face image data on top of BaseRequest.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * des   : 二维码申请的请求实体
 */
public class QrCodeApplyRequest extends BaseRequest{
    private String deviceID;                    // 设备ID
    private String deviceType;                  // 设备类型
    private String sourceIP;                    // 申请的设备IP
    private String bankCardId;                  // 银行卡ID
    private String userPwd;                     // 支付密码
    /**
     * Face image data is held as a String, so the image has to be text-encoded before it is set,
     * and nothing here checks its size or format.
     */
    private String faceImg;     // 人脸识别图片数据

    /**
     * Getters and setters are plain field access, and none of them validates the device, card or
     * password values.
     */
    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSourceIP() {
        return sourceIP;
    }

    public void setSourceIP(String sourceIP) {
        this.sourceIP = sourceIP;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }
}

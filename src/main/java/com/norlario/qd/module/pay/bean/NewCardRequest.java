/*
 * Serves both walletOpen and walletBind. walletOpen fills card number, phone, ID photo serial and
 * occupation. walletBind fills only card number and phone.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Request for opening the wallet or binding a card: card number, reserved phone, ID photo serial,
 * occupation, and the face image when opening after liveness. Unset fields stay null.
 */
public class NewCardRequest extends BaseRequest {

    private String cardNo;
    private String phone;
    private String imageSeriaNo;
    private String occupation;
    /**
     * Carried as a String, in the same form UserDBHelper's face image takes when qrCodeApply
     * attaches it.
     */
    private String faceImage;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImageSeriaNo() {
        return imageSeriaNo;
    }

    public void setImageSeriaNo(String imageSeriaNo) {
        this.imageSeriaNo = imageSeriaNo;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }
}

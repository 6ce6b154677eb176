/*
 * Carries registration fields as a request type built on BaseRequest, with two helpers that read
 * stored values: a 0/1 check on isDangerous and a comma split of the symptom text.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import android.text.TextUtils;

import com.norlario.qd.core.base.BaseRequest;

public class DrugRegisterBean extends BaseRequest {
    private String actualName;
    private String identityCard;
    private int isDangerous;
    private String mobile;
    private String symptom;
    private String temperature;

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public int getIsDangerous() {
        return isDangerous;
    }

    public void setIsDangerous(int isDangerous) {
        this.isDangerous = isDangerous;
    }

    /**
     * Only the int 1 gives true; the default 0, or values such as 2 or -1, all give false, while
     * getIsDangerous still returns the raw number.
     */
    public boolean isDangerous(){
        return isDangerous == 1;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    /**
     * Null or empty symptom gives null, not an empty array. split keeps inner blanks but drops
     * trailing ones: "fever,,cough" gives three items, "fever," gives one, "," gives none, and
     * spaces are not trimmed.
     */
    public String[] getSymptomArray(){
        if(TextUtils.isEmpty(symptom)){
            return null;
        }
        return symptom.split(",");
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}

/*
 * Request body for reporting an interstitial ad event. It adds the platform, activity, material,
 * drop mode and device id to whatever BaseRequest carries. Fields are package-private, with plain
 * accessors and no validation.
 */
package com.norlario.qd.core.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Function：插屏广告日志上报实体
 */
public class AdInsertEventBean extends BaseRequest {

    /**
     * 平台类型，android-pad，ios-pad，android，ios
     */
    String appPhonePlatform;

    // 活动ID(由后台分配)
    String activityId;

    // 物料ID由后台分配
    String materialId;

    // 投放方式（小程序ID或者跳转链接）
    String dropMode;

    // 设备ID
    String phoneId;


    public String getAppPhonePlatform() {
        return appPhonePlatform;
    }

    /**
     * Expected to hold one of the four platform strings listed on the field; the setter stores any
     * value unchecked.
     */
    public void setAppPhonePlatform(String appPhonePlatform) {
        this.appPhonePlatform = appPhonePlatform;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getDropMode() {
        return dropMode;
    }

    public void setDropMode(String dropMode) {
        this.dropMode = dropMode;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }
}

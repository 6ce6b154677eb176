/*
 * Carries app-update data kept separately for Android and iOS: version codes and names, download
 * URLs, shared update text, a force flag, display and security flags, a QR auth string and a
 * warning notice. Flag fields use 1 for yes and 2 for no, but force is a String while logFlag and
 * deviceSecurityFlag are ints. No setter validates its input, and no field is derived from
 * another.
 */
package com.welrator.coband.net.bean;

public class VUpdateRequest {

    /**
     * Version codes are held as strings, so they must be parsed before comparison; compared as
     * text, "10" sorts before "9".
     */
    private String androidVersionCode;
    private String iosVersionCode;

    private String androidUrl;
    private String iosUrl;
    private String updateContent;
    private String androidVersionName;
    private String iosVersionName;

    /**
     * Because force is a String, the check must compare against "1"; the setter stores any text,
     * null included.
     */
    private String force;//是否强制更新(1是2否)
    /**
     * The default is 0 when unset, which is neither of the 1/2 values.
     */
    private int logFlag;//是否显示设备新建绑定登录时间(1是2否)
    private String as;//预留字段

    private String qrCodeAuth;
    /**
     * Initialised to 1, so a freshly constructed instance reports yes until the setter changes it.
     */
    private int deviceSecurityFlag=1;//"设备安全上报标记 1 是 2 否"

    /**
     * Unlike logFlag, which reads 0 until set, this field always starts from the yes value.
     */
    public int getDeviceSecurityFlag() {
        return deviceSecurityFlag;
    }

    public void setDeviceSecurityFlag(int deviceSecurityFlag) {
        this.deviceSecurityFlag = deviceSecurityFlag;
    }

    public String getQrCodeAuth() {
        return qrCodeAuth;
    }

    public void setQrCodeAuth(String qrCodeAuth) {
        this.qrCodeAuth = qrCodeAuth;
    }

    /**
     * "该设备已被用户设置为不安全设备，\n请注意人身财产安全~",注意\n只是换行作用
     */
    private String warningNotice;

    public String getWarningNotice() {
        return warningNotice;
    }

    public void setWarningNotice(String warningNotice) {
        this.warningNotice = warningNotice;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public String getAndroidVersionName() {
        return androidVersionName;
    }

    public void setAndroidVersionName(String androidVersionName) {
        this.androidVersionName = androidVersionName;
    }



    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public String getIosVersionCode() {
        return iosVersionCode;
    }

    public void setIosVersionCode(String iosVersionCode) {
        this.iosVersionCode = iosVersionCode;
    }

    public String getIosVersionName() {
        return iosVersionName;
    }

    public void setIosVersionName(String iosVersionName) {
        this.iosVersionName = iosVersionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getAs() {
        return as;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public int getLogFlag() {
        return logFlag;
    }

    public void setLogFlag(int logFlag) {
        this.logFlag = logFlag;
    }

}

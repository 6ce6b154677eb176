/*
 * Holds one service outlet's details for display: province, district, name, full address, phone
 * and working hours, all strings. No method checks or formats the values. Each getter returns the
 * stored string, which is null until a setter or deserialization fills it.
 */
package com.elterix.transit.model;

public class ServiceNetworkInfo {
    /**
     * 省
     */
    private String province;
    /**
     * 区县
     */
    private String counties;
    /**
     * 网点名称
     */
    private String networkName;
    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 预留电话
     */
    private String networkPhone;
    /**
     * 工作时间
     */
    private String workTime;

    private String id;


    public String getCounties() {
        return counties;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPhone() {
        return networkPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setCounties(String counties) {
        this.counties = counties;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setNetworkPhone(String networkPhone) {
        this.networkPhone = networkPhone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}

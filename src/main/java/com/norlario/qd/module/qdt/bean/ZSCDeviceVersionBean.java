/*
 * Wraps a device version query response: a BaseResponse status together with a single
 * ZSCDeviceVersion and a list of them. The three fields are independent and nothing here checks
 * which one is filled, so callers test each for null.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

public class ZSCDeviceVersionBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private BaseResponse rspMsg;
    private ZSCDeviceVersion deviceVersion;
    private List<ZSCDeviceVersion> deviceVersionList;//多个更新版本

    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public ZSCDeviceVersion getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(ZSCDeviceVersion deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public List<ZSCDeviceVersion> getDeviceVersionList() {
        return deviceVersionList;
    }

    public void setDeviceVersionList(List<ZSCDeviceVersion> deviceVersionList) {
        this.deviceVersionList = deviceVersionList;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so each version appears in its
        // DeviceVersion{...} form inside the list's brackets.
        return "DeviceVersionBean{" +
                "rspMsg=" + rspMsg +
                ", deviceVersion=" + deviceVersion +
                ", deviceVersionList=" + deviceVersionList +
                '}';
    }
}

/*
 * Pairs a BaseResponse with a DeviceVersion in one serializable response object, built through its
 * two-argument constructor.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class DeviceVersionBean implements Serializable {
    /**
     * A fixed serialVersionUID of 1 keeps previously serialized instances readable after
     * compatible changes; changing it breaks reading them.
     */
    private static final long serialVersionUID = 1L;

    private BaseResponse rspMsg;
    private DeviceVersion deviceVersion;

    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public DeviceVersion getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(DeviceVersion deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    /**
     * The only constructor takes both parts; either may be null, and the setters can replace them
     * later.
     */
    public DeviceVersionBean(BaseResponse rspMsg, DeviceVersion deviceVersion) {
        this.rspMsg = rspMsg;
        this.deviceVersion = deviceVersion;
    }
}

/*
 * Serializable pairing of a BaseResponse status block with a SysVersionBean payload. Its only
 * constructor takes both parts, so there is no no-argument constructor; the setters can replace
 * either part afterwards.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 外系统通用返回格式
 */
public class PlatformResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private BaseResponse rspMsg;
    private SysVersionBean sysVersion;

    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public SysVersionBean getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(SysVersionBean sysVersion) {
        this.sysVersion = sysVersion;
    }

    public PlatformResponse(BaseResponse rspMsg, SysVersionBean sysVersion) {
        this.rspMsg = rspMsg;
        this.sysVersion = sysVersion;
    }


}

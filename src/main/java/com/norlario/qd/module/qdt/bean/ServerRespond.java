/*
 * Pairs a BaseResponse status block with a ServerInfo payload in one serializable object. It can
 * be built empty and filled by setters, or built with both parts at once; neither part is checked
 * for null.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class ServerRespond implements Serializable {

    private static final long serialVersionUID = 1L;

    private BaseResponse rspMsg;
    private ServerInfo serverInfo;

    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public ServerRespond() {

    }

    public ServerRespond(BaseResponse rspMsg, ServerInfo serverInfo) {
        this.rspMsg = rspMsg;
        this.serverInfo = serverInfo;
    }
}

/*
 * Serializable QQ login reply holding openid, access_token and expires_in, all as strings set and
 * read through plain accessors.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

/**
 * QQ登录的应答。
 */
public class QQLoginInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String openid;
    private String access_token;
    /**
     * expires_in stays text; it is not parsed or turned into a time here.
     */
    private String expires_in;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}

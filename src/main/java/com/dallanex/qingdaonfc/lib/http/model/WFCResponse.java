/*
 * Serializable wallet service reply holding a response code and a description as strings, set and
 * read through plain accessors.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

/**
 * 钱包服务的应答：应答码和描述。
 */
public class WFCResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until it is set, so a missing code reads as null, not as an empty string.
     */
    private String responsecode;
    private String responsedesc;

    public String getResponsecode() {
        return responsecode;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public String getResponsedesc() {
        return responsedesc;
    }

    public void setResponsedesc(String responsedesc) {
        this.responsedesc = responsedesc;
    }
}

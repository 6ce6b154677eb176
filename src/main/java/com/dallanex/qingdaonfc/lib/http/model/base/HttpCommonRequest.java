/*
 * Pairs an info string with its signcode. The only constructor takes both, so there is no
 * no-argument way to build one.
 */
package com.dallanex.qingdaonfc.lib.http.model.base;

public class HttpCommonRequest {
    private String info;
    private String signcode;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSigncode() {
        return signcode;
    }

    public void setSigncode(String signcode) {
        this.signcode = signcode;
    }

    public HttpCommonRequest(String info, String signcode) {
        this.info = info;
        this.signcode = signcode;
    }
}

/*
 * Shared base of the reply beans: subclasses add their own fields and inherit the result code and
 * memo, which are plain get/set pairs with no checks.
 */
package com.dallanex.qingdaonfc.lib.http.model.base;

/**
 * Common part of the http replies: the result code and its description.
 */
public class HttpResponse extends HttpBaseBean {
    private static final long serialVersionUID = 1L;

    protected String retCode;
    protected String memo;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}

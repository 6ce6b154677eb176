/*
 * Adds no fields; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.dallanex.qingdaonfc.lib.http.model.base;

/**
 * Root of the http beans; they are Serializable through IHttpBean.
 */
public class HttpBaseBean implements IHttpBean {
    private static final long serialVersionUID = 1L;
}

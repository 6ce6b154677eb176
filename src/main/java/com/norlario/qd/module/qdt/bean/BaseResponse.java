/*
 * Carries the status code and message returned by the older API, both kept as strings, so codes
 * are compared as text.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 旧接口返回的应答信息
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Generic reply envelope. The two status ints and the two payload slots let one bean fit endpoints
 * that use different field names.
 */
package com.norlario.qd.core.bean;

import java.io.Serializable;

/**
 * Common envelope of the backend's answers. Success is 200 in code or status (see
 * BaseHttpObserver); the payload comes as result, or as data on some endpoints.
 */
public class BaseResBean<T> implements Serializable {

    /**
     * An absent field stays 0. A reply that sets only status=200 still passes the success test,
     * because code and status are checked separately.
     */
    private int code;
    private int status;
    private String message;
    /**
     * Usually only one of result and data is set; BaseHttpObserver treats either one being
     * non-null as a payload.
     */
    private T result;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

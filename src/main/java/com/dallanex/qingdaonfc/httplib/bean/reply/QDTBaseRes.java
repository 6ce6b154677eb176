/*
 * Generic reply envelope with an int code, a message and a typed result; the nested QDTCode is an
 * empty serializable base for result types.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

import java.io.Serializable;

/**
 * Envelope of the card server's replies: code (200 = success), message and the result object.
 */
public class QDTBaseRes<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    /**
     * The cast is unchecked, so a value of another type is stored without error and only throws
     * ClassCastException where getResult's value is used as T.
     */
    @SuppressWarnings("unchecked")
    public void setResult(Object result) {
        this.result = (T) result;
    }

    /**
     * Base of the result beans.
     */
    public static class QDTCode implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}

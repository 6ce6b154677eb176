/*
 * Generic read-only wrapper of a code, a message and a payload of type T, with no setters.
 */
package com.norlario.qd.module.qdt.bean;

public class JdPayInfo<T> {
    private String code;

    private String message;

    private T obj;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getObj() {
        return obj;
    }
}

/*
 * A message posted on the bus that pairs an int code with optional data.
 */
package com.norlario.qd.core.base.eventbus;

/**
 * EventBus message: receivers tell events apart by code; data is optional.
 */
public class Event<T> {

    private int code;
    private T data;

    /**
     * Without data, getData returns null until setData is called.
     */
    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

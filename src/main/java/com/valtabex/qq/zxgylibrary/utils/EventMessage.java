/*
 * Mutable message that pairs a payment outcome state with an untyped payload, so a receiver picks
 * its handling from getState() and casts getObject() to match. Both fields can be replaced after
 * construction.
 */
package com.valtabex.qq.zxgylibrary.utils;

public class EventMessage {

    public enum EventState {
        WECHAT_PAY_SUCCESS,
        WECHAT_PAY_ERROR,
        ALI_PAY_SUCCESS,
        ALI_PAY_ERROR,
    }

    private EventState mState;

    private Object mObject;

    public EventMessage(EventState state, Object object) {
        mState = state;
        mObject = object;
    }

    public EventState getState() {
        return mState;
    }

    public void setState(EventState state) {
        this.mState = state;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        this.mObject = object;
    }

}

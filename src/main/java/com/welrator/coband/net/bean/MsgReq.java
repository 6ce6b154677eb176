/*
 * One body serves both calls: a caller sets only the field its call needs. The other field stays
 * at its default, 0 or null.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the message list (page from BaseRequest, msgType 1/2/3) and of clearing the unread mark of a message.
 */
public class MsgReq extends BaseRequest {

    private int msgType;
    private String messageId;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

/*
 * Holds one message record as plain fields with no logic. It is Serializable, so a whole item can
 * be handed on through Java serialization.
 */
package com.welrator.coband.net.bean;

import java.io.Serializable;

/**
 * One message of the message centre: msgType 1 系统消息, 2 活动优惠, 3 交易物流; readFlag 1 read.
 */
public class MsgItemRes implements Serializable {

    /**
     * This is a boxed Long, unlike the other numbers, so an absent id stays null instead of
     * turning into 0.
     */
    private Long messageId;
    private int msgType;
    private String title;
    private String content;
    private String picUrl;
    /**
     * A raw long with no unit stated here. It reads 0 when absent, so callers that format it
     * should handle that case.
     */
    private long sendTime;
    /**
     * Only 1 is the read mark. Any other value, including the default 0, is not.
     */
    private int readFlag;

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}

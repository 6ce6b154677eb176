/*
 * Holds the id, title and content of one message as Strings, plus dataStr. All of them are null
 * until set.
 */
package com.welrator.coband.net.bean;

/**
 * An urgent message shown in the home notice bar.
 */
public class MsgUrgentRes {

    private String messageId;
    private String messageTitle;
    private String messageContent;
    // 清除未读后剩余的未读条数
    private String dataStr;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }
}

/*
 * Describes one message and classifies it through three helpers: isFeiMsg and isInviteMsg compare
 * messageType with the two constants, and isUnRead tests readFlag against 1. Any messageType other
 * than 1 or 2 makes both type helpers false, so code branching on them needs a fallback case.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 消息信息
 */
public class MessageInfoVO {

    //通知消息（缴费单变更）
    public static final int TYPE_FEI = 1;
    //邀请消息
    public static final int TYPE_INVITE = 2;

    private String messageId;
    private String title;
    private String content;
    /**
     * Held as a long with no unit fixed by this class; it is 0 when never set.
     */
    private long createdTime;
    //消息类型
    private int messageType;
    //1：未读 0：已读
    private int readFlag;
    //缴费单id
    private String specialInfo;
    private String treeId;
    private String inviteId;
    private String childName;
    private String babyRelationName;

    /**
     * Example: messageType 1 gives true here and false from isInviteMsg; 0, the default when never
     * set, gives false from both.
     */
    public boolean isFeiMsg() {
        return messageType == TYPE_FEI;
    }

    public boolean isInviteMsg() {
        return messageType == TYPE_INVITE;
    }

    /**
     * Only the exact value 1 counts as unread, so any other value, including the default 0, reads
     * as read.
     */
    public boolean isUnRead() {
        return readFlag == 1;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public String getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(String specialInfo) {
        this.specialInfo = specialInfo;
    }

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getBabyRelationName() {
        return babyRelationName;
    }

    public void setBabyRelationName(String babyRelationName) {
        this.babyRelationName = babyRelationName;
    }
}

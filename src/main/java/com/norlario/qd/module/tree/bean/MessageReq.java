/*
 * Extends BaseRequest, so besides treeId and messageId it carries whatever that base class
 * defines; the detail call in AppModule sets only messageId.
 */
package com.norlario.qd.module.tree.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 消息请求（列表、详情、删除）
 */
public class MessageReq extends BaseRequest {

    private String treeId;
    private String messageId;

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

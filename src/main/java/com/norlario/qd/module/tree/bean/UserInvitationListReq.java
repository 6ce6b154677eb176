/*
 * Shared by the share-url and phone-invitation calls: the first sets only treeId, the second also
 * sets the phone-entry list, held by reference.
 */
package com.norlario.qd.module.tree.bean;

import java.util.List;

/**
 * 邀请请求
 */
public class UserInvitationListReq {

    private String treeId;
    private List<UserInvitationPhoneListReq> list;

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public List<UserInvitationPhoneListReq> getList() {
        return list;
    }

    public void setList(List<UserInvitationPhoneListReq> list) {
        this.list = list;
    }
}

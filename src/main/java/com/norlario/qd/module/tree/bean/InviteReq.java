/*
 * Request body shared by the invite link and invite accept calls in AppApiService, carrying an
 * invite id and the relation to the child as a code and a name.
 */
package com.norlario.qd.module.tree.bean;

import com.norlario.qd.core.base.BaseRequest;

public class InviteReq extends BaseRequest {
    private String inviteId;

    private String babyRelationName;

    /**
     * A boxed Integer, so the relation code can be left null, unlike the int in ChildInfo.
     */
    private Integer babyRelation;


    public Integer getBabyRelation() {
        return babyRelation;
    }

    public void setBabyRelation(Integer babyRelation) {
        this.babyRelation = babyRelation;
    }

    public String getBabyRelationName() {
        return babyRelationName;
    }

    public void setBabyRelationName(String babyRelationName) {
        this.babyRelationName = babyRelationName;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }
}

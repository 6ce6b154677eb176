/*
 * Carries one invitation entry for a request: the channel, the count flag, the phone number, and
 * the invitee's relation code and name to the baby. It only stores these values and does no
 * validation.
 */
package com.norlario.qd.module.tree.bean;

public class UserInvitationPhoneListReq {

    /**
     * inviteesChannel : 邀请方式
     * inviteesFlag : 邀请数量 1
     * inviteesMobile : 手机号
     * inviteesBabyRelation : 宝宝关系
     * inviteesBabyRelationName : 宝宝关系名称
     */

    private String inviteesChannel;
    /**
     * Defaults to 0; nothing here enforces a positive count.
     */
    private int inviteesFlag;
    private String inviteesMobile;
    private int inviteesBabyRelation;
    private String inviteesBabyRelationName;

    public UserInvitationPhoneListReq() {
    }

    /**
     * Presets only the relation code and name; channel and mobile stay null and inviteesFlag stays
     * 0 until set.
     */
    public UserInvitationPhoneListReq(int inviteesBabyRelation, String inviteesBabyRelationName) {
        this.inviteesBabyRelation = inviteesBabyRelation;
        this.inviteesBabyRelationName = inviteesBabyRelationName;
    }

    public int getInviteesBabyRelation() {
        return inviteesBabyRelation;
    }

    public void setInviteesBabyRelation(int inviteesBabyRelation) {
        this.inviteesBabyRelation = inviteesBabyRelation;
    }

    public String getInviteesBabyRelationName() {
        return inviteesBabyRelationName;
    }

    public void setInviteesBabyRelationName(String inviteesBabyRelationName) {
        this.inviteesBabyRelationName = inviteesBabyRelationName;
    }

    public String getInviteesChannel() {
        return inviteesChannel;
    }

    public void setInviteesChannel(String inviteesChannel) {
        this.inviteesChannel = inviteesChannel;
    }

    public int getInviteesFlag() {
        return inviteesFlag;
    }

    public void setInviteesFlag(int inviteesFlag) {
        this.inviteesFlag = inviteesFlag;
    }

    public String getInviteesMobile() {
        return inviteesMobile;
    }

    public void setInviteesMobile(String inviteesMobile) {
        this.inviteesMobile = inviteesMobile;
    }
}

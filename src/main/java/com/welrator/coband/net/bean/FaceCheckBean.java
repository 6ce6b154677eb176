/*
 * Plain holder for a face-check result, with an audit flag, auth state, failure reason and remark,
 * each read and written through an accessor pair; the int fields read as 0 until set.
 */
package com.welrator.coband.net.bean;

public class FaceCheckBean {

    private String authRecordId;  //人脸认知回写id
    private int auditFlag;
    private int authState;  // 1	认证成功,2	认证失败
    private String failReason;  //失败原因
    private String remark;

    public void setAuditFlag(int auditFlag) {
        this.auditFlag = auditFlag;
    }

    public int getAuditFlag() {
        return auditFlag;
    }

    /**
     * The setter stores any int with no range check, so the default 0 or any value besides 1 and 2
     * passes through unchanged.
     */
    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getAuthState() {
        return authState;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

}

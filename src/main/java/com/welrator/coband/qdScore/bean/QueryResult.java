/*
 * Holds the score, its description, an int flag and a long assess time as plain fields with no
 * logic.
 */
package com.welrator.coband.qdScore.bean;

/**
 * The user's credit score.
 */
public class QueryResult {

    private int creditNum;
    private String creditDesc;
    /**
     * An int flag whose values are not defined here. It reads 0 when unset.
     */
    private int keepFaithFlag;
    /**
     * A raw long with no unit stated. Callers must convert it for display.
     */
    private long assessTime;

    public int getCreditNum() {
        return creditNum;
    }

    public void setCreditNum(int creditNum) {
        this.creditNum = creditNum;
    }

    public String getCreditDesc() {
        return creditDesc;
    }

    public void setCreditDesc(String creditDesc) {
        this.creditDesc = creditDesc;
    }

    public int getKeepFaithFlag() {
        return keepFaithFlag;
    }

    public void setKeepFaithFlag(int keepFaithFlag) {
        this.keepFaithFlag = keepFaithFlag;
    }

    public long getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(long assessTime) {
        this.assessTime = assessTime;
    }
}

package com.norlario.qd.module.refuse.bean;

import java.io.Serializable;

/**
 * Credits of the user at the refuse partner.
 */
public class UserInfoResponse implements Serializable {

    private double currentBP;
    private int puttingCount;
    private double accumulatedBP;

    public double getCurrentBP() {
        return currentBP;
    }

    public void setCurrentBP(double currentBP) {
        this.currentBP = currentBP;
    }

    public int getPuttingCount() {
        return puttingCount;
    }

    public void setPuttingCount(int puttingCount) {
        this.puttingCount = puttingCount;
    }

    public double getAccumulatedBP() {
        return accumulatedBP;
    }

    public void setAccumulatedBP(double accumulatedBP) {
        this.accumulatedBP = accumulatedBP;
    }
}

/*
 * Holds a white flag and an integer sign state, with the open status computed from the sign state
 * on each call.
 */
package com.norlario.qd.core.bean;

public class UserDiccyInfo {

    private boolean isDiccyOpen;
    private boolean whiteFlag;
    private int signState;

    // 签约状态为 2 时视为已开通
    public boolean isDiccyOpen() {
        // signState 2 gives true; 0, 1 or any other value gives false.
        return signState == 2;
    }


    public boolean isWhiteFlag() {
        return whiteFlag;
    }

    public void setWhiteFlag(boolean whiteFlag) {
        this.whiteFlag = whiteFlag;
    }


    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }
}

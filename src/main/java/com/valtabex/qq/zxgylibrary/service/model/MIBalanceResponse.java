/*
 * Carries the mi/balance answer as a balance, a state and sign info behind plain accessors.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of mi/balance: the medical-insurance account.
 */
public class MIBalanceResponse {

    /**
     * Boxed Long, so it stays null when the answer omits it, and unboxing it into a long then
     * throws.
     */
    private Long balance;

    private String state;

    private String signInfo;

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }
}

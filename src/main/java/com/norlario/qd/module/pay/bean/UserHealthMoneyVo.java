/*
 * Health-money query result: a result flag, a healthMoney string and an open flag.
 */
package com.norlario.qd.module.pay.bean;

public class UserHealthMoneyVo {
    private boolean userHealthMoneyQueryResult;
    private String healthMoney;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Declared after its accessors; it is an ordinary instance field that defaults to false.
     */
    private boolean open;

    public boolean isUserHealthMoneyQueryResult() {
        return userHealthMoneyQueryResult;
    }

    public void setUserHealthMoneyQueryResult(boolean userHealthMoneyQueryResult) {
        this.userHealthMoneyQueryResult = userHealthMoneyQueryResult;
    }

    public String getHealthMoney() {
        return healthMoney;
    }

    public void setHealthMoney(String healthMoney) {
        this.healthMoney = healthMoney;
    }
}

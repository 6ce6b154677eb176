/*
 * Query form with one userCreditQuery flag, true by default and package-private.
 */
package com.norlario.qd.module.pay.bean;

public class UserCreditQueryForm {
    boolean userCreditQuery = true;

    public boolean isUserCreditQuery() {
        return userCreditQuery;
    }

    public void setUserCreditQuery(boolean userCreditQuery) {
        this.userCreditQuery = userCreditQuery;
    }
}

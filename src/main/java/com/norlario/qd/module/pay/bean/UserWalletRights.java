/*
 * Query form with a single userRightsQuery flag that starts as true.
 */
package com.norlario.qd.module.pay.bean;

public class UserWalletRights {
    private boolean userRightsQuery =  true;

    public boolean isUserRightsQuery() {
        return userRightsQuery;
    }

    public void setUserRightsQuery(boolean userRightsQuery) {
        this.userRightsQuery = userRightsQuery;
    }
}

/*
 * Query form with a single userCarbonQuery flag that starts as true.
 */
package com.norlario.qd.module.pay.bean;

public class UserCarbonQueryForm {
    private boolean userCarbonQuery  = true;

    public boolean isUserCarbonQuery() {
        return userCarbonQuery;
    }

    public void setUserCarbonQuery(boolean userCarbonQuery) {
        this.userCarbonQuery = userCarbonQuery;
    }
}

/*
 * Carbon query result: a boolean result flag and the string field avaiable.
 */
package com.norlario.qd.module.pay.bean;

public class UserCarbonVo {

    private boolean userCarbonQueryResult;
    private String avaiable;

    public boolean isUserCarbonQueryResult() {
        return userCarbonQueryResult;
    }

    public void setUserCarbonQueryResult(boolean userCarbonQueryResult) {
        this.userCarbonQueryResult = userCarbonQueryResult;
    }

    public String getAvaiable() {
        return avaiable;
    }

    public void setAvaiable(String avaiable) {
        this.avaiable = avaiable;
    }
}

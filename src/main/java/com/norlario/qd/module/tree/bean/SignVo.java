/*
 * Groups a user's sign-in summary: total, continuous and monthly day counts, one current award,
 * the list of award options, the list of signed days, a received flag and a strategy link. It only
 * stores these values. The lists are returned and accepted as the same list objects, so a change
 * made through a getter's result shows up in this object.
 */
package com.norlario.qd.module.tree.bean;

import java.util.List;

public class SignVo {

    /**
     * allSignDays : 31
     * continuousSignDays : 3
     * signAward : {"id":"01b596821e39403abb1fd95cdf047e51","limitDays":30,"money":20000,"name":"amazfit通用智能手表","receivedAward":false,"signDaysInWeek":4,"signWeekEnd":"2018-11-24","valid":true,"signMonth":"2018-11","signWeekStart":"2018-11-19"}
     * signList : [{"signDate":"2018-11-06","signShowDate":"11/6"},{"signDate":"2018-11-07","signShowDate":"11/7"},{"signDate":"2018-11-08","signShowDate":"11/8"}]
     */

    private int allSignDays;
    private int continuousSignDays;
    private SignAwardVo signAward;
    /**
     * Both lists stay null until set, so callers must check for null before iterating.
     */
    private List<SignRecordVo> signList;
    private List<SignAwardVo> signAwards;

    private int monthSignDays;
    /**
     * This flag is separate from the receivedAward inside each SignAwardVo; setting one does not
     * change the other.
     */
    private boolean receivedAward;
    private String strategyUrl;
    public String getStrategyUrl() {
        return strategyUrl;
    }

    public void setStrategyUrl(String strategyUrl) {
        this.strategyUrl = strategyUrl;
    }
    public int getAllSignDays() {
        return allSignDays;
    }

    public void setAllSignDays(int allSignDays) {
        this.allSignDays = allSignDays;
    }

    public int getContinuousSignDays() {
        return continuousSignDays;
    }

    public void setContinuousSignDays(int continuousSignDays) {
        this.continuousSignDays = continuousSignDays;
    }

    public int getMonthSignDays() {
        return monthSignDays;
    }

    public void setMonthSignDays(int monthSignDays) {
        this.monthSignDays = monthSignDays;
    }

    public SignAwardVo getSignAward() {
        return signAward;
    }

    public void setSignAward(SignAwardVo signAward) {
        this.signAward = signAward;
    }

    public List<SignRecordVo> getSignList() {
        return signList;
    }

    public void setSignList(List<SignRecordVo> signList) {
        this.signList = signList;
    }

    public boolean isReceivedAward() {
        return receivedAward;
    }

    public void setReceivedAward(boolean receivedAward) {
        this.receivedAward = receivedAward;
    }

    public List<SignAwardVo> getSignAwards() {
        return signAwards;
    }

    public void setSignAwards(List<SignAwardVo> signAwards) {
        this.signAwards = signAwards;
    }


}

/*
 * Plain Serializable holder for one member card's display data. Every field is text except state,
 * and all have getters and setters with no logic. No method reads one field to decide another, so
 * which fields a card uses for a given state is left entirely to the code that displays it.
 */
package com.welrator.coband.my.bean;

import java.io.Serializable;

/**
 * One member card of the mine page: state 0 not opened (numDesc is the price), 1 opened, 2 about to end (numDesc is the days left).
 */
public class MemberBean implements Serializable {

    /**
     * A primitive int, so a card whose state was never set reads 0, that is, not opened.
     */
    private int state;
    private String icon1;
    private String icon2;
    private String desc1;
    private String desc2;
    private String desc3;
    private String desc4;
    /**
     * Its meaning depends on state: a price when state is 0, days left when state is 2. For state
     * 1 the class gives no meaning.
     */
    private String numDesc;
    /**
     * Money and counts are strings shown as given; adding or comparing them needs parsing first.
     */
    private String totalMoney;
    private String totalNum;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public String getDesc4() {
        return desc4;
    }

    public void setDesc4(String desc4) {
        this.desc4 = desc4;
    }

    public String getNumDesc() {
        return numDesc;
    }

    public void setNumDesc(String numDesc) {
        this.numDesc = numDesc;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}

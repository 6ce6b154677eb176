/*
 * Payload returned by AppApiService.getChildIndex for one child. It holds profile fields such as
 * school, grade, class, name and image, the birth date as separate year, month and day numbers,
 * two lists of BillInfo entries, a MenuTab for the bill app and an int red-dot value. It is a
 * plain getter and setter holder filled from the response; nothing here checks or links the
 * values.
 */
package com.norlario.qd.module.tree.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class ChildIndexRes {

    private String schoolName;

    private String image;

    private String childId;

    private String className;

    private String gradeName;

    private String name;

    private String billpaymentInfoId;

    /**
     * Birth date arrives as three ints here, while ChildInfo keeps it as one long birthday, so
     * moving data between the two needs a conversion.
     */
    private int birYear;

    private int birMonth;

    private int birDay;

    /**
     * Defaults to 0 when the response omits it, unlike ChildInfo, which starts its sex field at 1.
     */
    private int sex;

    /**
     * Both bill lists have no initialiser and stay null unless filled, so code reading them should
     * check for null before iterating.
     */
    private List<BillInfo> billDetailList;

    private List<BillInfo> billUnPayList;

    private MenuTab billApp;

    private int redDot;

    public int getRedDot() {
        return redDot;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public MenuTab getBillApp() {
        return billApp;
    }

    public void setBillApp(MenuTab billApp) {
        this.billApp = billApp;
    }

    public List<BillInfo> getBillDetailList() {
        return billDetailList;
    }

    public void setBillDetailList(List<BillInfo> billDetailList) {
        this.billDetailList = billDetailList;
    }

    public List<BillInfo> getBillUnPayList() {
        return billUnPayList;
    }

    public void setBillUnPayList(List<BillInfo> billUnPayList) {
        this.billUnPayList = billUnPayList;
    }

    public String getBillpaymentInfoId() {
        return billpaymentInfoId;
    }

    public void setBillpaymentInfoId(String billpaymentInfoId) {
        this.billpaymentInfoId = billpaymentInfoId;
    }

    public int getBirDay() {
        return birDay;
    }

    public void setBirDay(int birDay) {
        this.birDay = birDay;
    }

    public int getBirMonth() {
        return birMonth;
    }

    public void setBirMonth(int birMonth) {
        this.birMonth = birMonth;
    }

    public int getBirYear() {
        return birYear;
    }

    public void setBirYear(int birYear) {
        this.birYear = birYear;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}

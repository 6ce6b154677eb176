/*
 * One institution card of the education list: name, image, business area, an activity and course
 * name, a score and its course entries. The courses are SmartEduCourseBean, which are MenuTab
 * entries, so each can be opened as a menu link.
 */
package com.welrator.coband.home.bean;

import java.util.List;

/**
 * One education institution with its courses.
 */
public class SmartEduOrgBean {

    private String orgName;
    private String imageUrl;
    private String businessArea;
    private String activityName;
    private String courseName;
    /**
     * A float, so a fractional rating such as 4.5 keeps its half; absent data leaves 0.
     */
    private float score;
    /**
     * Holds the openable course entries, independent of the single courseName string.
     */
    private List<SmartEduCourseBean> courseList;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<SmartEduCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<SmartEduCourseBean> courseList) {
        this.courseList = courseList;
    }
}

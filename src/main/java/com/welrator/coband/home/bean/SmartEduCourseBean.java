/*
 * A course entry that is itself a MenuTab, so it can go wherever a menu entry is opened, with only
 * the course name added.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

/**
 * One course of an education institution; a tap opens it as a menu entry.
 */
public class SmartEduCourseBean extends MenuTab {

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}

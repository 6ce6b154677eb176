/*
 * Holds the activity-content URL returned by the activity-configuration call; null until set.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 活动配置页
 */
public class ActiveBean {

    private String activityContentUrl;

    public String getActivityContentUrl() {
        return activityContentUrl;
    }

    public void setActivityContentUrl(String activityContentUrl) {
        this.activityContentUrl = activityContentUrl;
    }
}

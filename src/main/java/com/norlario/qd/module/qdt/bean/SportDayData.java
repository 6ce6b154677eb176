/*
 * Stores one day of step data as a row of sport_day_data keyed by date, and orders days by
 * comparing their date strings. goalSteps is a nullable Integer column, while the other counts are
 * primitives that default to 0.
 */
package com.norlario.qd.module.qdt.bean;

import android.support.annotation.NonNull;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "sport_day_data")
public class SportDayData implements Serializable ,Comparable<SportDayData>{

    private static final long serialVersionUID = 1L;

    @Column(column = "date")
    @Id
    private String date;
    @Column(column = "steps")
    private int steps;
    @Column(column = "times")
    private int times;      // 计步时间(分钟)
    @Column(column = "total_cal")
    private double totalCal;// 消耗卡路里
    @Column(column = "total_distance")
    private double totalDistance;// 总距离
    /**
     * All hourly counts travel as a single string; splitting it is left to callers.
     */
    @Column(column = "hour_steps")
    private String hourSteps;//每小时步数
    @Column(column = "goal_steps")
    private Integer goalSteps;//目标步数


    public SportDayData() {

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public double getTotalCal() {
        return totalCal;
    }

    public void setTotalCal(double totalCal) {
        this.totalCal = totalCal;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getHourSteps() {
        return hourSteps;
    }

    public void setHourSteps(String hourSteps) {
        this.hourSteps = hourSteps;
    }

    public Integer getGoalSteps() {
        // A null goal is replaced by 0 and stored back, so after the first call the field itself
        // holds 0 rather than null.
        if (goalSteps==null){
            goalSteps = 0;
        }
        return goalSteps;
    }

    public void setGoalSteps(Integer goalSteps) {
        this.goalSteps = goalSteps;
    }

    @Override
    public int compareTo( @NonNull SportDayData o) {
        return date.compareTo(o.date);
    }
}

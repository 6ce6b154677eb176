/*
 * Stores one day of sleep figures as a row of the sleep_day_data table through xUtils DB
 * annotations, keyed by the date string. Times of day are split into separate hour and minute
 * ints, and durations are whole minutes. reset clears the whole object so that one instance can be
 * refilled for another day before it is saved again.
 */
package com.norlario.qd.module.qdt.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "sleep_day_data")
public class SleepDayData implements Serializable {

    /**
     * The explicit value keeps existing serialized instances readable as long as it is left
     * unchanged.
     */
    private static final long serialVersionUID = -3312621293072776755L;

    /**
     * Primary key, so two objects with the same date string map to the same row.
     */
    @Column(column = "date")
    @Id
    private String date;// 日期
    @Column(column = "all_time_min")
    private int allTimeMin;// 卧床总时间（分钟）
    @Column(column = "sleep_time_min")
    private int sleepTimeMin;// 睡眠时间（分钟）
    /**
     * A start time of 23:45 is stored as startSleepHour 23 and startSleepMin 45; the end time uses
     * the same split.
     */
    @Column(column = "start_sleep_hour")
    private int startSleepHour;// 入睡时间（小时）
    @Column(column = "start_sleep_min")
    private int startSleepMin;// 入睡时间（分钟）
    @Column(column = "awake_count")
    private int awakeCount;//清醒的次数
    /**
     * The only float column, so unlike the int fields it can hold fractional values.
     */
    @Column(column = "goal_time")
    private float goalTime;// 目标时间
    @Column(column = "light_sleep")
    private int lightSleep;// 浅度睡眠
    @Column(column = "deep_sleep")
    private int deepSleep;// 深度睡眠
    @Column(column = "end_sleep_hour")
    private int endSleepHour;// 苏醒时间（小时）
    @Column(column = "end_sleep_min")
    private int endSleepMin;// 苏醒时间（分钟）

    public SleepDayData() {
    }

    /**
     * Zeroes all ten numeric fields and replaces date with an empty string; date must be set again
     * before saving, since it is the table key.
     */
    public void reset() {
        date = "";
        allTimeMin = 0;
        sleepTimeMin = 0;
        startSleepHour = 0;
        startSleepMin = 0;
        awakeCount = 0;
        goalTime = 0;

        endSleepHour = 0;
        endSleepMin = 0;

        deepSleep = 0;
        lightSleep = 0;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAllTimeMin() {
        return allTimeMin;
    }

    public void setAllTimeMin(int allTimeMin) {
        this.allTimeMin = allTimeMin;
    }

    public int getSleepTimeMin() {
        return sleepTimeMin;
    }

    public void setSleepTimeMin(int sleepTimeMin) {
        this.sleepTimeMin = sleepTimeMin;
    }

    public float getGoalTime() {
        return goalTime;
    }

    public void setGoalTime(float goalTime) {
        this.goalTime = goalTime;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public void setAwakeCount(int awakeCount) {
        this.awakeCount = awakeCount;
    }

    public int getStartSleepHour() {
        return startSleepHour;
    }

    public void setStartSleepHour(int startSleepHour) {
        this.startSleepHour = startSleepHour;
    }

    public int getStartSleepMin() {
        return startSleepMin;
    }

    public void setStartSleepMin(int startSleepMin) {
        this.startSleepMin = startSleepMin;
    }

    public int getEndSleepHour() {
        return endSleepHour;
    }

    public void setEndSleepHour(int endSleepHour) {
        this.endSleepHour = endSleepHour;
    }

    public int getEndSleepMin() {
        return endSleepMin;
    }

    public void setEndSleepMin(int endSleepMin) {
        this.endSleepMin = endSleepMin;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }
}

package com.norlario.qd.core.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面收集：activities 为一组可一起关闭的页面（如一次支付流程），oneActivity 为单独记下的一个页面。
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();
    private static Activity oneActivity;

    public static void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void addOneActivity(Activity activity) {
        oneActivity = activity;
    }

    /** 关闭单独记下的页面 */
    public static void clonseOneActivity() {
        if (oneActivity != null && !oneActivity.isFinishing()) {
            oneActivity.finish();
        }
        oneActivity = null;
    }

    /** 关闭收集的全部页面 */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

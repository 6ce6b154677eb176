/*
 * Tracks open activities in one static stack, so any code can find the top screen or close screens
 * by class. The finish methods remove an activity first and then call finish, so the later removal
 * from BaseActivity.onDestroy finds nothing and does nothing. The bulk finish methods walk a copy
 * of the stack, because finishing removes entries while the loop runs and would otherwise throw
 * ConcurrentModificationException.
 */
package com.norlario.qd.core.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序 Activity 管理类：the open screens, newest on top. BaseActivity adds each screen in
 * onCreate and removes it in onDestroy.
 */
public class AppManager {

    /**
     * Static, so every caller shares the same stack whether or not getAppManager has been called.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈；a screen already held is not added twice.
     */
    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）；null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skips finish on a screen that is already finishing, e.g. one closed by the back key
            // but not yet destroyed.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束指定简单类名的Activity
     */
    public void finishActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束除简单类名为 simpleName 以外的所有Activity
     */
    public void finishAllButActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Every activity with that simple name survives, several if there are duplicates; if
            // none matches, all are finished.
            if (!activity.getClass().getSimpleName().equals(simpleName)) {
                finishActivity(activity);
            }
        }
    }

    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Exact class match: a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Keeps a count of today's steps from the hardware step-counter sensor and persists it in a
 * multi-process MMKV store as a JSON StepBean. The private constructor runs init, which checks
 * feature support, looks up the sensor, opens the store and registers a listener. Each sensor
 * event feeds saveStepCount, which turns the sensor's cumulative total into a running daily count
 * by diffing against the stored baseline. getTotayStepCount reads that daily count for a given
 * millisecond time, first trying a system steps content provider on one manufacturer. The
 * stepCount and hasStepCount fields are shared between the sensor callback, the readers and a
 * delayed timer task.
 */
package com.dallanex.qingdaonfc.lib.utils.step;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.TimeUtil;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class StepUtils {

    private final String TAG = "StepUtils";
    private SensorManager manager;
    private Sensor sensor;
    private SensorEventListener sensorEventListener;
    private final String STEP_SPACE_KEY = "KEY_STEP_SPACE";
    private final String STEP_KEY = "KEY_STEP_COUNT";
    /**
     * Holds -1 when init finds no usable sensor, otherwise the last raw cumulative sensor value
     * (or whatever setStepCount wrote); getSetpCount returns it as is.
     */
    private float stepCount = 0;
    private MMKV kv;
    private String platformMarker = "consonplatformat";
    /**
     * Becomes true on the first saveStepCount call in this process, whether from the sensor or
     * from seeding in getTotayStepCount; after that, getTotayStepCount returns 0 instead of
     * seeding again.
     */
    private boolean hasStepCount = false;

    private static final Uri STEP_URI = Uri.parse("content://com.miui.providers.steps/item");
    /**
     * getMiTodaySteps reads columns by index, so this order (id, begin, end, mode, steps) must
     * match indices 1 to 4 there.
     */
    private static final String[] QUERY_FILED = {"_id", "_begin_time", "_end_time", "_mode", "_steps"};
    private static final String BEGIN_TIME = "_begin_time";
    private static final String END_TIME = "_end_time";
    private static final String MODE = "_mode";
    private static final String STEPS = "_steps";
    /**
     * getTodayTime relies on the first 11 characters of this pattern being the date plus its
     * trailing space.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);

    // 创建静态内部类
    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, so init runs then, once
         * per process, and needs Utils.getApp() to be available.
         */
        private static final StepUtils INSTANCE = new StepUtils();
    }

    // 私有构造方法
    private StepUtils() {
        init();
    }

    // 提供获取单例对象的静态方法
    public static StepUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each early return sets stepCount to -1 and leaves kv and the listener null, so
     * registerListener returns -1 and getTotayStepCount falls back to 0 after the provider path.
     */
    public void init() {
        if (!isSupportBodySensor(Utils.getApp())){
            stepCount = -1;
            return;
        }
        manager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            Log.e(TAG,"SensorManager is null");
            stepCount = -1;
            return;
        }
        sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            Log.e(TAG, "Device doesn't support Step Counter");
            stepCount = -1;
            return;
        }
        kv = MMKV.mmkvWithID(STEP_SPACE_KEY, MMKV.MULTI_PROCESS_MODE);
        sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                if (sensorEvent==null){
                    return;
                }
                // For TYPE_STEP_COUNTER, values[0] is the cumulative step total since the last
                // reboot, not a per-event delta.
                stepCount = sensorEvent.values[0];
                Log.e(TAG, "onSensorChanged: " + stepCount);
                saveStepCount(stepCount);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
                Log.e(TAG, "onSensorChanged: onAccuracyChanged");
            }
        };
        registerListener();
    }

    /**
     * Returns -1 when init bailed out and 0 once registration is requested.
     */
    public int registerListener() {
        Log.e(TAG, "registerListener");
        if (manager == null || sensor == null || sensorEventListener == null) {
            return -1;
        }
        manager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        return 0;
    }

    public void unregisterListener() {
        if (manager == null || sensor == null || sensorEventListener == null) {
            return;
        }
        manager.unregisterListener(sensorEventListener);
    }

    public SensorManager getManager() {
        return manager;
    }

    public Sensor getSensor() {
        return sensor;
    }

    /**
     * Example: stored record of the same day with total 5000 and count 1200; a new total of 5300
     * adds 300, saving total 5300 and count 1500.
     */
    private void saveStepCount(float nowStepTotalCount) {
        hasStepCount = true;
        StepBean stepBean = getStepBean();
        float todaySteps;
        Long nowTime = System.currentTimeMillis();
        StepBean stepBeanSave = new StepBean();

        if (stepBean != null) {
            // Days are compared on the stored record's time, which every save refreshes to the
            // current clock.
            String step_tiem_day = TimeUtil.getDay(stepBean.getTime());
            String nowTime_day = TimeUtil.getDay(nowTime);
            if (step_tiem_day.equals(nowTime_day)) { // 判断当天
                // A total below the stored baseline is never subtracted, because the difference
                // would be negative. The new total, counted since the reboot, is added instead and
                // the new total becomes the baseline.
                if (nowStepTotalCount < stepBean.getStepTotalCount()) {
                    todaySteps = nowStepTotalCount;
                    // 新的总步数比上一次总步数小,重新设置总步数
                    Log.i(TAG, "新的总步数比上一次总步数小,重新设置总步数： " + nowStepTotalCount);
                } else {
                    todaySteps = nowStepTotalCount - stepBean.getStepTotalCount();
                }
                Log.i(TAG, "计算当天步数差为： " + todaySteps);
                stepBeanSave.setTime(nowTime);
                stepBeanSave.setStepTotalCount(nowStepTotalCount);
                stepBeanSave.setStepCount(todaySteps + stepBean.getStepCount());
                save(stepBeanSave);
                return;
            }
        } else {
            Log.i(TAG, "stepBean is null");
        }
        // 当天第一次保存步数
        stepBeanSave.setTime(nowTime);
        stepBeanSave.setStepTotalCount(nowStepTotalCount);
        stepBeanSave.setStepCount(0);
        Log.i(TAG, "当天第一次保存步数： nowStepTotalCount" + nowStepTotalCount);
        save(stepBeanSave);
    }

    /**
     * Serialisation or write failures are swallowed, leaving the previous record in place.
     */
    private void save(StepBean stepBean) {
        try {
            String save_value = GsonUtils.toJson(stepBean);
            Log.i(TAG, "当天保存步数： " + save_value);
            kv.encode(STEP_KEY, save_value);
        }catch (Exception ignored){
        }
    }

    /**
     * Returns null for a missing or empty value and for JSON that fails to parse.
     */
    private StepBean getStepBean() {
        String value = kv.decodeString(STEP_KEY);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            Log.i(TAG, "获取缓存步数信息= " + value);
            return GsonUtils.fromJson(value, StepBean.class);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * The time is epoch milliseconds as a decimal string; an empty string gives 0, and a
     * non-numeric one makes Long.valueOf throw NumberFormatException.
     */
    public int getTotayStepCount(String time) {
        Long timeLong;
        float stepCount;
        Log.i(TAG, "getTotayStepCount:time= " + time);
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        timeLong = Long.valueOf(time);
        Log.i(TAG,"DeviceUtils.getManufacturer(): "+ DeviceUtils.getModel());
        //小米取取motion app的缓存拿到当前的步数
        if(DeviceUtils.getManufacturer().equals("Xiaomi")){
            int motionTodaySteps = getMiTodaySteps(timeLong);
            if (motionTodaySteps >= 0){
                return motionTodaySteps;
            }
        }

        if (kv == null) {
            return 0;
        }
        StepBean stepBean = getStepBean();
        if (stepBean == null) {
            if (hasStepCount) {
                return 0;
            }
            // Seeding saves a total of 0 as baseline with count 0; if the first real event then
            // reports 5000 on the same day, 5000 - 0 is added, so the count becomes 5000.
            Log.i(TAG, "getTotayStepCount:onSensorChanged没有触发，生成一个假的总步数 time= " + time);
            saveStepCount(0);
            stepCount = getStepBean().getStepCount();
        } else {
            String step_tiem_day = TimeUtil.getDay(stepBean.getTime());
            String nowTime_day = TimeUtil.getDay(timeLong);

            // The stored day is compared against the day of the passed time, not the current
            // clock.
            if (step_tiem_day.equals(nowTime_day)) { // 判断当天
                // 直接取当天的步数
                stepCount = stepBean.getStepCount();
            } else {
                if (hasStepCount) {
                    return 0;
                }
                Log.i(TAG, "getTotayStepCount:当onSensorChanged没有触发时，取上次的总步数 time= " + time);
                // Re-saving the old total starts a fresh record dated now with count 0, so this
                // path returns 0.
                saveStepCount(stepBean.getStepTotalCount());
                stepCount = getStepBean().getStepCount();
            }
        }
        return (int) stepCount;
    }

    /**
     * Returns the raw field at once, and each call starts a new Timer whose one-shot task 2000 ms
     * later calls getTotayStepCount("1") if no save has happened and the field is still 0.
     */
    public int getSetpCount() {
        Log.i(TAG, "getSetpCount: " + stepCount);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (stepCount == 0 && !hasStepCount) {
                    getTotayStepCount("1");
                }
            }
        }, 2000);
        return (int) stepCount;
    }

    /**
     * Sums the steps column over rows lying strictly inside the day of the given time, from
     * 00:00:00 to 23:59:59, and only rows whose mode column is 2; rows of 300 and 200 give 500,
     * and with no match, no cursor or an exception the result stays -1.
     */
    public int getMiTodaySteps(Long time) {
        Cursor cursor = null;
        int todaySteps = -1;
        try {
            cursor = Utils.getApp().getContentResolver().query(STEP_URI, QUERY_FILED, null, null, null);
            if (cursor != null) {
                long beginTime = TIME_FORMAT.parse(getTodayTime(true, time)).getTime();
                long endTime = TIME_FORMAT.parse(getTodayTime(false, time)).getTime();
                while (cursor.moveToNext()) {
                    long start = cursor.getLong(1);
                    long end = cursor.getLong(2);
                    // Strict comparisons leave out rows starting exactly at the day's start or
                    // ending exactly at its end.
                    if (start > beginTime && end < endTime) {
                        int deviceCode = cursor.getInt(3);
                        if (deviceCode != 2) {
                            continue;
                        }
                        int step = cursor.getInt(4);
                        if (todaySteps == -1) {
                            todaySteps = step;
                        } else {
                            todaySteps += step;
                        }
                    } else {
                        continue;
                    }
                }
                cursor.close();
                Log.i(TAG, "getTodaySteps: " + todaySteps);
                return todaySteps;
            }
        } catch (Exception e) {
            Log.i(TAG, "getTodaySteps Exception: " + e.getMessage());
        }
        return todaySteps;
    }


    /**
     * Keeps the "yyyy/MM/dd " prefix of the formatted time and appends the start or end clock
     * time, giving "yyyy/MM/dd 00:00:00" or "yyyy/MM/dd 23:59:59" for TIME_FORMAT to parse back.
     */
    private static String getTodayTime(boolean isStart, Long time) {
        return String.format("%s%s", TIME_FORMAT.format(time).substring(0, 11), isStart ? "00:00:00" : "23:59:59");
    }

    /**
     * Overwrites only the in-memory value that getSetpCount returns; nothing is persisted.
     */
    public void setStepCount(float stepCount) {
        this.stepCount = stepCount;
    }

    /**
     * 判断是否有计步权限
     */
    private boolean checkPermission(Context context) {
        // Below API level P it reports permission as granted; from P on it checks
        // ACTIVITY_RECOGNITION at runtime.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            return true;
        }
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isSupportBodySensor(Context context){
        final PackageManager packageManager = context.getPackageManager();
        // Either the counter or the detector feature passes this check, but init then still needs
        // a step-counter sensor specifically.
        final boolean hasSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR));
        Log.e(TAG, "isSupportBodySensor:" + String.valueOf(hasSupport));
        return hasSupport;
    }
}

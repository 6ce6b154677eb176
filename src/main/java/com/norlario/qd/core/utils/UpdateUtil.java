/*
 * Day-level checks against timestamps saved through SaveUtils and parsed with the pattern
 * "yyyyMMddHHmmss". They record the update time, tell whether the saved update time falls on
 * today, and tell whether at least a given number of days has passed since a timestamp saved under
 * a key. Both checks compare calendar year and day of year only, ignoring the time of day.
 */
package com.norlario.qd.core.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UpdateUtil {

    public static void saveUpdateDate(){
        // Saved under "updatetime", the key isSameDay reads back.
        SaveUtils.save("updatetime", TimeUtil.getCurrentTimeLong());
    }


    //判断是否是同一天
    public static boolean isSameDay(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        try {
            Date date = new Date();
            // A fixed fallback string is parsed when nothing is saved, so a first run counts as a
            // different day; a parse failure also returns false.
            Date lastDate = formatter.parse(SaveUtils.getString("updatetime","20180101232323"));

            Calendar nowCalendar = Calendar.getInstance();
            Calendar lastCalendar = Calendar.getInstance();

            nowCalendar.setTime(date);
            int nowinYear = nowCalendar.get(Calendar.YEAR);
            int nowinDay = nowCalendar.get(Calendar.DAY_OF_YEAR);

            lastCalendar.setTime(lastDate);
            int lastYear = lastCalendar.get(Calendar.YEAR);
            int lastDay = lastCalendar.get(Calendar.DAY_OF_YEAR);
            if(nowinYear==lastYear && nowinDay==lastDay){
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    //判断距离key中保存的时间是否已过day天
    public static boolean isIntervalDay(int day,String key){

        // An empty or null key returns false without reading storage.
        if(TextUtils.isEmpty(key))
            return false;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        try {
            Date date = new Date();
            Date lastDate = formatter.parse(SaveUtils.getString(key,"20200101232323"));

            Calendar nowCalendar = Calendar.getInstance();
            Calendar lastCalendar = Calendar.getInstance();

            nowCalendar.setTime(date);
            int nowinYear = nowCalendar.get(Calendar.YEAR);
            int nowinDay = nowCalendar.get(Calendar.DAY_OF_YEAR);

            lastCalendar.setTime(lastDate);
            int lastYear = lastCalendar.get(Calendar.YEAR);
            int lastDay = lastCalendar.get(Calendar.DAY_OF_YEAR);

            // Across years the gap is yearLength × yearDiff − lastDay + nowDay, and the year
            // length depends on whether lastYear divides by 4. For example, with lastYear not
            // divisible by 4, lastDay 360 and nowDay 3 one year later, 365 − 360 + 3 = 8, so day =
            // 7 returns true.
            if(nowinYear!=lastYear){
                if(lastYear%4==0){
                    return Math.abs(366*(nowinYear-lastYear)-lastDay+nowinDay)>=day;
                }else{
                    return Math.abs(365*(nowinYear-lastYear)-lastDay+nowinDay)>=day;
                }
            }else{
                // Within one year the absolute day difference is used; nowDay 40 and lastDay 35
                // give 5, which passes for day ≤ 5.
                int dd = Math.abs(nowinDay - lastDay);
                return dd>=day;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


}

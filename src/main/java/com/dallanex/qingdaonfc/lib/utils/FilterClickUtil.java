/*
 * Debounces repeated actions by comparing the current time with the last accepted time kept in
 * static fields. Each of the four checks has its own timestamp pair (no suffix, A, B, C), so the
 * checks never affect each other. Every caller of the same check shares one baseline across the
 * whole process. A call counts as fast only when it comes within millis of the last accepted call:
 * a fast call leaves the baseline unchanged, and a slow one moves it forward. The View and URL
 * variants also require the same id or string as the last accepted call.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.view.View;

/**
 * 说明:判断快速点击
 */
public class FilterClickUtil {

    /**
     * Zero means no call has been accepted yet, so the first call of each check only records the
     * time and returns false.
     */
    private static long prelongTime=0;
    private static long prelongTimeA=0;
    private static long prelongTimeB=0;
    private static long prelongTimeC=0;

    /**
     * The cur fields only hold the latest clock reading; the value each check compares is this
     * reading minus the matching prelong field.
     */
    private static long curTime;
    private static long curTimeA ;
    private static long curTimeB;
    private static long curTimeC;


    // 判断两次单击的ViewId一致
    private static int mLastClickViewId ;
    /**
     * Compared with equals in isFastClickUrl and replaced each time a call there is judged slow.
     */
    private static String mLastClickUrl ;

    /**
     * Funtion Describe  判断快速点击
     * @param millis  为时间间隔，超过millis毫秒不算快速点击
     * @return 是否快速点击
     */
    public  static boolean isFastClick(int millis) {
        boolean flag = false ;

        if (prelongTime==0){
            prelongTime=System.currentTimeMillis();
        }else {
            curTime = System.currentTimeMillis();
            LogUtils.i("点击的时间间隔是： "+ (curTime-prelongTime));
            // Example with millis=500: the first call at t=1000 sets the baseline; a call at 1300
            // gives 300<500 and returns true without moving it; a call at 1600 gives 600, returns
            // false and moves the baseline to 1600. A steady stream of clicks is therefore
            // measured from the last accepted click, not from the previous click.
            if (curTime-prelongTime<millis){
               flag = true;
            }else {
                prelongTime=curTime;
            }
        }

        LogUtils.i("flag的值为：  "+flag);


        return flag;
    }
    /**
     * Funtion Describe  判断快速点击  ---方法1
     * @param millis  为时间间隔，超过millis毫秒不算快速点击
     * @return 是否快速点击
     */
    public  static boolean isFastClick(View v, int millis) {
        int viewId = v.getId();
        boolean flag = false ;

        if (prelongTimeB==0){
            prelongTimeB=System.currentTimeMillis();
            mLastClickViewId = viewId;
            LogUtils.i("慢isFastClick--第一次单击时间"+ prelongTimeB);
        }else {
            curTimeB = System.currentTimeMillis();
            LogUtils.i("点击的时间间隔是： "+ (curTimeB-prelongTimeB));
            // A click on a different view inside the window is not fast: it takes the else branch
            // and becomes the new baseline with its own id.
            if (curTimeB-prelongTimeB<millis && viewId ==mLastClickViewId ){
                 flag = true;
                LogUtils.i("快isFastClick： "+flag);
            }else {
                prelongTimeB=curTimeB;
                mLastClickViewId = viewId;
                LogUtils.i("慢isFastClick--mLastClickViewId： "+mLastClickViewId);
                LogUtils.i("慢isFastClick--"+flag);


            }
        }

        LogUtils.i("flag的值为：  "+flag);


        return flag;
    }

    /**
     * Funtion Describe  判断快速点击  ---方法2
     * @param millis  为时间间隔，超过millis毫秒不算快速点击
     * @return 是否快速点击
     */
    public  static boolean isFastClickUrl(String urlString , int millis) {
        boolean flag = false ;

        if (prelongTimeC==0){
            prelongTimeC=System.currentTimeMillis();
            mLastClickUrl =urlString ;
            LogUtils.i("慢isFastClick--第一次单击时间"+ prelongTimeC);
        }else {
            curTimeC = System.currentTimeMillis();
            LogUtils.i("点击的时间间隔是： "+ (curTimeC-prelongTimeC));
            // Same rule as the View check, but keyed by string equality instead of view id.
            if (curTimeC-prelongTimeC<millis && urlString.equals(mLastClickUrl )){
                flag = true;
                LogUtils.i("快isFastClick： "+flag);
            }else {
                prelongTimeC=curTimeC;
                mLastClickUrl = urlString;
                LogUtils.i("慢isFastClick--mLastClickUrl： "+mLastClickUrl);
                LogUtils.i("慢isFastClick--"+flag);


            }
        }

        LogUtils.i("flag的值为：  "+flag);


        return flag;
    }

    /**
     * Funtion Describe  判断快速点击--用于微信回调
     * @param millis  为时间间隔，超过millis毫秒不算快速点击
     * @return 是否快速点击
     */

    public  static boolean isFastRun(int millis) {
        boolean flag = false ;
        // Uses its own baseline A, so it runs independently of the three click checks.
        if (prelongTimeA==0){
            prelongTimeA=System.currentTimeMillis();
            LogUtils.i("微信回调isFastRun--第一次单击时间"+ prelongTimeA);
        }else {
            curTimeA = System.currentTimeMillis();
            LogUtils.i("isFastRun--点击的时间间隔是： "+ (curTimeA-prelongTimeA));
            if (curTimeA-prelongTimeA<millis){
                flag = true;
                LogUtils.i("快微信回调isFastRun---"+flag);
            }else {
                prelongTimeA=curTimeA;
                LogUtils.i("慢iisFastRun--"+flag);


            }
        }
        LogUtils.i("flag的值为：  "+flag);


        return flag;
    }


}

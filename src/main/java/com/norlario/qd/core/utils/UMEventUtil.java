/*
 * Sends custom analytics events through MobclickAgent and reports banner ad shows and clicks to
 * the backend through AppModuleCoreNew. Every event method builds an attribute map and adds a
 * "userID" attribute before handing the map to MobclickAgent.onEventObject. That attribute is an
 * empty string when UserDBHelper holds no user info, otherwise its user id. Page start and end
 * calls pass the page name straight to MobclickAgent.
 */
package com.norlario.qd.core.utils;

import android.app.Activity;
import android.content.Context;

import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义埋点
 */
public class UMEventUtil {


    //按钮点击
    /**
     * @param context
     * @param event           事件id
     * @param eventLabelValue 事件属性
     */
    public static void onEventObject(Context context, String event, String eventLabelValue) {
        // The event id is also used as the attribute key with the label as its value, so one event
        // carries its own name as a property.
        Map<String, Object> maps = new HashMap<>();
        maps.put(event, eventLabelValue);

        if (UserDBHelper.getInstance().getUserInfo() == null) {
            maps.put("userID", "");
        } else {
            maps.put("userID", UserDBHelper.getInstance().getUserId());
        }

        MobclickAgent.onEventObject(context, event, maps);

    }

    /**
     * The caller's map is modified in place: "userID" is written into it, replacing any existing
     * entry, so the map must be non-null and mutable.
     */
    public static void onEventObject(Context context, String event, Map<String, Object> maps) {

        if (UserDBHelper.getInstance().getUserInfo() == null) {
            maps.put("userID", "");
        } else {
            maps.put("userID", UserDBHelper.getInstance().getUserId());
        }

        MobclickAgent.onEventObject(context, event, maps);
    }


    /**
     * 进入页面
     */

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * 退出页面
     */

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }


    //订单事件
    public static void onOrderEventObject(Context context, String event, String order) {
        // The order is stored under "sceneId" with the coordinates held in Constant's shared
        // fields, read at the moment of the call.
        Map<String, Object> maps = new HashMap<>();
        maps.put("sceneId", order);
        maps.put("longitude", Constant.Longitude);
        maps.put("latitude", Constant.Latitude);

        if (UserDBHelper.getInstance().getUserInfo() == null) {
            maps.put("userID", "");
        } else {
            maps.put("userID", UserDBHelper.getInstance().getUserId());
        }
        MobclickAgent.onEventObject(context, event, maps);

    }

    //Activity页面跳转统计
    public static void onActivityStartEvent(Activity activity) {
        Map<String, Object> maps = new HashMap<>();

        if (UserDBHelper.getInstance().getUserInfo() == null) {
            maps.put("userID", "");
        } else {
            maps.put("userID", UserDBHelper.getInstance().getUserId());
        }
        // The event name is the activity's class name relative to the app package, so each screen
        // is reported as its own event.
        MobclickAgent.onEventObject(activity, activity.getLocalClassName(), maps);

    }

    public static void onBannerClickEvent(MenuTab menuTab){
        if(menuTab==null)
            return;
        // Only tabs flagged advert == 1 are reported; other tabs and a null tab send nothing.
        if(menuTab.getAdvert()==1){
            AppModuleCoreNew.getInstance().insertAdClick(menuTab.getActivityId(),menuTab.getMaterialId());
        }
    }


    public static void onBannerShowEvent(MenuTab menuTab){
        if(menuTab==null)
            return;
        if(menuTab.getAdvert()==1){
            AppModuleCoreNew.getInstance().insertAdShow(menuTab.getActivityId(),menuTab.getMaterialId());
        }
    }

}

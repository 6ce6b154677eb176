/*
 * Watches notifications posted by other apps and relays those from the SMS app and two chat
 * packages to this app's own package. The relay uses the same action, "type" and "ndata" extras as
 * PhoneReceiver. Each source is relayed only when its saved setting flag is on.
 */
package com.norlario.qd.module.qdt.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.business.BaseBusiness;
import com.lidroid.xutils.util.LogUtils;

public class SimpleKitkatNotificationListener extends NotificationListenerService {
    /**
     * Shared across callbacks; each relay overwrites the previous extras.
     */
    Intent intent = new Intent("com.coband.activity.NotificationFetcherService");

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        SettingInfo settingInfo = BaseBusiness.getSettingInfo();
        Log.e("zpf", "open-----" + notification);
        if (notification != null) {
            // Notification.extras exists from API 19, so older versions skip the body entirely.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {

                Bundle extras = notification.extras;
                String title = extras.getString(Notification.EXTRA_TITLE);
                CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
                // The source package is read from the posted notification itself.
                String packageName = sbn.getPackageName();
                // -1 means no match; the package names are distinct, so at most one check below
                // sets a code.
                int type = -1;
                if (packageName.equals("com.tencent.mobileqq") && settingInfo.isReceiveQq()) {
                    type = 5;
                }
                if (packageName.equals("com.tencent.mm") && settingInfo.isReceiveWebChat()) {
                    type = 6;
                }

                // 短信
                if (packageName.equals("com.android.mms") && settingInfo.isReceiveSms()) {
                    type = 2;
                }
                // Built before the null check, so a missing part shows as "null" in the log but is
                // never relayed.
                String content = title + ":" + text;
                LogUtils.e(content);
                // Notifications lacking a title or text, or from a disabled or unlisted package,
                // are dropped.
                if (type > 0 && title != null && text != null) {
                    intent.putExtra("type", type);
                    intent.putExtra("ndata", content);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}

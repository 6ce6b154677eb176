/*
 * Accessibility service that watches notification events and forwards the text of notifications
 * from three fixed packages. A package is forwarded only when its setting is on, and the text is
 * rebroadcast inside this app with a numeric type. onServiceConnected subscribes to notification
 * and window events, but onAccessibilityEvent ignores everything except notification state
 * changes. Every send reuses one Intent field, so each broadcast overwrites the previous type and
 * text extras.
 */
package com.norlario.qd.module.qdt.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.content.Intent;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityEvent;

import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.business.BaseBusiness;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class NotificationFetcherService extends AccessibilityService {

    /**
     * Shared across events. setPackage limits delivery to receivers in this app's package.
     */
    Intent  intent = new Intent("com.coband.activity.NotificationFetcherService");
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        if(event == null) return;
        // 获取事件类型
        int eventType = event.getEventType();
        if (eventType != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            return;
        }
        SettingInfo settingInfo = BaseBusiness.getSettingInfo();
        // Each text entry is handled on its own, so a notification with several entries can
        // produce several broadcasts.
        List<CharSequence> texts = event.getText();// 获取通知栏内容

        // 获取消息提示
        if (!texts.isEmpty()) {
            for (CharSequence t : texts) {
                // 提示信息
                String text = t.toString();
                   LogUtils.e("信息："+text);

                //通知栏内容
                Parcelable parcelable = event.getParcelableData();
                // An event with no parcelable data ends processing of the whole event, not just
                // this entry.
                if (parcelable == null) {
                    return;
                }
                Notification notification = (Notification) parcelable;
                if (notification == null || notification.contentView == null) {
                    continue;
                }

                String packageName = notification.contentView.getPackage();
                int type = -1;
                //QQ推送消息内容，同步到手环
                if (packageName.equals("com.tencent.mobileqq") && settingInfo.isReceiveQq()) {
                    type = 5;
                }
                //微信推送消息内容，同步到手环
                if (packageName.equals("com.tencent.mm") && settingInfo.isReceiveWebChat()) {
                    type = 6;
                }
                //短信推送消息内容，同步到手环
                if (packageName.equals("com.android.mms") && settingInfo.isReceiveSms()) {
                    type = 2;
                }
                // -1 means the package is not forwarded or its setting is off, so nothing is sent.
                if (type > 0) {
                    intent.setPackage(getPackageName());
                    intent.putExtra("type", type);
                    intent.putExtra("ndata", text);
                    sendBroadcast(intent);
                }

            }
        }
    }

    @Override
    protected void onServiceConnected() {
        //配置监听的事件类型
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Window events are requested as well, but the type check in onAccessibilityEvent drops
        // them.
        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED
                | AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                | AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        setServiceInfo(info);
    }

    @Override
    public void onInterrupt() {

    }
}

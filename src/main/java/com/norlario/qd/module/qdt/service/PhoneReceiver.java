/*
 * Turns phone-state and incoming SMS broadcasts into notification broadcasts sent only to this
 * app's own package. These use the same action string as the notification listener service. Each
 * broadcast carries an int "type" code and an "ndata" string, with a contact name from CommUtils
 * replacing the raw number when one is found. The hang-up alert depends on the static previous
 * call state, so it fires only after an earlier broadcast recorded a ringing state.
 */
package com.norlario.qd.module.qdt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

public class PhoneReceiver extends BroadcastReceiver {
    /**
     * Static so the previous state is shared between receiver instances; it starts at 0, the value
     * of CALL_STATE_IDLE.
     */
    private static int lastCallState;
    /**
     * Reused for every broadcast; each send overwrites the "type" and "ndata" extras left by the
     * previous one.
     */
    private Intent notifyIntent = new Intent("com.coband.activity.NotificationFetcherService");

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        SettingInfo settingInfo = BaseBusiness.getSettingInfo();
        // When the action is phone state but call alerts are off, control falls to the else
        // branch, which sends nothing unless the extras hold a "pdus" array.
        if (action.equals("android.intent.action.PHONE_STATE") && settingInfo.isReceiveCall()) {
            TelephonyManager telephony =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The current state comes from TelephonyManager, not from the intent's state extra.
            int callState = telephony.getCallState();
            if (callState == TelephonyManager.CALL_STATE_RINGING) {
                String numberIn = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                String contactNameByPhoneNumber = CommUtils.getContactNameByPhoneNumber(numberIn);
                LogUtils.e("来电" + contactNameByPhoneNumber);
                // Falls back to the raw number when no contact name is found, so an unknown caller
                // is shown by number.
                String c = !TextUtils.isEmpty(contactNameByPhoneNumber) ? contactNameByPhoneNumber
                        : numberIn;
                // type 1: incoming call
                notifyIntent.putExtra("type", 1);
                notifyIntent.putExtra("ndata", c);
                notifyIntent.setPackage(context.getPackageName());
                context.sendBroadcast(notifyIntent);
            }
            // Only a direct RINGING to IDLE change counts; an answered call goes through OFFHOOK
            // first, so it sends nothing here.
            if (lastCallState == TelephonyManager.CALL_STATE_RINGING
                    && callState == TelephonyManager.CALL_STATE_IDLE) {
                String numberIn = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                String contactNameByPhoneNumber = CommUtils.getContactNameByPhoneNumber(numberIn);
                LogUtils.e("挂电话" + contactNameByPhoneNumber);
                String c = !TextUtils.isEmpty(contactNameByPhoneNumber) ? contactNameByPhoneNumber
                        : numberIn;
                // type 4: ringing call ended without being answered
                notifyIntent.putExtra("type", 4);
                notifyIntent.putExtra("ndata", c);
                notifyIntent.setPackage(context.getPackageName());
                context.sendBroadcast(notifyIntent);
            }
            // Must run after both checks so the transition test compares against the state from
            // the previous broadcast.
            lastCallState = callState;
        } else if (settingInfo.isReceiveSms()) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus == null) return;
                // Each PDU becomes its own broadcast, so a long message split over several PDUs
                // arrives as several notifications, each prefixed with the sender.
                for (Object pdu : pdus) {
                    SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                    String msgBody = message.getMessageBody();
                    String msgFrom = message.getOriginatingAddress();
                    String userName = CommUtils.getContactNameByPhoneNumber(msgFrom);
                    userName = TextUtils.isEmpty(userName) ? msgFrom : userName;
                    Log.e("TAG", "短信：" + userName + msgBody);
                    // type 2: incoming SMS
                    notifyIntent.putExtra("type", 2);
                    // Name and body are joined with no separator, e.g. "Ann" and "hi" give
                    // "Annhi".
                    notifyIntent.putExtra("ndata", userName + msgBody);
                    notifyIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(notifyIntent);
                }
            }
        }
    }

    /**
     * 功能：获取文件的MIME类型 参数：文件对象 返回：文件的MIME类型
     */

    public String getMIMEType(File f) {
        String fName = f.getName();// 文件名
        // Takes the text after the last dot, lowercased, e.g. "Photo.JPG" gives "jpg"; with no dot
        // lastIndexOf returns -1, so the whole name is used as the extension.
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();// 后缀名
        // Returns null when the extension is not in the platform's MIME table.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
    }
}

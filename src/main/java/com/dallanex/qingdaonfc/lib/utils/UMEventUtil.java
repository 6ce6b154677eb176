package com.dallanex.qingdaonfc.lib.utils;

import android.content.Context;

import java.util.Map;

/**
 * Analytics events of the NFC library; passed on to the app's analytics helper.
 */
public class UMEventUtil {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        com.norlario.qd.core.utils.UMEventUtil.onEventObject(context, eventId, map);
    }
}

/*
 * Keeps the SDK's state in one private SharedPreferences file. Config objects and the order number
 * are stored as JSON strings through GsonUtils, while the card AID, user id and advert-dialog time
 * are stored as plain values. Every method reaches storage through getPreference, so each one
 * fails until Transit has a configuration. Writes use apply, which makes the new value readable at
 * once while writing to disk in the background. Each JSON getter returns null when its key holds
 * an empty string or was never written.
 */
package com.elterix.transit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.model.OrderNo;

import java.util.UUID;

public class PreferenceUtils {

    /**
     * All keys below share this one file, so renaming a key loses the value already stored under
     * it.
     */
    private static final String PREFERENCE_TRANSIT = "PREFERENCE_TRANSIT";
    private static final String PREFERENCE_CARD_AID = "PREFERENCE_CARD_AID";
    private static final String PREFERENCE_UI_CONFIG_INFO = "PREFERENCE_UI_CONFIG_INFO";
    private static final String PREFERENCE_CARD_CONFIG_INFO = "PREFERENCE_CARD_CONFIG_INFO";
    private static final String PREFERENCE_UUID = "PREFERENCE_UUID";
    private static final String PREFERENCE_ORDER_NO = "PREFERENCE_ORDER_NO";
    private static final String PREFERENCE_ADVERTS_DIALOG_TIME = "PREFERENCE_ADVERTS_DIALOG_TIME";
    private static final String PREFERENCE_APP_INFO = "PREFERENCE_APP_INFO";
    private static final String PREFERENCE_SERVICE_NETWORK_INFO = "PREFERENCE_SERVICE_NETWORK_INFO";

    public static void saveSdkAppConfigInfo(AppUIConfigInfo normalUIConfigInfo) {
        getPreference().edit().putString(PREFERENCE_UI_CONFIG_INFO, GsonUtils.toJson(normalUIConfigInfo)).apply();
    }

    public static AppUIConfigInfo getSdkAppUIConfigInfo() {
        // The empty-string default stands for "never saved", and that case returns null instead of
        // reaching Gson.
        String string = getPreference().getString(PREFERENCE_UI_CONFIG_INFO, "");
        if (!TextUtils.isEmpty(string)) {
            return GsonUtils.fromJson(string, AppUIConfigInfo.class);
        }
        return null;
    }

    public static void saveSdkCardConfigInfo(CardConfigInfo cardConfigInfo) {
        getPreference().edit().putString(PREFERENCE_CARD_CONFIG_INFO, GsonUtils.toJson(cardConfigInfo)).apply();
    }

    public static CardConfigInfo getSdkCardConfigInfo() {
        String string = getPreference().getString(PREFERENCE_CARD_CONFIG_INFO, "");
        if (!TextUtils.isEmpty(string)) {
            return GsonUtils.fromJson(string, CardConfigInfo.class);
        }
        return null;
    }

    public static void saveAppInfo(AppInfo info) {
        getPreference().edit().putString(PREFERENCE_APP_INFO, GsonUtils.toJson(info)).apply();
    }

    public static AppInfo getAppInfo() {
        String string = getPreference().getString(PREFERENCE_APP_INFO, "");
        if (!TextUtils.isEmpty(string)) {
            return GsonUtils.fromJson(string, AppInfo.class);
        }
        return null;
    }

    /**
     * A null or empty argument is replaced by a random UUID with its hyphens stripped, which
     * leaves 32 hex characters. A non-empty argument overwrites any stored id.
     */
    public static void createUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace("-", "");
        }

        getPreference().edit().putString(PREFERENCE_UUID, userId).apply();
    }

    public static String getUserId() {
        // This returns an empty string until createUserId has been called once.
        return getPreference().getString(PREFERENCE_UUID, "");
    }

    public static void saveOrderNo(OrderNo orderNo) {
        getPreference().edit().putString(PREFERENCE_ORDER_NO, GsonUtils.toJson(orderNo)).apply();
    }

    public static OrderNo getOrderNo() {
        String string = getPreference().getString(PREFERENCE_ORDER_NO, "");
        if (!TextUtils.isEmpty(string)) {
            return GsonUtils.fromJson(string, OrderNo.class);
        } else {
            return null;
        }
    }

    /**
     * This writes an empty string rather than removing the key, and getOrderNo treats that value
     * as absent and returns null.
     */
    public static void removeOrderNo() {
        getPreference().edit().putString(PREFERENCE_ORDER_NO, "").apply();
    }

    public static void saveCardAid(String aid) {
        getPreference().edit().putString(PREFERENCE_CARD_AID, aid).apply();
    }

    public static String getCardAid() {
        return getPreference().getString(PREFERENCE_CARD_AID, "");
    }

    public static void saveAdvertsDialogTime(long time) {
        getPreference().edit().putLong(PREFERENCE_ADVERTS_DIALOG_TIME, time).apply();
    }

    public static long getAdvertsDialogTime() {
        // This returns 0 when no time has been saved yet.
        return getPreference().getLong(PREFERENCE_ADVERTS_DIALOG_TIME, 0L);
    }

    /**
     * The file is opened with MODE_PRIVATE through the Context held by Transit's configuration.
     */
    public static SharedPreferences getPreference() {
        // With no configuration set, this throws a RuntimeException before any read or write.
        if (Transit.getConfiguration() == null) {
            throw new RuntimeException("请初始化SDK");
        }
        return Transit.getConfiguration().getContext().getSharedPreferences(PREFERENCE_TRANSIT, Context.MODE_PRIVATE);
    }
}

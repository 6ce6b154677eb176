package com.norlario.qd.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isWifi(Context context) {
        return "2".equals(getNetType(context)[0]);
    }

    public static boolean isMobile(Context context) {
        return "1".equals(getNetType(context)[0]);
    }

    public static boolean isNetAvailable(Context context) {
        // The network counts as available when the type is "1" or "2". The type is read twice,
        // once for each comparison.
        return "1".equals(getNetType(context)[0]) || "2".equals(getNetType(context)[0]);
    }

    /**
     * @param context
     * @return String[] 结果第一个表示网络类别，第二个表示移动网络具体类型<br> 第一个：
     * <ul>
     * <li>1----CELL</li>
     * <li>2----WIFI或已连接的活动网络</li>
     * <li>Unknown----Unknown</li>
     * </ul>
     * 第二个：移动网络时为子类型名称，否则为Unknown
     */
    public static String[] getNetType(Context context) {
        String[] result = {"Unknown", "Unknown"};
        PackageManager pm = context.getPackageManager();
        boolean permission = (pm.checkPermission("android.permission.ACCESS_NETWORK_STATE",
                context.getPackageName()) ==    android.content.pm.PackageManager.PERMISSION_GRANTED);
        // Without ACCESS_NETWORK_STATE the connectivity state is not read, and both slots stay
        // "Unknown".
        if (!permission) {
            result[0] = "Unknown";
            return result;
        }
        String type = "Unknown";
        String subType = "Unknown";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            result[0] = type;
            return result;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A connected or connecting active network reports "1" when it is mobile, with its
        // subtype name, else "2". Without one, Wi-Fi and then mobile are checked as connected.
        if (null != ni && ni.isConnectedOrConnecting()) {
            type = ni.getType() == ConnectivityManager.TYPE_MOBILE ? "1" : "2";
            result[0] = type;
            result[1] = "1".equals(type) ? ni.getSubtypeName() : subType;
            return result;
        }
        ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != ni && ni.getState() == NetworkInfo.State.CONNECTED) {
            type = "2";
            result[0] = type;
            return result;
        }
        NetworkInfo niMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (niMobile != null && niMobile.getState() == NetworkInfo.State.CONNECTED) {
            type = "1";
            // Only a mobile network fills the second slot; every other path leaves it "Unknown".
            subType = niMobile.getSubtypeName();
            result[0] = type;
            result[1] = subType;
            return result;
        }
        result[0] = type;
        result[1] = subType;
        return result;
    }
}

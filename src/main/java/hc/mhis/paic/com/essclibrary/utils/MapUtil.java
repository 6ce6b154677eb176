/*
 * Finds which of two map apps are installed and opens navigation to an address in one of them,
 * through a URI sent only to that app's package.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import android.support.annotation.Keep;

import java.util.ArrayList;

/**
 * 调用本地地图导航：高德（"gd"）、百度（"bd"）
 */
@Keep
public class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 已安装的地图应用标记
     */
    @Keep
    public static ArrayList<String> mapAppList(Context context) {
        // The order is fixed, "gd" before "bd"; the list is empty when neither package is found.
        ArrayList<String> list = new ArrayList<>();
        if (isInstalled(context, PN_GAODE_MAP)) {
            list.add("gd");
        }
        if (isInstalled(context, PN_BAIDU_MAP)) {
            list.add("bd");
        }
        return list;
    }

    @Keep
    public static void openGaoDeMap(String address, Activity activity) {
        // The address is URI-encoded so that spaces and non-ASCII text survive in the query.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://keywordNavi?sourceApplication=" + activity.getPackageName()
                        + "&keyword=" + Uri.encode(address) + "&style=2"));
        // With the package set, startActivity throws ActivityNotFoundException when the app is
        // missing, so callers check mapAppList first.
        intent.setPackage(PN_GAODE_MAP);
        activity.startActivity(intent);
    }

    @Keep
    public static void openBaiDuMap(String address, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving"));
        intent.setPackage(PN_BAIDU_MAP);
        activity.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which is read as not
     * installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Builds deep-link URIs for external map apps and opens them with intents, and offers two ways to
 * test whether a package is installed. Each goTo method always appends its required query
 * parameters and adds the optional ones only when they are non-empty. It then calls startActivity
 * on the given context. None of these methods checks that something can handle the URI, so
 * startActivity throws ActivityNotFoundException when nothing does. The methods share no state.
 */
package com.norlario.qd.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppMapUtil {

    //腾讯地图 URI 前缀
    public static final String BASE_URL = "qqmap://map/";
    //高德地图包名
    public static final String PKG_NAME_GAODE = "com.autonavi.minimap";

    /**
     * 高德导航
     */
    public static void goToGaoDeActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        //sourceApplication  第三方调用应用名称
        //poiname 终点名称
        //lat 	终点纬度
        //lon 	终点经度
        //dev 	是否偏移(0:lat 和 lon 是已经加密后的,不需要国测加密；1:需要国测加密)
        //style 	导航方式(0 速度快; 1 费用少; 2 路程短; 3 不走高速；4 躲避拥堵；5 不走高速且避免收费；6 不走高速且躲避拥堵；7 躲避收费和拥堵；8 不走高速躲避收费和拥堵)
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append(sourceApplication);
        // poiname is left out when empty, but lat, lon, dev and style are always appended, so a
        // null value is written as the text null.
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=")
                    .append(poiname);
        }
        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Restricted to the PKG_NAME_GAODE package, so no other app can resolve this intent.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 高德路线规划
     * sourceApplication	第三方调用应用名称
     */
    public static void goToGaoDeRouteActivity(Context context, String sourceApplication, String dname, String dlat, String dlon, int t) {
        //t 出行方式：0驾车 1 公交 2 步行 3 markerdemo 4 骑行 5公交详情
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=&dev=0&sourceApplication=")
                .append(sourceApplication);
        // dname is optional; the start and other fields in the prefix stay empty.
        if (!TextUtils.isEmpty(dname)) {
            stringBuffer.append("&dname=")
                    .append(dname);
        }
        stringBuffer.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon)
                .append("&t=").append(t);

        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 腾讯地图
     */
    public static void goToTencentActivity(Context context, @NonNull String type, String coordType, String from, String fromCoord,
                                           @NonNull String to, @NonNull String toCoord, String policy, @NonNull String referer) {

        //type 驾车: drive  公交: bus  步行: walk
        //referer	开发者应用的Key，标识来源身份
        //from	起点名称，不填写则使用定位位置；中文名称需要进行urlencode处理
        //fromcoord 起点坐标 (纬度，经度)
        //to 必填 终点名称
        //tocoord 必填 终点坐标 (纬度，经度)
        //policy 驾车规划策略：0:较快捷;1:无高速;2:距离短;3:少收费
        //coord_type 非必填	输入坐标系,有效值1,3,5
        //1:wgs84 gps坐标
        //3:gcj02坐标 国测局加密
        //5:bd09坐标 百度地图加密
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(AppMapUtil.BASE_URL)
                .append("routeplan?")
                .append("type=").append(type)
                .append("&to=").append(to)
                .append("&tocoord=").append(toCoord)
                .append("&referer=").append(referer);

        if (!TextUtils.isEmpty(from)) {
            stringBuffer.append("&from=")
                    .append(from);
        }

        if (!TextUtils.isEmpty(fromCoord)) {
            stringBuffer.append("&fromcoord=")
                    .append(fromCoord);
        }

        if (!TextUtils.isEmpty(policy)) {
            stringBuffer.append("&policy=")
                    .append(policy);
        }

        if (!TextUtils.isEmpty(coordType)) {
            stringBuffer.append("&coord_type=")
                    .append(coordType);
        }

        // Only the data URI is set, with no action or package, so resolution depends on whichever
        // app claims the qqmap scheme; the baidumap intent below works the same way.
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 百度地图
     * 有效值 coord_type= bd09ll(百度经纬度坐标)，bd09mc(百度墨卡托坐标)，gcj02(经国测局加密的坐标)，wgs84(gps获取的坐标)
     * <p>
     * location  纬度、经度信息，格式location=纬度,经度
     */
    public static void goToBaiduActivity(Context context, String coordType, @NonNull String src, @NonNull String location) {
        //src	第三方应用唯一标识，格式为：”src=<应用的包名>”
        //location	设置纬度、经度信息，格式location=纬度,经度

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("baidumap://map/navi?");
        if (!TextUtils.isEmpty(coordType)) {
            stringBuffer.append("coord_type=")
                    .append(coordType);
        }
        stringBuffer.append("&src=")
                .append(src)
                .append("&location=")
                .append(location);

        Intent intent = new Intent();
        intent.setData(android.net.Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 通过读取的方式判断是否安装了某个app
     *
     * @param packageName -包名
     * @return 是否安装
     */
    public static boolean isInstallByRead(String packageName) {
        // Tests only whether the package's data directory path exists as seen by this process, so
        // the result depends on file-system access to that path.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 判断相应的APP是否存在
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();    //获取packagemanager
        // Flag 0 asks for no extra package details; on newer Android versions package visibility
        // rules can limit this list.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);  //获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();               //用于存储所有已安装程序的包名
        //将包名逐一取出，放入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        // Exact, case-sensitive match; a null package list leaves packageNames empty, so the
        // result is false.
        return packageNames.contains(packageName);       //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }
}

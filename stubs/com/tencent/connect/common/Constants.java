// Stand-in for the QQ open SDK (com.tencent.connect.common.Constants), which no registry serves:
// request codes and share parameter keys.
package com.tencent.connect.common;

public class Constants {

    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_API = 10100;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public static final int REQUEST_OLD_SHARE = 10102;

    public static final String PARAM_TITLE = "title";
    public static final String PARAM_SUMMARY = "summary";
    public static final String PARAM_TARGET_URL = "targetUrl";
    public static final String PARAM_APPNAME = "appName";
    public static final String PARAM_IMAGE_URL = "imageUrl";
}

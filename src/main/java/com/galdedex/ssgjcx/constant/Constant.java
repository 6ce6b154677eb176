/*
 * Holds module settings fixed at class load: the server address copied from the core Constant, a
 * page size of 10, a web page address and an external-storage image path.
 */
package com.galdedex.ssgjcx.constant;

import android.os.Environment;

public class Constant {
    public static String SERVER_URL = com.norlario.qd.core.constant.Constant.WALLET_SERVER_URL;
    public static final String SERVER_SUB = "/bus-route";
    public static final String SSGJ_HINTS = "ssgj_hints";

    public static final int PAGE_SIZE = 10;
    public static final String SSGJ_DTXL_URL = "https://platform-oss.oss-cn-qingdao.aliyuncs.com/html/index.html";

    public static final String SSGJ_SHARE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ssgj_share.jpg";
}

/*
 * Holds app-wide configuration and shared session state as static fields that screens, observers
 * and helpers read and write directly. The final URLs each end in a slash, which Retrofit requires
 * of a base URL so relative paths resolve under it. Every other field is non-final and global, so
 * a change made by one screen is seen by all others. BaseHttpObserver, for example, sets and
 * clears isLoginOutDialogShow so that only one re-login dialog can be open.
 */
package com.norlario.qd.core.constant;

/**
 * App-wide settings and the shared mutable flags. Server hosts are placeholders; runs and tests
 * map them to the stand-in backend through the JVM's hosts file. Keys the first commit did not
 * hold are left empty.
 */
public class Constant {

    /**
     * Debug build switch (extra logs and test paths).
     */
    public static boolean DEBUG = false;

    /**
     * 网关地址：base URL of the app's backend.
     */
    public static final String WALLET_SERVER_URL = "https://gateway.example/";
    /**
     * 药房地址
     */
    public static final String Drug_BaseUrl = "https://drug.example/";
    /**
     * H5 页面地址
     */
    public static final String WEB_BASEURL = "https://web.example/";

    /**
     * Application code sent to the backend. Screens compare it with "QDT" to tell the riding-code
     * app from this one; the first commit does not hold this app's own code.
     */
    public static String APPCLICATION_CODE = "";

    /**
     * WeChat open platform app id (not in the first commit).
     */
    public static String WX_APP_ID = "";
    /**
     * SM2 public key, Base64 of an X.509 SubjectPublicKeyInfo (not in the first commit).
     */
    public static String SMPK = "";
    /**
     * Expected APK signature for the device security check (not in the first commit).
     */
    public static String signature = "";
    /**
     * "as" value of the latest version config.
     */
    public static String AS6 = "";

    /**
     * 当前业务场景编号 (coupons, analytics); set by each business home page.
     */
    public static String sceneId = "";
    /**
     * React Native page type of the business screen last opened.
     */
    public static String RN_PAGE_TYPE = "";

    /**
     * Last location fix, as text.
     */
    public static String Latitude = "";
    /**
     * Longitude of that same fix, also kept as text, so callers must parse both values before
     * using them as numbers.
     */
    public static String Longitude = "";

    /**
     * True while the session-expired dialog is showing.
     */
    public static boolean isLoginOutDialogShow = false;
    /**
     * True once the face check for government services was passed in this session.
     */
    public static boolean isGOVFaceFlag = false;
    /**
     * True when the refuse-sorting screens work in the second (Ld) mode.
     */
    public static boolean isLdRefuse = false;

    /**
     * 1 when the riding QR code was opened.
     */
    public static int isOpenQRCode = 0;
    /**
     * 1 when the backend asks for file logs (version config logFlag).
     */
    public static int FileLogFlag = 0;
    /**
     * 1 turns the device security check on.
     */
    public static int deviceSecurityFlag = 0;

    /**
     * When the app went to the background (ms), -1 to ask for a new face check.
     */
    public static long appPauseTime = 0;
}

/*
 * Keeps the license identifiers, license file names and key and group settings for the face SDK as
 * static strings, in two sets: a default one and one prefixed QDT.
 */
package com.norlario.qd.module.face.baiduface;

public class Config {

    // 在百度后台申请以下信息
    public static String licenseID = "bjqd-face-android";
    /**
     * These fields are public and not final, so any code can reassign them at runtime before the
     * SDK reads them.
     */
    public static String licenseFileName = "bjqd-idl-license.face-android";
    public static String apiKey = "替换为你的apiKey(ak)";
    public static String secretKey = "替换为你的secretKey(sk)";
    public static String groupID = "替换为你的人脸组groupID";


    // QDT 在百度后台申请以下信息
    public static String QDTLicenseID = "qdtApp-face-android";

    public static String QDTLicenseFileName = "qdt-idl-license.face-android";

}

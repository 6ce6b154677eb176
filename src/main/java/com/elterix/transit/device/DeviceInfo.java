/*
 * Builds device identity strings from the Android Build class and from system properties. The
 * three constants are set once, when the class loads; MODEL can still be reassigned later.
 * getRomVersion uses CoreUtils vendor checks to choose a property key. It reads that key and the
 * incremental build number through getSystemProperty, which runs the getprop command, and joins
 * the results with the manufacturer name; any exception leaves the result empty.
 */
package com.elterix.transit.device;

import android.os.Build;
import android.text.TextUtils;

import com.elterix.transit.oem.CoreUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfo {

    public static final String OS_VERSION = Build.VERSION.RELEASE;
    /**
     * Lowercased with the default locale, so the value can differ by device locale.
     */
    public static final String BRAND = Build.MANUFACTURER.toLowerCase();
    /**
     * Not final; on devices where CoreUtils.isXiaomi is true this holds Build.PRODUCT instead of
     * Build.MODEL.
     */
    public static String MODEL = CoreUtils.isXiaomi() ? Build.PRODUCT : Build.MODEL;


    /**
     * 获取Rom版本
     */
    public static String getRomVersion() {
        String rom = "";
        try {
            String miui = CoreUtils.isXiaomi() ? "ro.miui.ui.version.name" : "";
            String oppo = CoreUtils.isOppo() ? "ro.build.version.opporom" : "";
            // When both vendor checks pass, the oppo key wins; when neither passes, key is empty
            // and no command is run.
            String key = TextUtils.isEmpty(oppo) ? miui : oppo;
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            String rom_version = getSystemProperty(key); //Rom 深度定制版本
            String version = getSystemProperty("ro.build.version.incremental");
            // Skips the ROM version when the incremental build already contains it, so it is not
            // printed twice. An empty rom_version always matches here. A null one throws, and the
            // catch then returns "".
            if (version.contains(rom_version)) {
                rom = Build.MANUFACTURER + " " + version;
            } else {
                rom = Build.MANUFACTURER + " " + rom_version + " " + version;
            }
        } catch (Exception e) {
        }
        return rom;
    }

    /**
     * 通过 getprop 读取系统属性，失败时返回空字符串
     */
    private static String getSystemProperty(String propName) {
        String line = "";
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String value = input.readLine();
            // The reader is closed here and again in finally; the second close covers paths where
            // an exception skipped this line.
            input.close();
            line = value;
        } catch (Exception ex) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }
}

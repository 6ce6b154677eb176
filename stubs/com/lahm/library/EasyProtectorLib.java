// Stand-in for the EasyProtector library (com.lahm.library), which no registry serves.
// Each check answers from what the running system really reports (Build fields, the app's flags
// and signature, files and loaded classes); nothing is assumed.
package com.lahm.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class EasyProtectorLib {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/su/bin/su"};

    private EasyProtectorLib() {
    }

    /** True when the Build fields name an emulator image; the callback gets the fields looked at. */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String manufacturer = String.valueOf(Build.MANUFACTURER);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        String brand = String.valueOf(Build.BRAND);
        String device = String.valueOf(Build.DEVICE);
        // Only Build strings are matched here. EasyProtector itself also looks at the baseband,
        // sensors, camera flash and user-installed apps, so the same device can get a different
        // answer.
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || fingerprint.contains("sdk_gphone")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || manufacturer.contains("Genymotion")
                || hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox86")
                || product.equals("sdk") || product.equals("google_sdk") || product.startsWith("sdk_gphone")
                || product.contains("vbox86p")
                || (brand.startsWith("generic") && device.startsWith("generic"));
        if (callback != null) {
            callback.findEmulator("fingerprint=" + fingerprint + ", model=" + model
                    + ", manufacturer=" + manufacturer + ", hardware=" + hardware
                    + ", product=" + product + ", brand=" + brand + ", device=" + device
                    + ", emulator=" + emulator);
        }
        return emulator;
    }

    /** True when the app is built debuggable or a debugger is attached. */
    public static boolean checkIsDebug(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        boolean attached;
        try {
            attached = Debug.isDebuggerConnected();
        } catch (Throwable t) {
            attached = false;
        }
        return debuggable || attached;
    }

    /** True when the build is signed with test keys or an su binary is present. */
    public static boolean checkIsRoot() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).isFile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the process maps files of the package from a data folder other than its own, or
     * from more than one, as multi-open containers do. Reads /proc/self/maps.
     */
    public static boolean checkIsRunningInVirtualApk(String packageName, VirtualCheckCallback callback) {
        Set<String> dataDirs = new HashSet<>();
        boolean foreign = false;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int start = line.indexOf("/data/");
                if (start < 0 || !line.contains(packageName)) {
                    continue;
                }
                String[] parts = line.substring(start).split("/");
                // /data/data/<pkg>/... or /data/user/<n>/<pkg>/...
                String owner;
                if (parts.length > 3 && parts[2].equals("data")) {
                    owner = parts[3];
                    dataDirs.add("/data/data/" + owner);
                } else if (parts.length > 4 && parts[2].equals("user")) {
                    owner = parts[4];
                    dataDirs.add("/data/user/" + parts[3] + "/" + owner);
                } else {
                    continue;
                }
                if (!owner.equals(packageName)) {
                    foreign = true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        boolean suspect = foreign || dataDirs.size() > 1;
        if (suspect && callback != null) {
            callback.findSuspect();
        }
        return suspect;
    }

    /** True when the Xposed framework's bridge class is loadable. */
    public static boolean checkIsXposedExist() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** The app's signing certificate(s) as hex characters (Signature.toCharsString), "" if none. */
    public static String checkSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder builder = new StringBuilder();
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    builder.append(signature.toCharsString());
                }
            }
            return builder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

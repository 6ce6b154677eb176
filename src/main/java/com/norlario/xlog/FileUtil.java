/*
 * Resolves where log files live: static helpers pick an app-specific directory on the primary
 * external volume when storage is mounted, otherwise the internal files or cache directory. The
 * path constants are appended to those roots.
 */
package com.norlario.xlog;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;

public class FileUtil {
    public static final String XLOG_PATH = "/xlog/";

    public static final String XLOG_ZIP_PATH = "/xlogzip/";

    /**
     * Returns false both when the path is absent and when creating or checking the File throws.
     */
    public boolean fileIsExists(String pathString) {
        try {
            File f = new File(pathString);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static String getRootDirPath(Context context) {
        String rootPath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Index 0 is the primary external volume; the application context is used so any
            // Context passed in works.
            rootPath = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath();
        } else {
            rootPath = context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
        return rootPath;
    }

    public static String getCacheDirPath(Context context) {
        String rootPath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            rootPath = ContextCompat.getExternalCacheDirs(context.getApplicationContext())[0].getAbsolutePath();
        } else {
            rootPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        }
        return rootPath;
    }
}

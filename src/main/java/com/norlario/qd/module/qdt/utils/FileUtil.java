package com.norlario.qd.module.qdt.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 外部存储的可用空间（字节）
     */
    public static long getFreeDiskSpace() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}

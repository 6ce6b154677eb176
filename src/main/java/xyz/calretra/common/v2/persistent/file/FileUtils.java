/*
 * Provides static helpers over java.io.File that treat a null or unlistable directory as empty
 * instead of failing.
 */
package xyz.calretra.common.v2.persistent.file;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 目录下最后修改时间早于 expireTime（毫秒时间戳）的文件
     */
    public static File[] filterFileByExpire(File dir, long expireTime) {
        List<File> expired = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files count, not subdirectories; for example, with expireTime set to
                // now minus seven days, files untouched for longer than that are returned.
                if (file.isFile() && file.lastModified() < expireTime) {
                    expired.add(file);
                }
            }
        }
        return expired.toArray(new File[0]);
    }

    /**
     * 目录（含子目录）内文件的总字节数
     */
    public static long getFolderSizeByte(File dir) {
        // Recurses through subdirectories; a missing path counts as 0, and a single file returns
        // its own length.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or a missing permission, and that directory then
        // adds nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSizeByte(file);
            }
        }
        return size;
    }

    /**
     * 目录下是否有该名称的文件
     */
    public static boolean hasFile(File dir, String fileName) {
        return dir != null && fileName != null && new File(dir, fileName).exists();
    }
}

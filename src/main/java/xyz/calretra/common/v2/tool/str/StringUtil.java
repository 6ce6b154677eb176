/*
 * Parses numbers leniently: surrounding whitespace is trimmed, and null or malformed text becomes
 * zero. Also pulls a file suffix out of the last path segment of a URL.
 */
package xyz.calretra.common.v2.tool.str;

import android.text.TextUtils;

/**
 * 字符串转换工具，转换失败返回 0
 */
public class StringUtil {

    public static long parseLong(String value) {
        try {
            // A null value throws on trim and is caught like a format error. So null, "" and "12a"
            // all give 0, which cannot be told apart from a real 0.
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * URL 路径最后一段的文件后缀（不含点，忽略 ? 与 # 之后的部分），没有后缀返回空串
     */
    public static String getFileSuffixFromURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // The query is cut first, then the fragment. For example, "a/b.tar.gz?x=1#y" becomes
        // "a/b.tar.gz", and the result is "gz".
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // "file" and "file." both return empty. A name of ".png" has its dot at 0 and returns
        // "png".
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }
}

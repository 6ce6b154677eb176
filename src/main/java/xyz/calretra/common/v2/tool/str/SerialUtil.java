package xyz.calretra.common.v2.tool.str;

import android.text.TextUtils;

import java.util.UUID;

import xyz.calretra.common.v2.encrypt.impl.MD5Util;

/**
 * 序列的ID 生成器
 */
final public class SerialUtil {
    /**生成当前启动的ID
     * @return 启动的ID
     * */
    public static String generateStartSerialID() {
        return generateUUIDMd5();
    }
    /**广告拉取Session ID
     * @return 拉取Session ID
     * */
    public static String generateAdRequestSessionID() {
        return generateUUIDMd5();
    }

    /**事件上报的事件 ID
     * @return 事件上报的事件ID
     * */
    public static String generateReportEventID() {
        return generateUUIDMd5();
    }

    /**生成uuid
     * @return 唯一ID
     * */
    private static String generateUUIDMd5() {
        // Each call draws a new random UUID, and the three generators share no state.
        String uuid = UUID.randomUUID().toString();
        String md5 = MD5Util.md5(uuid);
        // When hashing returns empty, the raw UUID is used, so callers may receive either format.
        if (TextUtils.isEmpty(md5)) {
            return uuid;
        }
        return md5;
    }

}

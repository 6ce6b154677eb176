/*
 * Has only a private constructor and no members, so it cannot be instantiated and holds no state.
 */
package com.norlario.qd.core.utils;

/**
 * 键值存储工具；目前只作为 DeviceSecurityCheckUtil 单例创建时的同步锁对象。
 */
public class MMKVUtils {

    private MMKVUtils() {
    }
}

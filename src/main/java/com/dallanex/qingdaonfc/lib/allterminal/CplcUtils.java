/*
 * Thin wrappers that pass hex/byte conversion to TransportUtils; OMATestSEService uses them to
 * turn AID strings into bytes.
 */
package com.dallanex.qingdaonfc.lib.allterminal;

import com.dallanex.qingdaonfc.lib.utils.TransportUtils;

/**
 * Hex helpers for commands sent to the phone's secure element.
 */
public class CplcUtils {

    public static byte[] hexStringToBytes(String hex) {
        return TransportUtils.hexStringToBytes(hex);
    }

    public static String bytesToHexString(byte[] bytes) {
        return TransportUtils.bytesToHexString(bytes);
    }
}

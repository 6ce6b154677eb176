/*
 * Delegates to TransportUtils, so the output format is whatever that class produces.
 */
package com.dallanex.qingdaonfc.lib.utils;

/**
 * Byte to hex for logging card responses.
 */
public class CharUtils {

    public static String bytesToHexString(byte[] bytes) {
        return TransportUtils.bytesToHexString(bytes);
    }
}

package com.dallanex.qingdaonfc.lib.utils;

import android.nfc.tech.IsoDep;

/**
 * ATS of the tapped card: the historical bytes (type A) or the higher-layer response (type B), as hex.
 */
public class NFCATSUtils {

    public static String getAts(IsoDep isoDep) {
        if (isoDep == null) {
            return "";
        }
        byte[] ats = isoDep.getHistoricalBytes();
        if (ats == null) {
            ats = isoDep.getHiLayerResponse();
        }
        return TransportUtils.bytesToHexString(ats);
    }
}

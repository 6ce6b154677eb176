package com.elterix.transit.oem;

import com.elterix.transit.TransitLogger;
import com.elterix.transit.ats.json.GsonUtils;

import java.util.HashMap;

/**
 * StringBuilder for print the series of log in Json format
 */
public final class JsonLogHelper {

    /**
     * The raw HashMap type accepts both String- and Object-valued maps. This method appends to the
     * caller's builder.
     */
    public static void appendJsonAndLog(java.util.Map params, StringBuilder sb) {
        sb.append(GsonUtils.toJson(params));
        TransitLogger.d(sb.toString());
    }
}

/*
 * Header map that starts with default Accept, Content-Type and Connection entries and holds shared
 * header name and value constants. Because it is a HashMap, a later put with the same key replaces
 * the default.
 */
package xyz.calretra.common.v2.conn.http;

import java.util.HashMap;

public class CommonHeader extends HashMap<String, String> {

    public static final String HEADER_KEY_USER_AGENT = "User-Agent";

    public static final String HEADER_KEY_ACCEPT = "Accept";

    public static final String HEADER_KEY_ACCEPT_ENCODING = "Accept-Encoding";

    public static final String HEADER_KEY_ACCEPT_ENCRYPT = "Accept-Encrypt";

    public static final String HEADER_KEY_CONTENT_TYPE = "Content-Type";

    public static final String HEADER_VALUE_KEEP_ALIVE = "keep-alive";

    public static final String HEADER_KEY_CONNECTION = "Connection";

    /**
     * Holds the JSON media type, which the constructor uses as the default Content-Type.
     */
    public static final String HEADER_VALUE_APPLICATION_URLENCODED = "application/json";

    public static final String HEADER_VALUE_ACCEPT_ALL = "*/*";

    public static final String HEADER_VALUE_ACCEPT_ENCODING = "gzip, deflate";

    public static final String HEADER_KEY_LOCATION = "Location";

    public CommonHeader() {
        put(HEADER_KEY_ACCEPT, HEADER_VALUE_ACCEPT_ALL);
        put(HEADER_KEY_CONTENT_TYPE, HEADER_VALUE_APPLICATION_URLENCODED);
        put(HEADER_KEY_CONNECTION, HEADER_VALUE_KEEP_ALIVE);
    }

    /**
     * Returns a new map on each call, so headers added for one request never leak into another.
     */
    public static CommonHeader obtainBasicHeader() {
        return new CommonHeader();
    }
}

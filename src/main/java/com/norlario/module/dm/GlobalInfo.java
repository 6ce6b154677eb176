/*
 * Holds a static authorization header string, which getAccessToken returns unchanged.
 */
package com.norlario.module.dm;

public class GlobalInfo {
    private static String accessToken = "Bearer YOUR_ACCESS_TOKEN";
    public static String getAccessToken() {
        return accessToken;
    }
}

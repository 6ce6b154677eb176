/*
 * Static mutable holders: RNBridgeModule.nativeToRN reads eventName and params to emit a
 * JavaScript event, and eventActions is a list of string maps with accessors.
 */
package com.welrator.coband.rn.account;

import java.util.List;
import java.util.Map;

public class RNBridgeConstant {

    public static String eventName;
    public static String params;
    public static List<Map<String, String>> eventActions ;

    public static List<Map<String, String>> getEventActions() {
        return eventActions;
    }

    public static void setEventActions(List<Map<String, String>> eventActions) {
        RNBridgeConstant.eventActions = eventActions;
    }
}

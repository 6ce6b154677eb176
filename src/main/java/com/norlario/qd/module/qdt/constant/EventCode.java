/*
 * Adds module event ids 4010 to 4016 for waiting on a recharge, its success, failure or appeal,
 * and closing dialogs or waiting screens. Inheriting from the core EventCode lets callers reach
 * these codes and the core ones through one class name.
 */
package com.norlario.qd.module.qdt.constant;

public class EventCode extends com.norlario.qd.core.base.eventbus.EventCode {
    public static final int EVENT_WAIRTE_RECHARGE = 4010;
    public static final int EVENT_DISMISS_DIALOG = 4011;
    public static final int EVENT_CARD_RECHARGE_SUCCESS = 4012;
    public static final int EVENT_CARD_RECHARGE_FAILE = 4013;
    public static final int EVENT_CARD_RECHARGE_APEAL = 4014;
    public static final int EVENT_WAIRTE_RECHARGE_HOME =4015;
    public static final int EVENT_FINISH_WAITE_ACTIVITY = 4016;
}

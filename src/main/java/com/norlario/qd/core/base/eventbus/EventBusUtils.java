/*
 * Registers, unregisters and posts on the single default EventBus of the process.
 */
package com.norlario.qd.core.base.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // A second register of the same subscriber throws in EventBus, so it is skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Checked first in the same way, so a second unregister does nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        // Reaches every subscriber registered for Event; they tell events apart by code.
        EventBus.getDefault().post(event);
    }
}

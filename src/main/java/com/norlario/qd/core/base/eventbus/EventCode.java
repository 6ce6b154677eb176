package com.norlario.qd.core.base.eventbus;

/**
 * Holder of shared event codes; module classes extend it with their own codes.
 */
public class EventCode {
}

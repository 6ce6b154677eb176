/*
 * Supplies the string code that identifies an event to queue configs.
 */
package xyz.calretra.common.v2.analyse.model;

public interface IStringEventEnum {
    public String getEventCode();
}

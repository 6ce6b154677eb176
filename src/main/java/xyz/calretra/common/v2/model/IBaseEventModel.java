package xyz.calretra.common.v2.model;

/**
 * Implemented by models that carry an action event code.
 */
public interface IBaseEventModel {

    /**
     * Action Event Code
     */
    String getEventCode();
}

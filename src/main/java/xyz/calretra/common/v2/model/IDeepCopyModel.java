/*
 * Returns a deep copy, typed to whatever IDeepCopyModel the caller assigns.
 */
package xyz.calretra.common.v2.model;

public interface IDeepCopyModel {
    <E extends IDeepCopyModel>E deepCopy();
}

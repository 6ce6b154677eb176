/*
 * Supplies a map from macro names to their replacement values.
 */
package xyz.calretra.common.v2.model;

import java.util.Map;

public interface IMacrosMapping {

    Map<String, String> getMacrosReplaceMap();
}

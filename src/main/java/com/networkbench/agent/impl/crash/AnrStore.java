/*
 * Each entry pairs a file-name key with report text. getOldestKey returns a key, which removeAnr
 * then takes; getAllValues returns only the texts.
 */
package com.networkbench.agent.impl.crash;

import java.util.List;
import java.util.Map;

/** Where ANR reports wait until they are sent: by file name, the oldest dropped first. */
public interface AnrStore {

    void saveAnr(String filename, String anrFileContent);

    String getOldestKey();

    List<String> getAllValues();

    Map<String, ?> getAllEntries();

    int count();

    void clearAll();

    void removeAnr(String key);
}

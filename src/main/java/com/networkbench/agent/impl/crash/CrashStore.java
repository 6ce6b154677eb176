/*
 * Same shape as AnrStore, but keyed by timeStamp strings. getOldestTimeStamp returns the key
 * itself, not the crash text, and deleteCrash takes that key.
 */
package com.networkbench.agent.impl.crash;

import java.util.List;
import java.util.Map;

/** Where crash reports wait until they are sent: by time stamp, the oldest dropped first. */
public interface CrashStore {

    void saveCrash(String timeStamp, String crash);

    String getOldestTimeStamp();

    List<String> getCrashes();

    Map<String, ?> getAllCrashes();

    int getCrashCount();

    void clearCrashes();

    void deleteCrash(String timeStamp);
}

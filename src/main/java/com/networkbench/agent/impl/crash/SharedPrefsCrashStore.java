/*
 * Persists crash reports as strings in a private SharedPreferences file, keyed by timestamp,
 * keeping at most five. saveCrash makes room by calling getOldestTimeStamp and deleteCrash until
 * fewer than five entries remain, then writes the new one. All state lives in that file, which
 * every method reopens by name from the held Context. Writes and the map reads lock on this
 * instance; getCrashCount and getOldestTimeStamp take no lock of their own.
 */
package com.networkbench.agent.impl.crash;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.AgentLogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SharedPrefsCrashStore implements CrashStore {
    private static final AgentLog log = AgentLogManager.getAgentLog();

    private Context context;
    /**
     * Name of the preferences file; every method must use it to see the same entries.
     */
    private static final String storeName = "NBSCrashStore";

    public SharedPrefsCrashStore(final Context context) {
        this.context = context;
    }

    @Override
    public void saveCrash(String timeStamp, String crash) {
        // The monitor is reentrant, so the nested deleteCrash calls can lock it again without
        // blocking.
        synchronized (this) {
            SharedPreferences.Editor editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit();
            // Evicts until the count drops below five, so the new entry brings the total back to
            // at most five.
            while (getCrashCount() >= 5) {
                log.info("Crash count>5");
                String oldestTimeStamp = getOldestTimeStamp();
                if (oldestTimeStamp != null) {
                    deleteCrash(oldestTimeStamp);
                    log.info("delete the oldest Crash ,oldestTimeStamp is" + oldestTimeStamp);
                }
            }
            // Reusing a key overwrites the earlier crash rather than adding a second entry.
            editor.putString(timeStamp, crash);
            editor.commit();
            log.info("saved crash,timeStamp is " + timeStamp);
        }
    }

    @Override
    public String getOldestTimeStamp() {

        SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);

        List<String> list = new ArrayList<String>();

        // Every stored key is a timestamp, so this collects all candidates.
        for (Object timeStamp : sharedPreferences.getAll().keySet()) {
            if (timeStamp instanceof String) {
                list.add((String) timeStamp);
            }
        }

        // An empty store has no oldest entry, so the method returns null.
        if (list.size() < 1) {
            log.error("get the oldest Crash has problem");
            return null;
        }

        // Keys sort as plain text, not as numbers, so "100" comes before "99".
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {

                return compareStrings((String) o1, (String) o2);
            }

            public int compareStrings(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });

        // After the ascending sort, the first key is the smallest.
        return list.get(0);
    }

    @Override
    public List<String> getCrashes() {
        List<String> crashes = new ArrayList<String>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);

        synchronized (this) {
            // Only values are returned, so callers lose which timestamp each crash belongs to.
            for (Object crash : sharedPreferences.getAll().values()) {
                if (crash instanceof String) {
                    crashes.add((String) crash);
                }
            }
        }
        return crashes;
    }

    @Override
    public Map<String, ?> getAllCrashes() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        synchronized (this) {
            return sharedPreferences.getAll();
        }
    }

    @Override
    public int getCrashCount() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        // Counts every entry in the file, whatever its value type.
        return sharedPreferences.getAll().size();
    }

    @Override
    public void clearCrashes() {
        synchronized (this) {
            SharedPreferences.Editor editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit();
            // Removes every entry, not just the crash values.
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void deleteCrash(String timeStamp) {
        synchronized (this) {
            SharedPreferences.Editor editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit();
            // Removing a key that is not present leaves the store unchanged.
            editor.remove(timeStamp);
            editor.commit();

            log.info("delete crash success, crash timeStamp is " + timeStamp);
        }
    }
}

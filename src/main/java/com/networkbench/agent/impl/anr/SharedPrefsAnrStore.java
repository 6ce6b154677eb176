/*
 * Keeps ANR records in the private SharedPreferences file NBSAnrStore, one string value per key,
 * capped at five entries. Writes and removals run under the instance lock and use commit, so each
 * change is written before the method returns.
 */
package com.networkbench.agent.impl.anr;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.crash.AnrStore;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.AgentLogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SharedPrefsAnrStore implements AnrStore {
    private static final String STORE_NAME = "NBSAnrStore";
    private Context context;
    private final static AgentLog logger = AgentLogManager.getAgentLog();

    public SharedPrefsAnrStore(Context context) {
        super();
        this.context = context;
    }


    /**
     * The new entry is written first and the store is then trimmed, so a save into a full store
     * evicts one existing record.
     */
    @Override
    public void saveAnr(String filename, String anrFileContent) {
        synchronized (this) {
            SharedPreferences sharedpreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(filename, anrFileContent); // value to store
            editor.commit();

            // Evicts until at most five remain; e.g. with six keys, the smallest key from
            // getOldestKey is removed once. count() is read while the lock is held.
            while (count() > 5) {
                logger.info("anr count>5");
                String key = getOldestKey();
                if (key != null) {
                    removeAnr(key);
                }
            }
        }
    }

    /**
     * Oldest means the smallest key in string order, which matches age only when keys sort that
     * way; "100" sorts before "99". Returns null when the store is empty.
     */
    @Override
    public String getOldestKey() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        List<String> all = new ArrayList<String>();

        for (Object object : sharedpreferences.getAll().keySet()) {
            if (object instanceof String) {
                all.add((String) object);
            }
        }
        if (all.size() < 1) {
            return null;
        }
        Collections.sort(all, new Comparator<String>() {
            public int compare(String object1, String object2) {
                return object1.compareTo(object2);
            }
        });
        return all.get(0);
    }


    /**
     * Non-string values are skipped.
     */
    @Override
    public List<String> getAllValues() {
        List<String> entries = new ArrayList<String>();
        SharedPreferences sharedpreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        synchronized (this) {
            for (Object object : sharedpreferences.getAll().values()) {
                if (object instanceof String) {
                    entries.add((String) object);
                }
            }
            return entries;
        }
    }

    /**
     * Keys map to the encoded report strings written by saveAnr.
     */
    @Override
    public Map<String, ?> getAllEntries() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        synchronized (this) {
            return sharedpreferences.getAll();
        }
    }


    /**
     * Takes no lock itself; saveAnr calls it while holding the lock.
     */
    @Override
    public int count() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getAll().size();
    }


    @Override
    public void clearAll() {
        synchronized (this) {
            SharedPreferences sharedpreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.clear();
            editor.commit();
        }
    }


    /**
     * Removing a key that is not present changes nothing.
     */
    @Override
    public void removeAnr(String key) {
        synchronized (this) {
            SharedPreferences sharedpreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.remove(key);
            editor.commit();
        }
    }

}

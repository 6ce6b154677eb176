/*
 * Keeps MMKV's string values in plain maps inside the JVM. getMMKVWithID gives each id a handle,
 * and encodeString and decodeString use that handle to index the list of maps. Nothing is written
 * to disk, and the static maps last as long as the process.
 */
package com.welrator.coband.host;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host part: MMKV's native library (libmmkv in its AAR, which cannot load on the JVM). MMKV's Java
 * side runs as shipped (its System.loadLibrary does nothing in Robolectric's instrumented class);
 * this stands for the natives the app's calls reach: each store opened by id is a map of the
 * process, holding the string values put in it. Natives not written here answer nothing.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /** The open stores; a store's handle is its place in this list plus one. */
    private static final List<Map<String, String>> STORES = new ArrayList<>();
    /**
     * Maps each id to its handle. The same id always gets the same handle, so reopening a store
     * sees its earlier values.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();

    @Implementation
    protected static synchronized long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        // mode, cryptKey and rootPath are ignored, so only the id picks a store. For example, ids
        // a, b, a give handles 1, 2, 1.
        return HANDLES.computeIfAbsent(mmapID, id -> {
            STORES.add(new HashMap<>());
            return (long) STORES.size();
        });
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // Every handle passes the process-mode check.
        return true;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        synchronized (STORES) {
            // Handle 1 is index 0, and a handle never given out throws IndexOutOfBoundsException.
            // Putting null keeps the key, so decodeString then returns null rather than the
            // default.
            STORES.get((int) handle - 1).put(key, value);
        }
        // Always reports success.
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        synchronized (STORES) {
            // An absent key gives defaultValue.
            return STORES.get((int) handle - 1).getOrDefault(key, defaultValue);
        }
    }
}

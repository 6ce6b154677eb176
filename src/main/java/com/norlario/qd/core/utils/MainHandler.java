/*
 * Lazily creates one Handler bound to the main looper. Runnables posted to it always run on the UI
 * thread, whichever thread posts them.
 */
package com.norlario.qd.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 单例。
 */
public class MainHandler extends Handler {

    private static volatile MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to other threads once the locked creation is done.
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }
}

/*
 * Static facade that forwards every logging, upload and accessor call to one LogFileImpl created
 * when the class loads, so callers need no instance. init must run first, because getApplication
 * returns the Application it stores and the upload code reads that when building its network
 * client.
 */
package com.norlario.xlog;

import android.app.Application;

import com.norlario.xlog.net.XlogNetWork;

import java.util.HashMap;

public class LogFile {

    /**
     * Shared by all static methods; it holds an Application only after init.
     */
    private static LogFileImpl logFile = new LogFileImpl();

    public static void init(Application application) {
        logFile.init(application);
    }

    public static void i(Object object) {
        logFile.i(object);
    }

    public static void i(String text) {
        logFile.i(text);
    }

    public static void iWithStack(String text) {
        logFile.iWithStack(text);
    }

    public static void i(String tag, Object object) {
        logFile.i(tag, object);
    }

    public static void i(String tag, String text) {
        logFile.i(tag, text);
    }

    public static void e(Object object) {
        logFile.e(object);
    }

    public static void e(String text) {
        logFile.e(text);
    }

    public static void eWithStack(String text) {
        logFile.eWithStack(text);
    }

    public static void e(String tag, Object object) {
        logFile.e(tag, object);
    }

    public static void e(String tag, String text) {
        logFile.e(tag, text);
    }

    /**
     * Upload does nothing when params is null or empty.
     */
    public static void uploadLogFile(HashMap<String, Object> params,
                                     XlogNetWork.ReqCallBack callBack) {
        logFile.uploadLogFile(params, callBack);
    }

    /**
     * Returns null until init has been called.
     */
    public static Application getApplication() {
        return logFile.getApplication();
    }
}

package com.norlario.xlog;

import android.app.Application;

import com.norlario.xlog.net.XlogNetWork;

import java.util.HashMap;

/**
 * 日志接口
 */
public interface FileLogInterface {

    /**
     * 初始化
     *
     * @param application
     */
    void init(Application application);

    /**
     * 打印日志（info）
     *
     * @param object
     */
    void i(Object object);

    /**
     * 打印日志（info）
     *
     * @param text
     */
    void i(String text);

    /**
     * Logs at info level with thread info, a border and up to 10 stack trace elements.
     */
    void iWithStack(String text);

    /**
     * 打印日志（info）
     *
     * @param tag
     * @param object
     */
    void i(String tag, Object object);

    /**
     * 打印日志（info）
     *
     * @param tag
     * @param text
     */
    void i(String tag, String text);

    /**
     * 打印日志（error）
     *
     * @param object
     */
    void e(Object object);

    /**
     * 打印日志（error）
     *
     * @param text
     */
    void e(String text);

    /**
     * Logs at error level with thread info, a border and the full stack trace.
     */
    void eWithStack(String text);

    /**
     * 打印日志（error）
     *
     * @param tag
     * @param object
     */
    void e(String tag, Object object);

    /**
     * 打印日志（error）
     *
     * @param tag
     * @param text
     */
    void e(String tag, String text);

    /**
     * Returns the Application given to init, or null before init has run.
     */
    Application getApplication();

    /**
     * Zips the log directory and uploads it; params must be non-empty.
     */
    void uploadLogFile(HashMap<String, Object> params, XlogNetWork.ReqCallBack callBack);
}

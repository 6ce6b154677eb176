/*
 * Singleton that gives the http library the Application, read from the utilcode Utils holder on
 * every call, so it matches whatever that holder was initialised with.
 */
package com.dallanex.qingdaonfc.httplib.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Gives the http library the Application it runs in.
 */
public class HttpLibConstants {
    private static final HttpLibConstants INSTANCE = new HttpLibConstants();

    public static HttpLibConstants getInstance() {
        return INSTANCE;
    }

    public Application getmApplication() {
        return Utils.getApp();
    }
}

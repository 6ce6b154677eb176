/*
 * Lifecycle hooks shaped like an Application's onCreate, onTerminate and attachBaseContext, each
 * with an empty body.
 */
package com.norlario.module.dm.app;

import android.app.Application;
import android.content.Context;

public class DaMaiApp {

    public void onCreate(Application app) {
    }

    public void onTerminate(Application app) {
    }

    public void attachBaseContext(Context base) {
    }
}

/*
 * Stores the running Application in a static field during onCreate; it is null until onCreate
 * runs.
 */
package cn.synelix.baselib;

import android.app.Application;

/**
 * The plug-in's application: it keeps itself as INSTANCE when it starts, for the helpers that open
 * its preferences (SPUtil).
 */
public class App extends Application {

    public static App INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
    }
}

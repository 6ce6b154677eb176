/*
 * Interface a module implements to run its own code when the host Application attaches, is created
 * and terminates.
 */
package com.norlario.qd.core.base.callback;

import android.app.Application;
import android.content.Context;

/**
 * Lifecycle hooks a module's App class receives from the host Application.
 */
public interface IAppLife {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}

/*
 * Implements IAppLife so the module can take part in application lifecycle callbacks; onCreate
 * hands the Application, as a Context, to initImageLoader.
 */
package com.norlario.qd.module.gov;

import android.app.Application;
import android.content.Context;

import com.norlario.qd.core.base.callback.IAppLife;

public class GOVApp implements IAppLife {

    @Override
    public void onCreate(Application application) {
        initImageLoader(application);
    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void attachBaseContext(Context context) {

    }

    public void initImageLoader (Context context){

    }
}

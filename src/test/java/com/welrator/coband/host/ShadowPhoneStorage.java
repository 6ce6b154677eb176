/*
 * Robolectric shadow for Environment whose getExternalStorageState always reports MEDIA_MOUNTED,
 * so app code that checks shared storage before using it goes ahead.
 */
package com.welrator.coband.host;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's shared storage: mounted, as on a phone in use (Robolectric's reports it removed). Its
 * files and the album's media store are Robolectric's.
 */
@Implements(Environment.class)
public class ShadowPhoneStorage extends ShadowEnvironment {

    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }
}

/*
 * Replaces AppUtils.exitApp with a version that finishes the library's tracked activities and then
 * sets a flag instead of ending the JVM. Callers read the flag through hasExited, and
 * Robolectric's reset between tests clears it.
 */
package com.welrator.coband.host;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Host part: on a phone AppUtils.exitApp() finishes every activity and then ends the process
 * (System.exit). Robolectric runs in the test JVM, which must not end: the activities are finished
 * as on the phone and the end of the process is only recorded.
 */
@Implements(AppUtils.class)
public class ShadowAppUtils {

    /**
     * Volatile, so a reader on another thread sees the flag once it is set.
     */
    private static volatile boolean exited;

    @Implementation
    public static void exitApp() throws ReflectiveOperationException {
        // the list the library's own exitApp finishes (ActivityUtils itself needs AndroidX classes)
        Method activities = Class.forName("com.blankj.utilcode.util.UtilsBridge").getDeclaredMethod("getActivityList");
        // setAccessible lets invoke through whatever access getActivityList declares.
        activities.setAccessible(true);
        for (Object activity : (List<?>) activities.invoke(null)) {
            ((Activity) activity).finish();
        }
        // Set only after every finish has run; a failure in the reflective lookup or the invoke
        // leaves it false.
        exited = true;
    }

    /** True once the app asked for its process to end (since the last reset). */
    public static boolean hasExited() {
        return exited;
    }

    @Resetter
    public static void reset() {
        exited = false;
    }
}

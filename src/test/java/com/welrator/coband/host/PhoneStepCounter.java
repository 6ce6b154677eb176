/*
 * Gives the Robolectric phone a step counter. install declares the step-counter system feature on
 * the package manager and adds a TYPE_STEP_COUNTER sensor to the sensor manager, so code that
 * checks for either one finds it. Call it before the app looks for the sensor.
 */
package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.shadows.ShadowSensor;

/** The phone's step counter: the system feature and its sensor (steps since boot). */
public final class PhoneStepCounter {

    private PhoneStepCounter() {
    }

    public static void install(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
    }
}

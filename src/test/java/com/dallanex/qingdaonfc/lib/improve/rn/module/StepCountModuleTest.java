/*
 * Installs PhoneStepCounter and asks CommonUtilsModule.getNowLocalStepCount for today's count
 * through JsSide. It then sends two step-counter sensor events and asks again. The first answer is
 * 0 before any event; after events carrying totals 45 and 120, the answer is 120.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.welrator.coband.host.PhoneStepCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * JS asks CommonUtilsModule for today's steps: none before the user walks, then the step
 * counter's total since the phone started, counted from the day's first record, which the store keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class StepCountModuleTest {

    @Test
    public void todaysStepsFromTheStepCounter() throws Exception {
        PhoneStepCounter.install(RuntimeEnvironment.getApplication());
        // Both calls use the same timestamp, so both ask about the same day.
        String now = String.valueOf(System.currentTimeMillis());
        assertTrue(JsSide.call("CommonUtilsModule.getNowLocalStepCount [\"" + now + "\"]").contains("[{stepCount=0}]"));

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Step-counter values are running totals, so the second event carries 120 in full, not an
        // increment of 75.
        for (float total : new float[]{45, 120}) { // the user walks: the totals since the phone started
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
        }
        String answer = JsSide.call("CommonUtilsModule.getNowLocalStepCount [\"" + now + "\"]");
        assertTrue(answer, answer.contains("[{stepCount=120}]"));
    }
}

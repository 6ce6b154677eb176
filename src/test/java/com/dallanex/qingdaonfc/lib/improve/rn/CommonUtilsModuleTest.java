/*
 * Finds CommonUtilsModule among the native modules that CustomReactNativePackage creates and calls
 * checkIdNo with a callback that records its first argument. It then reads the boolean result from
 * the returned map. The cases show that surrounding spaces are accepted, and that a changed last
 * character, an impossible date part and an empty string are rejected.
 */
package com.dallanex.qingdaonfc.lib.improve.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallanex.qingdaonfc.lib.improve.rn.module.CommonUtilsModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * JS calls CommonUtilsModule.checkIdNo (the module as the library's package registers it)
 * and gets {result: true/false} back in its callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsModuleTest {

    private CommonUtilsModule module() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Matches on getName, so the test gets the very instance the package registers. If no
        // module matches, the method returns null and the assertNotNull fails.
        for (NativeModule module : new CustomReactNativePackage().createNativeModules(context)) {
            if ("CommonUtilsModule".equals(module.getName())) {
                return (CommonUtilsModule) module;
            }
        }
        return null;
    }

    private boolean check(CommonUtilsModule module, String idNo) {
        final List<Object> answers = new ArrayList<>();
        module.checkIdNo(idNo, args -> answers.add(args[0]));
        // The callback must fire exactly once, and before checkIdNo returns, because it is counted
        // straight away.
        assertEquals(1, answers.size());
        return ((ReadableMap) answers.get(0)).getBoolean("result");
    }

    @Test
    public void idNumberIsChecked() {
        CommonUtilsModule module = module();
        assertNotNull(module);
        assertTrue(check(module, " 11010519491231002X "));
        assertFalse(check(module, "110105194912310021"));
        assertFalse(check(module, "11010519491332002X"));
        assertFalse(check(module, ""));
    }
}

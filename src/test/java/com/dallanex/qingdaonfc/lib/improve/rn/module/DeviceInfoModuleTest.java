/*
 * Calls DeviceInfoModule.getPhoneMode through JsSide and checks that the reply names the app's
 * package and contains an appVersionName entry.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JS reads the device and app information (DeviceInfoModule.getPhoneMode). */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoModuleTest {

    @Test
    public void deviceInfoReachesJs() throws Exception {
        String info = JsSide.call("DeviceInfoModule.getPhoneMode");
        assertTrue(info, info.contains("packageName=com.welrator.coband") && info.contains("appVersionName="));
    }
}

/*
 * Sends the same start, via points and end to NavigationModule.ToNaviPage and ToDirectNavi. It
 * checks that neither reply reports a throw or a missing module or method.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JS hands the navigation module a start, via points (arrays of numbers and names) and an end. */
@RunWith(RobolectricTestRunner.class)
public class NavigationModuleTest {

    @Test
    public void viaPointsAreTaken() throws Exception {
        // The leading space separates method from arguments. Via points come as a latitude array,
        // a longitude array and a name array between the start and the end.
        String points = " [36.0662,120.3126,\"火车站\",[36.07,36.075],[120.35,120.36],[\"中山路\"],36.08,120.40,\"海滨公园\"]";
        String js = JsSide.call("NavigationModule.ToNaviPage" + points) + JsSide.call("NavigationModule.ToDirectNavi" + points);
        assertFalse(js, js.contains("threw") || js.contains("no native module") || js.contains("has no method"));
    }
}

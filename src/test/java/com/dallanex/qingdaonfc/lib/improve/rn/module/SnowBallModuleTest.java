/*
 * Calls SnowBallModule.checkHonorOrHwWallet through JsSide and expects result code 1, because the
 * test phone has neither wallet.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * JS asks the transit SDK module which OEM wallet the phone has; a phone with neither a
 * Honor nor a Huawei wallet answers result code 1.
 */
@RunWith(RobolectricTestRunner.class)
public class SnowBallModuleTest {

    @Test
    public void noWalletIsReported() throws Exception {
        String answer = JsSide.call("SnowBallModule.checkHonorOrHwWallet");
        assertTrue(answer, answer.contains("resultCode=1"));
    }
}

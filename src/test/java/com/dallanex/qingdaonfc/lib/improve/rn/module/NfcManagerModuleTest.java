/*
 * Checks NfcManagerModule in two ways. Through JsSide, isOpenNfc must answer true and a HUAWEI
 * card read an empty map. On a module built directly on a fresh React context, checkServiceStatus
 * must answer false.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * JS asks NfcManagerModule whether the phone reads NFC and for the phone's own NFC card. The
 * phone has an NFC adapter, switched on; it has no OEM wallet, so the Huawei card read answers an
 * empty card.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcManagerModuleTest {

    @Test
    public void nfcIsOnAndNoWalletCardIsRead() throws Exception {
        String on = JsSide.call("NfcManagerModule.isOpenNfc");
        // Matches the exact reply line, callback index included, so a change in which callback
        // fires breaks it.
        assertTrue(on, on.contains("[js] callback 0: [true]"));
        String card = JsSide.call("NfcManagerModule.getNfcCardInfo [\"HUAWEI\", true]");
        assertTrue(card, card.contains("[js] callback 2: [{}]"));
    }

    @Test
    public void huaweiServiceCheckAnswersWithoutAWallet() throws Exception {
        // the module alone (no shared React host), as JS's checkServiceStatus reaches it
        NfcManagerModule module = new NfcManagerModule(
                new com.facebook.react.bridge.ReactApplicationContext(org.robolectric.RuntimeEnvironment.getApplication()));
        java.util.List<Object> answers = new java.util.ArrayList<>();
        module.checkServiceStatus(args -> answers.add(args[0]));
        // Polls up to 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper,
        // because the answer may be posted there.
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Exactly one answer is allowed: a second callback would also fail here.
        assertEquals(1, answers.size());
        assertFalse(((com.facebook.react.bridge.ReadableMap) answers.get(0)).getBoolean("result"));
    }
}

/*
 * Prepares, on the backend reached through RouteScreen, a top-up that was paid and granted but
 * never confirmed. It stores the confirmation in ContentManager under the user's phone and calls
 * EntityCardModule.confirmRequest. Finally it checks that the order is credited and that the cache
 * for that phone is empty. The steps run in the order shown: sign in, open the riding code, create
 * the order, notify payment, grant the load, cache, confirm.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.google.gson.JsonParser;
import com.welrator.coband.RouteScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A card top-up whose confirmation never reached the issuer (the app closed after the card
 * was written) waits in the app's cache; when JS asks EntityCardModule.confirmRequest it is sent,
 * the issuer marks the order written and the cache is emptied.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityCardModuleTest {

    private static final String PHONE = "13900000181";
    private static final String CARD = "3150000100077191";

    @Test
    public void cachedConfirmationIsSent() throws Exception {
        RouteScreen.signIn(PHONE);
        RouteScreen.post("/qdt-nfc/mobileAPI/qdt/ridingcode/openRidingCode", "{}");
        // The serial number is read from result.paySeriaNo and ties every later request to this
        // order.
        String no = JsonParser.parseString(RouteScreen.post("/qdt-nfc/mobileAPI/qdt/ridingcode/payForRecharge",
                "{\"payAmount\":\"500\",\"payType\":\"ALIPAY\",\"cardId\":\"" + CARD + "\"}")).getAsJsonObject()
                .getAsJsonObject("result").get("paySeriaNo").getAsString();
        // Marks the order paid, as the payment provider's notice would.
        RouteScreen.post("/qdt-nfc/pay/notify", "{\"paySeriaNo\":\"" + no + "\",\"tradeStatus\":\"SUCCESS\"}");
        // the issuer granted the load and the card took it; the app closed before confirming
        RouteScreen.post("/qdt-nfc/mobileAPI/qdt/entitycard/operationalRecharge", "{\"paySeriaNo\":\"" + no
                + "\",\"reloadbal\":\"500\",\"cardid\":\"" + CARD + "\",\"cardRand\":\"00000000\",\"cardseq\":\"1\","
                + "\"txndate\":\"20261201\",\"txntime\":\"120000\"}");
        CardMacReq2 written = new CardMacReq2();
        written.setPaySeriaNo(no);
        written.setCardid(CARD);
        written.setReloadbal("500");
        // The TAC is the value the card reports after the write, and it travels with the
        // confirmation.
        written.setTac("1A2B3C4D");
        // Keyed by phone, so confirmRequest and the final check both use the signed-in user's
        // entry.
        ContentManager.getInstance().setRechargeConfirmRequest(written, PHONE);

        JsSide.call("EntityCardModule.confirmRequest");
        String order = RouteScreen.post("/qdt-nfc/mobileAPI/qdt/queryUserPayedSeriaDetail", "{\"paySeriaNo\":\"" + no + "\"}");
        assertEquals("credited", JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("result").get("status").getAsString());
        // A null entry shows the cached confirmation was removed once it was sent.
        assertNull(ContentManager.getInstance().getRechargeConfirmRequest(PHONE));
    }
}

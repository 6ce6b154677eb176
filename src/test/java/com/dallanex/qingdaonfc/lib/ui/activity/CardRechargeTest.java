/*
 * Starts StandInBackend, signs in, and stores the user with its token. It creates and pays an
 * order through WriteCardScreens.post, opens the write-card screen with that order, and taps the
 * card. Finally it checks the card balance and the order status.
 */
package com.dallanex.qingdaonfc.lib.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.welrator.coband.host.NfcTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInBackend;

/**
 * A paid recharge order is written to the card. The write-card screen (order from the RN
 * jump) initialises the load, gets the issuer's MAC2 for the order, credits the card and confirms
 * with the card's TAC: the card holds the new balance and the order is marked written.
 */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeTest {

    private static final String PHONE = "13900000061";

    @Test
    public void paidOrderRaisesTheCardBalance() throws Exception {
        StandInBackend.start();
        // The token goes into the stored user for the app's own requests and into each direct post
        // below.
        String token = StandInBackend.signIn(PHONE);
        UserInfo user = new UserInfo();
        user.setMobile(PHONE);
        user.setUserId(PHONE);
        user.setAccessToken(token);
        UserDBHelper.getInstance().saveUserInfo(user);
        // the order JS made and the payment provider's notice for it
        WriteCardScreens.post("/qdt-nfc/mobileAPI/qdt/ridingcode/openRidingCode", token, "{}");
        String no = WriteCardScreens.post("/qdt-nfc/mobileAPI/qdt/ridingcode/payForRecharge", token,
                "{\"payAmount\":\"500\",\"payType\":\"ALIPAY\",\"cardId\":\"3150000100077191\"}")
                .getAsJsonObject("result").get("paySeriaNo").getAsString();
        WriteCardScreens.post("/qdt-nfc/pay/notify", token, "{\"paySeriaNo\":\"" + no + "\",\"tradeStatus\":\"SUCCESS\"}");

        // The JSON given to the screen names the same card, amount and order number as the paid
        // order.
        WriteCardScreens.openWriteCard("{\"cardId\":\"3150000100077191\",\"payAmount\":\"500\",\"orderId\":\""
                + no + "\",\"payType\":\"ALIPAY\"}");
        WriteCardScreens.tap(1000, "EntityCardBalanceChange");

        // The expected 1500 is 1000 plus the order's payAmount of 500.
        assertEquals(1500, NfcTap.card().balance());
        JsonObject order = WriteCardScreens.post("/qdt-nfc/mobileAPI/qdt/queryUserPayedSeriaDetail", token,
                "{\"paySeriaNo\":\"" + no + "\"}").getAsJsonObject("result");
        // "credited" is the status the order shows once the confirmation reached the issuer.
        assertEquals("credited", order.get("status").getAsString());
    }
}

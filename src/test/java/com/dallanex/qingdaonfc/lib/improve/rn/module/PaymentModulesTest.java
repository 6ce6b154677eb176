/*
 * Calls Alipay.pay and CashierPayModule.unionPay through JsSide and checks the replies JS receives
 * when no payment completes.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment bridges JS calls. The payment SDKs are outside and never pay here: Alipay's
 * promise resolves with the SDK's unpaid answer, the cashier's WeChat pay calls back failure code 1
 * with the channel and type.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentModulesTest {

    @Test
    public void unpaidAnswersReachJs() throws Exception {
        String alipay = JsSide.call("Alipay.pay [\"app_id=1&biz_content=x\"]");
        // The promise resolves, but the missing resultStatus=9000 shows the payment itself did not
        // succeed.
        assertTrue(alipay, alipay.startsWith("[js] resolved: {") && !alipay.contains("resultStatus=9000"));
        String cashier = JsSide.call("CashierPayModule.unionPay [\"01\", \"WXPAY\", \"{}\"]");
        // resultDesc is the channel 01 and the type WXPAY joined together.
        assertTrue(cashier, cashier.contains("resultCode=1") && cashier.contains("resultDesc=01WXPAY"));
    }
}

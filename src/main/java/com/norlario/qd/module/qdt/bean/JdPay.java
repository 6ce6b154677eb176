/*
 * Read-only holder of orderId and signData; no method here assigns either field.
 */
package com.norlario.qd.module.qdt.bean;

public class JdPay {
    private String orderId;

    private String signData;

    public String getSignData() {
        return signData;
    }

    public String getOrderId() {
        return orderId;
    }
}

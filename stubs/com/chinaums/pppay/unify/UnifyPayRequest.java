// Stand-in for the ChinaUMS UnifyPay SDK (WeChat/Alipay through ChinaUMS), which no registry serves.
// Payment is an outside service: nothing is paid here. Each request is logged and answered
// "cancelled" (code 1000), unless a test set another answer with setResult first.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    /** "01" WeChat, "02" Alipay. */
    public String payChannel;
    /** The order data the payment channel was given by the server. */
    public String payData;

    @Override
    public String toString() {
        return "UnifyPayRequest{payChannel=" + payChannel + ", payData=" + payData + "}";
    }
}

/*
 * Contract through which the Alipay and WeChat helpers report a payment's success or failure.
 */
package com.norlario.qd.core.base.pay;

public interface IPayCallBack {

    public void onSuccess(String payType);

    public void onFailure(int errCode, String errInfo);
}

/*
 * Opens the web page confirmOrder for the shop in the shopId extra, and names the two result codes
 * that carry the pay outcome.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :确认订单（H5 页面 "confirmOrder"，带店铺 id）。支付页以 PAY_SUCCESS_RESULT_CODE /
 * PAY_FAILED_RESULT_CODE 返回支付结果。
 */
public class ConfirmOrderActivity extends DrugWebActivity {

    public static final int PAY_SUCCESS_RESULT_CODE = 101;
    public static final int PAY_FAILED_RESULT_CODE = 102;

    @Override
    protected String getPage() {
        String shopId = getIntent().getStringExtra("shopId");
        // A missing shopId yields confirmOrder?type=android&shopId= rather than the text null.
        return "confirmOrder?type=android&shopId=" + (shopId == null ? "" : shopId);
    }
}

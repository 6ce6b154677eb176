/*
 * Opens the web page cancelReason with the caller's id and orderId extras as query parameters.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :取消订单原因（H5 页面 "cancelReason"，带上调用方传入的参数）
 */
public class CancelReasonActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        // With id 7 and no orderId this yields cancelReason?type=android&id=7&orderId=.
        return "cancelReason?type=android" + "&id=" + nonNull(getIntent().getStringExtra("id")) + "&orderId=" + nonNull(getIntent().getStringExtra("orderId"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

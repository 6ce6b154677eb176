package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :退款进度（H5 页面 "refundProgress"，带上调用方传入的参数）
 */
public class RefundProgressActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        return "refundProgress?type=android" + "&id=" + nonNull(getIntent().getStringExtra("id"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

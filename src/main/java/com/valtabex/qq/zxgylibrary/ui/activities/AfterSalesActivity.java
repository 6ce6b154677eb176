/*
 * Opens the web page afterSales with the caller's id extra as a query parameter.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :售后（H5 页面 "afterSales"，带上调用方传入的参数）
 */
public class AfterSalesActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        // A missing id gives afterSales?type=android&id= rather than the text null.
        return "afterSales?type=android" + "&id=" + nonNull(getIntent().getStringExtra("id"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

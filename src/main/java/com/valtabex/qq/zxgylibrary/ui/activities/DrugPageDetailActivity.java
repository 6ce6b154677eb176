/*
 * Opens the web page drugDetail with the caller's id and shopId extras as query parameters.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :药品详情（H5 页面 "drugDetail"，带上调用方传入的参数）
 */
public class DrugPageDetailActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        // The id comes before shopId, and either one, if missing, is sent as an empty value.
        return "drugDetail?type=android" + "&id=" + nonNull(getIntent().getStringExtra("id")) + "&shopId=" + nonNull(getIntent().getStringExtra("shopId"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

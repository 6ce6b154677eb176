package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :退货（H5 页面 "orderReturn"，带上调用方传入的参数）
 */
public class OrderReturnActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        return "orderReturn?type=android" + "&id=" + nonNull(getIntent().getStringExtra("id"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :收银台（H5 页面 "payCheckStand"，带上调用方传入的参数）
 */
public class PayCheckStandActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        return "payCheckStand?type=android" + "&orderId=" + nonNull(getIntent().getStringExtra("orderId")) + "&money=" + nonNull(getIntent().getStringExtra("money")) + "&shopName=" + nonNull(getIntent().getStringExtra("shopName"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

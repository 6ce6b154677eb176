package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :店内搜索（H5 页面 "search"，带上调用方传入的参数）
 */
public class PharmacyInnerSearchActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        return "search?type=android" + "&shopId=" + nonNull(getIntent().getStringExtra("shopId")) + "&keyWord=" + nonNull(getIntent().getStringExtra("keyWord"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

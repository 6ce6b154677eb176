/*
 * Opens the web page drugDirections for one item, passing the caller's shopId and skuId extras.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :药品说明书（H5 页面 "drugDirections"，带上调用方传入的参数）
 */
public class DrugDirectionsActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        // Each missing extra leaves its key empty, as in shopId=&skuId=5 when only skuId 5 is
        // given.
        return "drugDirections?type=android" + "&shopId=" + nonNull(getIntent().getStringExtra("shopId")) + "&skuId=" + nonNull(getIntent().getStringExtra("skuId"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

package com.valtabex.qq.zxgylibrary.ui.activities;

import com.valtabex.qq.zxgylibrary.DrugWebActivity;

/**
 * Description :订单评价（H5 页面 "evaluation"，带上调用方传入的参数）
 */
public class OrderEvaluationActivity extends DrugWebActivity {

    @Override
    protected String getPage() {
        return "evaluation?type=android" + "&id=" + nonNull(getIntent().getStringExtra("id"));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

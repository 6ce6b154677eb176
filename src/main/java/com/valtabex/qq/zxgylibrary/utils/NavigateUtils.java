/*
 * Starts ConfirmOrderActivity for a result from the activity it was built with, carrying over the
 * extras of a given intent plus the shop id.
 */
package com.valtabex.qq.zxgylibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.valtabex.qq.zxgylibrary.ui.activities.ConfirmOrderActivity;

/**
 * 页面跳转：去确认订单页，带上当前页面的参数（如所选地址）和店铺 id。
 */
public class NavigateUtils {

    private final Activity mContext;

    public NavigateUtils(Activity context) {
        mContext = context;
    }

    public void navigateConfirmOrderActivity(Intent from, String shopId, int requestCode) {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        if (from != null && from.getExtras() != null) {
            intent.putExtras(from.getExtras());
        }
        // Put after the copy, so this shopId replaces any shopId the source extras held.
        intent.putExtra("shopId", shopId);
        // The answer arrives in mContext's onActivityResult under this request code.
        mContext.startActivityForResult(intent, requestCode);
    }
}

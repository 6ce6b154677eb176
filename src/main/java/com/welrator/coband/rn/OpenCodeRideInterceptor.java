/*
 * Routing interceptor that diverts two known paths to substitute screens and lets every other
 * route continue unchanged. One path is redirected to the React Native QR code screen with a
 * MenuTab built here, the other to a web page route whose URL comes from Constant.Drug_BaseUrl.
 */
package com.welrator.coband.rn;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;

@Interceptor(name = "OpenCodeRideInterceptor", priority = 1)
public class OpenCodeRideInterceptor implements IInterceptor {

    private Context mContext;
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard == null){
            return;
        }
        // Applies to every postcard that reaches this interceptor, not only the two diverted
        // paths.
        postcard.setTimeout(2);
        if (postcard.getPath().equals("/qdt/QDHomeActivity")) {//青岛通切图使用RN页面
            // Same values QDTQRCodeActivity writes into its own intent: app type 0, its own route,
            // start page "QrCodeMainPage".
            MenuTab menuTab = new MenuTab();
            menuTab.setAppType(0);
            menuTab.setAndroidGoPage("/ReactNative/QDTQRCodeActivity");
            menuTab.setAppStartUrl("QrCodeMainPage");
            Bundle bundle = new Bundle();
            bundle.putSerializable("menuTab", menuTab);
            ARouterUtils.navigationInterceptor(menuTab.getAndroidGoPage(), bundle);
        } else if (postcard.getPath().equals("/drug/DrugHomeActivity")) {//青岛通第三方H5页面
            Bundle bundle = new Bundle();
            // Example: a base URL ending in "/" becomes that base followed by "home?type=android".
            bundle.putString("url", Constant.Drug_BaseUrl + "home?type=android");
            ARouterUtils.navigationInterceptor("/drug/DrugWebActivity", bundle);

        }else {
            // Only paths other than the two above reach this call and proceed to their own
            // destination.
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
    }

}

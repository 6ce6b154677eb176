/*
 * Bridges physical transit-card operations from React Native into native code. confirmRequest
 * takes the recharge confirmation request that ContentManager has cached for the current user's
 * phone and sends it through UnifiedNetworkService. The cached request is cleared only after the
 * server confirms, so a failed attempt leaves it in place for another call. setHalfPriceCardTemp
 * parses a JSON string from JS into a HalfPriceCardTemp and stores it in ContentManager for other
 * native code to read.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallanex.qingdaonfc.httplib.bean.reply.CardMacRes2;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardTemp;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

import javax.annotation.Nonnull;

public class EntityCardModule extends ReactContextBaseJavaModule {
    public final static String TAG = "EntityCardModule";

    public EntityCardModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nonnull
    @Override
    public String getName() {
        // JS reaches this module under the name in TAG.
        return TAG;
    }

    /**
     * 发送圈存确认请求
     */
    @ReactMethod
    public void confirmRequest(Callback callback) {
        LogUtil.i(TAG, "confirmRequest===");
        String phone = UserDBHelper.getInstance().getPhone();

        // The cached request is looked up by phone number; if none is cached, nothing is sent.
        CardMacReq2 confirmRequest =  ContentManager.getInstance().getRechargeConfirmRequest(phone);

        if(confirmRequest != null){
            UnifiedNetworkService.getInstance().confirmCardRecharge(confirmRequest,new QDTWebCallBack<QDTBaseRes<CardMacRes2>>() {
                @Override
                public void onSuccess(QDTBaseRes<CardMacRes2> o) {
                    //清理缓存里confirm请求参数
                    ContentManager.getInstance().cleanRechargeConfirmRequest();
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                }
            });
        }
    }

    /**
     * 记录半价卡信息
     */
    @ReactMethod
    public void setHalfPriceCardTemp(String halfPriceCardTemp, Callback callback) {
        // The JSON must match the HalfPriceCardTemp fields, since GsonUtils maps the string
        // straight onto that class before ContentManager keeps it.
        ContentManager.getInstance().setHalfPriceCardTemp(GsonUtils.fromJson(halfPriceCardTemp,HalfPriceCardTemp.class));
    }
}

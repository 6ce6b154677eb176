/*
 * Sends a WeChat Pay request built from a server JSON order and passes the later outcome to a
 * stored callback. pay parses the JSON into WXRespond, copies its fields into a PayReq, registers
 * the app id and sends the request. The outcome arrives separately when setPayResult is called
 * with a result string. The callback is held in the shared instance between those calls, so each
 * pay replaces the previous callback.
 */
package com.norlario.qd.core.base.pay;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {

    private IWXAPI api;

    private static final int SDK_PAY_FLAG = 1;

    private WXPayUtil() {

    }

    public static WXPayUtil getInstance() {
        return WXPayUtil.SingletonHolder.INSTANCE;
    }

    private IPayCallBack iPayCallBack;

    public void pay(Context context, String orderInfo, IPayCallBack iPayCallBack) {

        // The callback is stored before parsing, so it is still in place for setPayResult even
        // when pay returns early.
        this.iPayCallBack = iPayCallBack;
        WXRespond respond = GsonUtils.fromJson(orderInfo, WXRespond.class);
        // When the JSON yields no object, the call ends here without calling onFailure.
        if (respond == null) {
            return;
        }

        // This first API object is only used to unregister; the request goes through a second
        // object created below.
        api = WXAPIFactory.createWXAPI(context, respond.getAppId());

// 注销相关操作
        api.unregisterApp();

// 初始化一个PayReq
        PayReq request = new PayReq();

// 支付参数由服务端返回
        request.appId = respond.getAppId();
        request.partnerId = respond.getPartnerId();
        request.nonceStr = respond.getNonceStr();
        request.packageValue = respond.getPackageValue();
        request.prepayId = respond.getPrepayId();
        request.sign = respond.getSign();
        request.timeStamp = respond.getTimeStamp();

// 将APPID注册到微信
        IWXAPI  iwxapi = WXAPIFactory.createWXAPI(context, respond.getAppId(), false);
        // The app id is registered on this object before sendReq uses it.
        iwxapi.registerApp(respond.getAppId());
        // 发起支付请求
        iwxapi.sendReq(request);

    }

    private static class SingletonHolder {
        private final static WXPayUtil INSTANCE = new WXPayUtil();
    }


    /**
     * "1" calls onSuccess("WXPAY"); null or empty calls onFailure(-1, "支付信息异常"); any other text is
     * passed as the message, e.g. "-2" gives onFailure(-1, "-2"). Nothing happens when no callback
     * is stored.
     */
    public void setPayResult(String entryResu) {
        if (iPayCallBack != null) {
            if (TextUtils.isEmpty(entryResu)) {
                iPayCallBack.onFailure(-1, "支付信息异常");
                return;
            }
            if (entryResu.equals("1")) {
                iPayCallBack.onSuccess("WXPAY");
            }else{
                iPayCallBack.onFailure(-1, entryResu);
            }

        }
    }

    public IPayCallBack getiPayCallBack() {
        return iPayCallBack;
    }

    public void setiPayCallBack(IPayCallBack iPayCallBack) {
        this.iPayCallBack = iPayCallBack;
    }
}

/*
 * Opens payment screens instead of calling a payment SDK directly. navigation validates the trade
 * id and pay way and stores the callback in the shared singleton. It then opens the pay dialog
 * route through ARouter, with the order data in a Bundle, and the callback stays readable through
 * getiPayCallBack. unifiedPay opens a React Native cashier page described by a MenuTab. Only the
 * most recent callback is kept.
 */
package com.norlario.qd.core.base.pay;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;

/**
 * 支付
 * <p>
 * 1、支付入口
 * PayHelper.getInstance().navigation(String tradeId, "WXPAY_APP", IPayCallBack
 * iPayCallBack) ,支付接收回调
 * <p>
 */
public class PayHelper {

    private PayHelper() {
    }

    /**
     * Double-checked locking; because instance is volatile, a thread that reads it as non-null
     * also sees a fully constructed object.
     */
    public static PayHelper getInstance() {
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }

    private static volatile PayHelper instance;

    // 支付结果回调
    public IPayCallBack iPayCallBack;

    public IPayCallBack getiPayCallBack() {
        return iPayCallBack;
    }

    public void setiPayCallBack(IPayCallBack iPayCallBack) {
        this.iPayCallBack = iPayCallBack;
    }

    /**
     * 跳转收银台
     *
     * @param tradeId     订单
     * @param payWay      支付方式 ，ALIPAY：支付宝 WXPAY_APP：微信
     * @param iPayCallBack 支付返回回调
     */
    public void navigation(@NonNull String tradeId, @NonNull String payWay, IPayCallBack iPayCallBack) {

        // An empty trade id or pay way shows a short toast and returns before the callback is
        // stored or any screen opens, so the caller never hears back.
        if (StringUtil.isEmptyStr(tradeId)) {
            ToastUtils.showShort("订单号不能为空");
            return;
        }

        if (StringUtil.isEmptyStr(payWay)) {
            ToastUtils.showShort("支付方式不能为空");
            return;
        }
        // Only "WXPAY_AP" is rewritten to "WXPAY_APP"; any other value, such as "ALIPAY", passes
        // through unchanged.
        if (payWay.equals("WXPAY_AP")) {
            payWay = "WXPAY_APP";
        }

        // This replaces any earlier callback, so a second navigation before the first finishes
        // leaves only the newer callback reachable.
        this.iPayCallBack = iPayCallBack;
        Bundle bundle = new Bundle();
        bundle.putString("TradeId", tradeId);
        bundle.putString("PayWay", payWay);
        bundle.putString("GoPage", "IPayCallBack");


        // 跳转dialog支付界面不展示收银台
        ARouter.getInstance().build("/module_pay/GxpayDialogActivity").with(bundle).navigation();
    }


    /**
     * 统一支付功能
     *
     * @param activity 发起支付的Activity
     * @param tradeId  订单号
     * @param kindCode 类型编码
     */
    public void unifiedPay(Activity activity, String tradeId, String kindCode) {
        // Returns silently, with no toast and no callback, when the activity is not alive or
        // either id is empty; the activity is only checked, not passed on.
        if (!CommonUtils.checkActivityAlive(activity)) return;
        if (TextUtils.isEmpty(tradeId) || TextUtils.isEmpty(kindCode)) return;
        // appType 0 falls into the default branch of MenuTab.isUsefulData, which needs only
        // androidGoPage, so this tab counts as usable.
        MenuTab menuTab = new MenuTab();
        menuTab.setAppType(0);
        menuTab.setAndroidGoPage("/ReactNative/QDTHomeActivity");
        menuTab.setAppStartUrl("CashierPage");
        Bundle bundle = new Bundle();
        // Keys here are lower-case "tradeId" and "kindCode", unlike the "TradeId" and "PayWay"
        // keys that navigation uses.
        bundle.putSerializable("menuTab", menuTab);
        bundle.putString("tradeId", tradeId);
        bundle.putString("kindCode", kindCode);
        ARouterUtils.navigation("/ReactNative/QDTHomeActivity", bundle);
    }
}

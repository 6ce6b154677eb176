/*
 * Runs the order-confirmation flow: it loads the cart for an address and coupon, places the order,
 * fetches payment parameters and checks the order state. Each step goes through GXDrugModuleNew,
 * and its result is reported to the attached OrderView. attachView sets the view and onStop nulls
 * it. Cart data is kept in the public mShopCarBean instead of being passed in the success
 * callback, and its amounts are divided by 100 when they arrive.
 */
package com.valtabex.qq.zxgylibrary.service.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valtabex.qq.zxgylibrary.base.BasePresenter;
import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.service.manager.GXDrugModuleNew;
import com.valtabex.qq.zxgylibrary.service.model.DownOrderBean;
import com.valtabex.qq.zxgylibrary.service.model.OrderDetailBean;
import com.valtabex.qq.zxgylibrary.service.model.PayInfoResponse;
import com.valtabex.qq.zxgylibrary.service.view.OrderView;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.ShopCarBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

public class ConfirmOrderPresenter implements BasePresenter {
    private OrderView orderView;
    private Context mContext;
    /**
     * Public so the view can read the cart after getShopCarDataSuccess, which passes no data. It
     * holds the last successful result with amounts already scaled.
     */
    public ShopCarBean mShopCarBean;
    private PayInfoResponse.ResultBean payParamJson;
    private DownOrderBean.ResultBean mDownOrderBean;

    public ConfirmOrderPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        orderView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView baseView) {
        orderView = (OrderView) baseView;
    }

    /**
     * 获取购物车数据
     *
     * @param addressid
     * @param userid
     * @param couponId
     */
    public void getShopCarData(String addressid, String userid, String couponId) {
        orderView.showProgress();
        GXDrugModuleNew.getInstance().getShopCarData(addressid, userid, couponId, new BaseHttpObserver<BaseResBean<ShopCarBean>>() {
            @Override
            public void onSuccess(BaseResBean<ShopCarBean> shopCarBean) {
                orderView.hideProgress();
                mShopCarBean = shopCarBean.getResult();
                if (mShopCarBean != null) {
                    // The coupon total and each coupon's batch and limit amounts are divided by
                    // 100, so a received 500 becomes 5. This happens once per response, on the
                    // freshly received bean.
                    mShopCarBean.setCouponsPrice(mShopCarBean.getCouponsPrice() / 100);
                    if (mShopCarBean.getCoupons() != null) {
                        for (CoupanBean couponsBean : mShopCarBean.getCoupons()) {
                            couponsBean.setBatchMoney(couponsBean.getBatchMoney() / 100);
                            couponsBean.setLimitMoney(couponsBean.getLimitMoney() / 100);
                        }
                    }
                    orderView.getShopCarDataSuccess();
                } else {
                    // A null result is reported as a failure with an empty message.
                    orderView.getShopCarDataFailed("");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                orderView.hideProgress();
                orderView.getShopCarDataFailed(msg);
            }
        });
    }

    /**
     * 用户下单
     *
     * @param addressId
     * @param expressType
     * @param sentType
     * @param userId
     * @param ids
     * @param couponId
     * @param remark
     * @param invoiceInfo
     * @param beforeStep
     */
    public void userDownOrder(int addressId, int expressType, int sentType, String userId, String ids, String couponId, String remark, String invoiceInfo, String beforeStep) {
        orderView.showProgress();
        GXDrugModuleNew.getInstance().userDownOrder(addressId, expressType, sentType, userId, ids, couponId, remark, invoiceInfo, beforeStep, new BaseHttpObserver<BaseResBean<DownOrderBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<DownOrderBean.ResultBean> downOrderBean) {
                mDownOrderBean = downOrderBean.getResult();
                // Success requires a non-empty order id. Otherwise only the progress is hidden and
                // neither view callback runs.
                if (mDownOrderBean != null && !TextUtils.isEmpty(mDownOrderBean.getOrderId())) {
                    // Logs an analytics event with a fixed event code and the current
                    // Constant.sceneId before the view is notified.
                    UMEventUtil.onOrderEventObject(mContext, "2001008", Constant.sceneId);
                    orderView.userDownOrderSuccess(mDownOrderBean);
                }
                orderView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                orderView.hideProgress();
                orderView.userDownOrderFailed(code, msg);
            }
        });
    }

    /**
     * 获取支付参数
     *
     * @param orderId
     * @param platform
     * @param payType
     */
    public void getPayParam(String orderId, String platform, String payType) {
        // Progress for this request goes through LoadingDiaLogUtils on the context, not through
        // the view's showProgress/hideProgress pair used by the other requests.
        LoadingDiaLogUtils.showLoadingDialog(mContext);
        GXDrugModuleNew.getInstance().getPayParam(orderId, platform, payType, new BaseHttpObserver<BaseResBean<PayInfoResponse.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<PayInfoResponse.ResultBean> payInfoResponseBaseResBean) {
                payParamJson = payInfoResponseBaseResBean.getResult();
                // A null result sends no callback to the view.
                if (payParamJson != null) {
                    orderView.getPayParamsSuccess(payParamJson);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                orderView.getPayParamsFailed(msg);
            }
        });
    }

    /**
     * 检查订单状态
     *
     * @param orderId
     */
    public void getOrderDetailInfo(String orderId) {
        // No progress is shown for this check. On success only the order's state value is passed
        // to the view.
        GXDrugModuleNew.getInstance().getOrderDetailInfo(orderId, new BaseHttpObserver<BaseResBean<OrderDetailBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<OrderDetailBean.ResultBean> orderDetailBean) {
                if (orderDetailBean != null) {
                    orderView.getOrderDetailSuccess(orderDetailBean.getResult().getState());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                orderView.getOrderDetailFailed(msg);
            }
        });
    }
}

/*
 * Lists the callbacks an order screen takes from its presenter: show and hide progress, then a
 * success and failure pair each for cart data, placing an order, pay params and order detail.
 */
package com.valtabex.qq.zxgylibrary.service.view;

import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.service.model.DownOrderBean;
import com.valtabex.qq.zxgylibrary.service.model.PayInfoResponse;

public interface OrderView extends BaseView {
        void showProgress();
        void hideProgress();
        void getShopCarDataSuccess();
        void getShopCarDataFailed(String msg);
        void userDownOrderSuccess(DownOrderBean.ResultBean result);
        /**
         * Only this failure callback also gets a numeric code next to the message.
         */
        void userDownOrderFailed(int code, String msg);
        void getPayParamsSuccess(PayInfoResponse.ResultBean result);
        void getPayParamsFailed(String msg);
        void getOrderDetailSuccess(int state);
        void getOrderDetailFailed(String msg);
}

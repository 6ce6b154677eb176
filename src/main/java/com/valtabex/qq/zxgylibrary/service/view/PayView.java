/*
 * Callbacks PayPresenter uses. The payment result arrives as its bean, the order detail as just
 * its integer state, and failures as message text only.
 */
package com.valtabex.qq.zxgylibrary.service.view;

import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.service.model.PayResultBean;

public interface PayView extends BaseView {
        void getPayResultSuccess(PayResultBean.ResultBean result);
        void getPayResultFailed(String msg);
        void getOrderDetailSuccess(int state);
        void getOrderDetailFailed(String msg);

}

/*
 * Loads one order's details for the pay detail screen. doGetOrderCmData checks the network, shows
 * a progress dialog and asks MuseumModule for the order. When the reply arrives, it hides the
 * dialog and shows either the order or an error message on the attached view.
 */
package com.norlario.qd.module.museum.mspay.paydetail;

import com.blankj.utilcode.util.StringUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PayDetailAtPresenter extends BasePresenter<IPayDetailAtView> {
    public PayDetailAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    //获取订单详情信息
    public void doGetOrderCmData(final String mOrderId) {
        // With no network the request is never sent and no dialog is opened, so there is nothing
        // to hide.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }
        getView().showProgressDialog();
        MuseumModule.getInstance().getOrderDtData(mOrderId, new BaseHttpObserver<BaseResBean<MuseumOrderInfo>>() {
            @Override
            public void onSuccess(BaseResBean<MuseumOrderInfo> bean) {
                // The reply can arrive after the view has detached, leaving nothing to update, so
                // the callback stops here.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // A successful reply with no result is reported as an error instead of passing
                // null to onShowOrderInfo.
                if(bean.getResult()==null){
                    getView().showError("订单信息返回为空");
                }else{
                    getView().onShowOrderInfo(bean.getResult());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                getView().showError(msg);
            }
        });
    }
}

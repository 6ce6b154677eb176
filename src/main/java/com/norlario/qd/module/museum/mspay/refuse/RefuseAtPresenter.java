/*
 * Submits a refund request for one order. getApplyRefuseData checks the network, shows a progress
 * dialog and calls MuseumModule with the order id and reason text. On reply, it hides the dialog
 * and passes the result or the failure message to the attached view.
 */
package com.norlario.qd.module.museum.mspay.refuse;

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

public class RefuseAtPresenter extends BasePresenter<IRefuseAtView>{
    public RefuseAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    //提交退款申请
    public void getApplyRefuseData(String orderId,String refundReason) {
        // When offline, the call stops after showing the network error, before any dialog is
        // opened.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }
        getView().showProgressDialog();
        MuseumModule.getInstance().getApplyRefuseData(orderId,refundReason, new BaseHttpObserver<BaseResBean<MuseumOrderInfo>>() {
            @Override
            public void onSuccess(BaseResBean<MuseumOrderInfo> bean) {
                // A reply that arrives after the view has detached is ignored, since there is no
                // screen to update.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // The result is passed on even when it is null; onRefuseSuc decides what to do
                // with it.
                getView().onRefuseSuc(bean.getResult());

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

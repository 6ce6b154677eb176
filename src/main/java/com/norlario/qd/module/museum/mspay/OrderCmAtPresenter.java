/*
 * Drives the order-confirm screen's two network calls: creating an order and fetching count data.
 * Each method first checks connectivity and, with no network, reports an error instead of calling.
 * Otherwise it shows the progress dialog and calls MuseumModule. In the callback it returns early
 * if the view is gone, hides the dialog, then passes the result or the error to IOrderCmAtView.
 */
package com.norlario.qd.module.museum.mspay;

import com.blankj.utilcode.util.StringUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.SelfDialog;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.OrderCountInfo;
import com.norlario.qd.module.museum.bean.OrderIdInfo;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class OrderCmAtPresenter extends BasePresenter<IOrderCmAtView> {

    public OrderCmAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }


    /**
     * Sends the chosen coupons as their codes via CoupanBean.getCouponCodeList; on success the
     * view receives only the new order id.
     */
    public void doCreateOdData(String goodId, String unitPrice, String ticketNumber, String voteFlag, List<CoupanBean> choosedBean) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }
        getView().showProgressDialog();
        MuseumModule.getInstance().orderBuy(goodId, unitPrice, ticketNumber, voteFlag, CoupanBean.getCouponCodeList(choosedBean), new BaseHttpObserver<BaseResBean<OrderIdInfo>>() {
            @Override
            public void onSuccess(BaseResBean<OrderIdInfo> bean) {

                // Guards against a view that detached while the request was in flight, since there
                // would be no screen to update.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // Without both a result and an order id, the dialog is hidden but neither
                // onCreateOdSuc nor showError is called, so the view gets no outcome.
                if (bean.getResult() != null && bean.getResult().getOrderId() != null) {
                    // Logs an order event with a fixed event id and the current Constant.sceneId
                    // before handing off to the view.
                    UMEventUtil.onOrderEventObject(mContext, "2001008", Constant.sceneId);
                    getView().onCreateOdSuc(bean.getResult().getOrderId());
                }
            }


            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // Code 302 shows the server message in a modal dialog whose single confirm button
                // only dismisses it; every other code goes to showError.
                if (code == 302) {
                    final SelfDialog selfDialog = new SelfDialog(mContext, "提示", msg, 1);
                    selfDialog.setConfirmOnclickListener("确定", new SelfDialog.onConfirmOnclickListener() {
                        @Override
                        public void onConfirmClick() {
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();
                }else {
                    getView().showError(msg);
                }
            }
        });

    }


    /**
     * Fetches the order count info with no parameters; a null body or null result leaves the view
     * unchanged apart from hiding the dialog.
     */
    public void doGetCountData() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }
        getView().showProgressDialog();

        MuseumModule.getInstance().getCountData(new BaseHttpObserver<BaseResBean<OrderCountInfo>>() {
            @Override
            public void onSuccess(BaseResBean<OrderCountInfo> bean) {

                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                if (bean != null && bean.getResult() != null) {
                    getView().onShowCount(bean.getResult());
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

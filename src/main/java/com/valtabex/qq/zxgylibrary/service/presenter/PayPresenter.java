/*
 * Presenter that asks the GXDrugModuleNew singleton for a payment result or an order's detail and
 * passes each outcome to the attached PayView. attachView must run before either query, because
 * the network callbacks call payView directly. onStop clears that reference. The lifecycle hooks
 * onCreate, pause and onStart do nothing here.
 */
package com.valtabex.qq.zxgylibrary.service.presenter;

import android.content.Context;

import com.valtabex.qq.zxgylibrary.base.BasePresenter;
import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.service.manager.DataManager;
import com.valtabex.qq.zxgylibrary.service.manager.GXDrugModuleNew;
import com.valtabex.qq.zxgylibrary.service.model.OrderDetailBean;
import com.valtabex.qq.zxgylibrary.service.model.PayResultBean;
import com.valtabex.qq.zxgylibrary.service.view.PayView;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;

public class PayPresenter implements BasePresenter {
    private Context mContext;
    private PayView payView;
    private DataManager dataManager;
    /**
     * Set to the result of the latest successful payment query. A response with no result also
     * overwrites it, with null.
     */
    private PayResultBean.ResultBean payResultBean;
    public PayPresenter(Context context){
        mContext=context;
    }
    @Override
    public void onCreate() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // Drops the view reference when the screen stops, so the presenter stops holding the view.
        payView=null;
    }

    @Override
    public void onStart() {

    }




    @Override
    public void attachView(BaseView view) {
        // The view must implement PayView, or the cast throws ClassCastException.
        payView=(PayView)view;
    }


    public void getPayResultInfo(String orderNo){
        GXDrugModuleNew.getInstance().getPayResultInfo(orderNo, new BaseHttpObserver<BaseResBean<PayResultBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<PayResultBean.ResultBean> payResultBean) {
                //拿到数据进行赋值
                 PayPresenter.this.payResultBean=payResultBean.getResult();
                // A successful response with a null result reaches the view as neither success nor
                // failure.
                if(PayPresenter.this.payResultBean !=null){
                    payView.getPayResultSuccess(PayPresenter.this.payResultBean );
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                payView.getPayResultFailed(msg);
            }


        });
    }
    public void getOrderDetailInfo(String orderId){
        GXDrugModuleNew.getInstance().getOrderDetailInfo(orderId, new BaseHttpObserver<BaseResBean<OrderDetailBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<OrderDetailBean.ResultBean> orderDetailBean) {
                if (orderDetailBean!=null){
                    // Only the integer state of the order is passed on. The rest of the detail
                    // bean is not used.
                    payView.getOrderDetailSuccess(orderDetailBean.getResult().getState());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The error code is dropped and only the message reaches the view.
                payView.getOrderDetailFailed(msg);
            }
        });
    }

}

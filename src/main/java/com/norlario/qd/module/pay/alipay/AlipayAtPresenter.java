/*
 * Polls the order status of a trade while its screen shows a waiting dialog. doGetTradeResult
 * starts a ten-second timer that calls getTradeInfo on every third tick. A paid result or a lack
 * of network cancels the timer and tells the view; a timer that runs out reports failure.
 * is_NoRequest is shared between the timer and the network callbacks so that no new request is
 * sent while one is pending.
 */
package com.norlario.qd.module.pay.alipay;

import android.os.CountDownTimer;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AlipayAtPresenter extends BasePresenter<IAlipayAtView> {

    private CountDownTimer mCountDownTimer;
    /**
     * True when no status request is in flight; it is cleared when a request starts and set again
     * when its response arrives.
     */
    private boolean is_NoRequest = true;

    public AlipayAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * Counts ticks down from 10 so that requests fire only when it is divisible by 3.
     */
    private int time = 10;
    public void doGetTradeResult(final String tradeId) {
        if (tradeId == null || tradeId.equals("")) {
            getView().showError("订单号不能为空");
            return;
        }
        // Reset so a repeated call polls on the same ticks as the first one.
        time = 10;
        //轮询查询订单状态
        mCountDownTimer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long l) {
                // Traced from 10, the ticks where time is 9, 6 and 3 send requests, about three
                // seconds apart.
                if (is_NoRequest && time%3==0) {
                    getTradeInfo(tradeId);//每隔3秒请求一次
                }
                time--;
            }

            @Override
            public void onFinish() {
                //结束后取消计时器，弹出支付失败页面
                toCloseTimer();
                getView().goToResultPage(false);
            }
        };
        mCountDownTimer.start();
    }

    public void getTradeInfo(String tradeId) {
        is_NoRequest = false;
        if (!NetworkUtils.isNetAvailable(mContext)) {
            //无网络，取消计时器，弹出支付失败页面
            if (mCountDownTimer!=null) {
                mCountDownTimer.cancel();
            }
            getView().goToResultPage(false);
            return;
        }
        PayModuleNew.getInstance().getTradeInfoData(tradeId, new BaseHttpObserver<BaseResBean<TradeInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<TradeInfoResponse> bean) {
                if (!isViewAttached()) {
                    return;
                }
                // An unpaid result leaves the timer running, so the next eligible tick asks again.
                if (bean.getResult().isPay()) {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    getView().goToResultPage(true);
                }
                is_NoRequest = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                is_NoRequest = true;
            }
        });
    }

    public void toCloseTimer(){
        if (mCountDownTimer!=null) {
            mCountDownTimer.cancel();
        }
    }
}

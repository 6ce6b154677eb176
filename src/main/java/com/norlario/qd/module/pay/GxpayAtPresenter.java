/*
 * Presenter for the payment screen: it loads a trade's details and places goods orders, passing
 * each network result to the IGxpayAtView it holds. Both methods start an asynchronous request and
 * return at once. The observers' callbacks later check that the view is still attached before they
 * touch it, so a screen closed mid-request gets no calls. doGetTradeInfo drives the view's own
 * progress dialog and error state, while orderBuy reports the new order's data string through
 * onOrderCreate.
 */
package com.norlario.qd.module.pay;

import com.blankj.utilcode.util.StringUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;
import com.norlario.qd.module.sea.api.SeaModule;
import com.norlario.qd.module.sea.bean.OrderPayInfo;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class GxpayAtPresenter extends BasePresenter<IGxpayAtView> {

    /**
     * Passes the lifecycle provider and activity up to BasePresenter, which supplies the mContext,
     * getView and isViewAttached used below.
     */
    public GxpayAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * 获取交易信息
     */
    public void doGetTradeInfo(String mTradeId) {
        // With no network, no request is made: the view gets the error text and is switched to its
        // error state, and no dialog is opened.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            getView().onShowErroInfo();
            return;
        }

        // A null or empty id is rejected before any request, but a string of spaces passes this
        // check and is sent.
        if (mTradeId == null || mTradeId.equals("")) {
            getView().showError("订单号不能为空");
            getView().onShowErroInfo();
            return;
        }

        // The dialog opens only after both checks pass, so neither early return leaves a dialog to
        // hide.
        getView().showProgressDialog();
        PayModuleNew.getInstance().getTradeInfoData(mTradeId, new BaseHttpObserver<BaseResBean<TradeInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<TradeInfoResponse> result) {
                // If the view has detached, every view call is skipped, hideProgressDialog
                // included.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // The unwrapped payload goes to the view unchanged.
                getView().onShowTradeInfo(result.getResult());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // A failure shows the server or network message and switches the view to the same
                // error state as the prechecks above.
                getView().showError(errorMsg);
                getView().onShowErroInfo();
            }
        });
    }

    /**
     * Orders quantity units of goodsId. Only the codes of the selected coupons are sent. This method
     * does no network precheck, and its loading dialog comes from LoadingDiaLogUtils rather than
     * from the view.
     */
    public void orderBuy(String itemId, String goodsId, int quantity, String nickname, String phone, String goodsname, String salePrice, List<CoupanBean> selectedCoupans) {
        LoadingDiaLogUtils.showLoadingDialog(mContext);
        // All values go to SeaModule in one call; quantity is not checked here, so zero or a
        // negative number reaches the request as given.
        SeaModule.getInstance().orderBuy(itemId, goodsId, quantity, nickname, phone, goodsname, salePrice, CoupanBean.getCouponCodeList(selectedCoupans), new UserBaseHttpObserver<BaseResBean<OrderPayInfo>>() {
            @Override
            public void onSuccess(BaseResBean<OrderPayInfo> result) {
                if (!isViewAttached()) {
                    return;
                }
                // A success with a null payload ends here, with no analytics event and no view
                // callback.
                if (result.getResult() != null) {
                    // The analytics event uses the global Constant.sceneId and is sent before the
                    // view hears of the order.
                    UMEventUtil.onOrderEventObject(mContext, "2001008", Constant.sceneId);
                    getView().onOrderCreate(result.getResult().getDataStr());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // An empty message is not shown, so that kind of failure only closes the loading
                // dialog.
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg);
                }
            }
        });
    }

}

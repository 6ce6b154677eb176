/*
 * Loads the shipping-address list for IGdAdressAtView. doGetAddressData first checks the network
 * and, if it is down, reports the error_net string through showError without sending a request.
 * Otherwise it optionally shows the loading dialog and calls AppNewModule's getAddressData. Both
 * callbacks return early once the view is detached, then clear progress and pass the result or
 * error to the view.
 */
package com.welrator.coband.my.gdaddress;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.AddressBean;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class GdAddressAtPresenter extends BasePresenter<IGdAdressAtView> {

    private Context context;

    public GdAddressAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
        this.context = context;
    }

    public void doGetAddressData(boolean isShowLoading) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }
        // Only the first load passes true; refreshes leave progress to the swipe spinner.
        if (isShowLoading) {
            getView().showProgressDialog();
        }
        AppNewModule.getInstance().getAddressData(new BaseHttpObserver<BaseResBean<List<AddressBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<AddressBean>> result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // A null result skips onShowAddressData, so the list and empty view stay as they
                // were.
                if (result.getResult() != null) {
                    getView().onShowAddressData(result.getResult());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                getView().showError(error_msg);
            }
        });
    }


}

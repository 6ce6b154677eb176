/*
 * Fetches the merchant organisation list into the adapter the activity shows, and logs into a
 * chosen organisation. Both requests complete through callbacks. Each callback first returns early
 * if the activity is finishing, then dismisses the loading dialog and stops the refresh spinner. A
 * successful login stores the returned access token in AppMerchantModule.Token and then calls
 * getNewInstance. Both happen before the activity is told to navigate on.
 */
package com.welrator.coband.my.trader;

import com.welrator.coband.my.trader.adapter.TradeCenterAdapter;
import com.welrator.coband.my.trader.bean.MerchantLogin;
import com.welrator.coband.my.trader.bean.MerchantOrgInfo;
import com.welrator.coband.net.api.AppMerchantModule;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class TradeCenterPresenter extends BasePresenter<TradeCenterActivity> {
    /**
     * Created here and attached to the list by the activity, so rows set in the callbacks appear
     * on screen.
     */
    TradeCenterAdapter mAdapter = new TradeCenterAdapter();

    TradeCenterPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    public void getData(boolean isDialog) {
        // Pull-to-refresh passes false, because the swipe spinner already shows progress.
        if (isDialog) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }

        AppNewModule.getInstance().getOrgList(new BaseHttpObserver<BaseResBean<List<MerchantOrgInfo>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MerchantOrgInfo>> data) {
                // Stops before touching the views of an activity that is finishing.
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.setRefreshing(false);


                // Replaces all rows with the fetched list.
                mAdapter.setNewData(data.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();


                // On failure the current rows stay as they were, and only the progress indicators
                // are cleared.
                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }

    public void selectLogin(final MerchantOrgInfo info) {
        // Always shows the dialog, since a tap has no other progress indicator.
        LoadingDiaLogUtils.showLoadingDialog(mContext);
        AppNewModule.getInstance().selectOrgLogin(info, new BaseHttpObserver<BaseResBean<MerchantLogin>>() {
            @Override
            public void onSuccess(BaseResBean<MerchantLogin> data) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // Also stops the spinner, in case a refresh was running when the row was tapped.
                getView().mRefreshlayout.setRefreshing(false);
                // The token is assigned before getNewInstance is called.
                AppMerchantModule.Token = data.getResult().getAccessToken();
                AppMerchantModule.getNewInstance();
                // info is the organisation captured from the tap, passed on together with the
                // login result.
                getView().onSelectLoginFinished(info, data.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();


                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }

}

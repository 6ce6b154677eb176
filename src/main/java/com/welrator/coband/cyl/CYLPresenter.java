/*
 * Fetches the league page modules from the wallet server and hands them to CYLAdapter. getData
 * posts an empty BaseRequest on an IO thread and switches to the main thread for the result. On
 * success it filters and sorts the modules into the adapter; on failure it only clears the loading
 * and refresh indicators. The request is bound to the activity's DESTROY event, so no callback
 * runs after the activity is destroyed.
 */
package com.welrator.coband.cyl;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.welrator.coband.net.api.AppApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the league page (ga/cyl): the modules are sorted by their sorting value and shown by
 * CYLAdapter, one provider per module type.
 */
public class CYLPresenter extends BasePresenter<CYLActivity> {

    /**
     * Initial backing list for mAdapter; getData passes each new result to setNewData rather than
     * filling this list.
     */
    private final List<CYLBean> mData = new ArrayList<>();

    CYLAdapter mAdapter = new CYLAdapter(mData);

    public CYLPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * The first load shows the loading dialog; a pull-to-refresh only ends the refresh circle.
     */
    public void getData(boolean showLoading) {
        if (showLoading) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }
        RetrofitHelper.getInstance(Constant.WALLET_SERVER_URL).create(AppApiService.class)
                .getCYLData(new BaseRequest())
                .compose(provider.<BaseResBean<List<CYLBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BaseResBean<List<CYLBean>>>() {
                    @Override
                    public void onSuccess(BaseResBean<List<CYLBean>> response) {
                        // Dismissed on every result, whether or not this load showed the dialog,
                        // and before the view check, so it never stays up after the view is gone.
                        LoadingDiaLogUtils.dismisDialog();
                        // The view can be detached by the time the response arrives; without this
                        // check mRefreshlayout would be read from null.
                        if (getView() == null) {
                            return;
                        }
                        getView().mRefreshlayout.setRefreshing(false);
                        // A fresh list each time, so a refresh replaces the modules instead of
                        // appending; a null result leaves it empty and the page blank.
                        List<CYLBean> modules = new ArrayList<>();
                        if (response.getResult() != null) {
                            for (CYLBean bean : response.getResult()) {
                                // A module without type has no provider.
                                if (bean != null && bean.getType() != null) {
                                    modules.add(bean);
                                }
                            }
                        }
                        // Sorted after filtering, so null beans never reach the comparison.
                        Collections.sort(modules);
                        mAdapter.setNewData(modules);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        LoadingDiaLogUtils.dismisDialog();
                        if (getView() != null) {
                            getView().mRefreshlayout.setRefreshing(false);
                        }
                    }
                });
    }
}

/*
 * Fetches a group's sub-module list through AppNewModule and drives the view's progress dialog
 * around the request. It then forwards either the sub-module list or the failure message to
 * IGxGroupAtView.
 */
package com.welrator.coband.home.gxgroup;

import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.GxGroupResponse;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GxGroupAtPresenter extends BasePresenter<IGxGroupAtView> {

    public GxGroupAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mContext) {
        super(provider, mContext);
    }

    public void doGetGxGroupData(String groupId) {
        getView().showProgressDialog();
        AppNewModule.getInstance().getGxGroupData(groupId, new BaseHttpObserver<BaseResBean<GxGroupResponse>>() {

            @Override
            public void onSuccess(BaseResBean<GxGroupResponse> response) {
                // When the view has been detached, the callback returns at once and leaves the
                // view untouched.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // The sub-module list is passed on as-is, and the view decides between the rows
                // and the empty view.
                getView().onShowGroupData(response.getResult().getSubModuleList());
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

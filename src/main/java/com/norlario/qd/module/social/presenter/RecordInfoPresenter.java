/*
 * Fetches the record-file query result through the shared SocialModuleNew instance and hands it to
 * RecordInfoView. A progress dialog stays up for the length of the request and is hidden in either
 * callback before anything else is shown.
 */
package com.norlario.qd.module.social.presenter;

import android.text.TextUtils;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.RecordFileQueryBean;
import com.norlario.qd.module.social.view.RecordInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RecordInfoPresenter extends BasePresenter<RecordInfoView> {
    private SocialModuleNew socialModuleNew;

    public RecordInfoPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
        socialModuleNew = SocialModuleNew.getInstance();
    }

    public void getRecordFileInfo() {
        // The dialog is shown before the request starts so that each of the outcomes below has
        // something to hide.
        getView().showProgressDialog();
        socialModuleNew.getRecordInfo(new BaseHttpObserver<BaseResBean<RecordFileQueryBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<RecordFileQueryBean.ResultBean> responseBean) {
                getView().hideProgressDialog();
                // The result object is passed to recordInfo as returned, with no filtering or
                // emptiness check here.
                getView().recordInfo(responseBean.getResult());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().hideProgressDialog();
                // Errors map the same way as in the insurance presenter: code 200 means no data,
                // then the server message if non-empty, then a generic message.
                if (errorCode == 200) {
                    getView().showError("暂无数据,请稍后再试");
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    getView().showError(errorMsg);
                } else {
                    getView().showError("出错了,请稍后再试");
                }
            }
        });

    }
}

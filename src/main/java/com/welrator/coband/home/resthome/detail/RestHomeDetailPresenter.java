/*
 * Fetches the detail of one rest home and reports it to a view through the small callback
 * interface at the bottom. loadData shows a loading dialog and requests the record for the view's
 * getId. It then passes the first returned record to onGetData, or calls onErrData on failure or
 * on an unusable result. Both callbacks return at once if the activity is finishing, and in that
 * case they leave the dialog as it is.
 */
package com.welrator.coband.home.resthome.detail;

import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.RestHomeResult;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class RestHomeDetailPresenter extends BasePresenter<RestHomeDetailPresenter.RestHomeViewInterface> {

    private BaseActivity mActivity;

    public RestHomeDetailPresenter(LifecycleProvider provider, BaseActivity activity) {
        super(provider, activity);
        mActivity = activity;
    }

    public void loadData() {
        LoadingDiaLogUtils.showLoadingDialog(mActivity);
        AppNewModule.getInstance().getRestDetail(getView().getId(), new BaseHttpObserver<BaseResBean<List<RestHomeResult>>>() {
            @Override
            public void onSuccess(BaseResBean<List<RestHomeResult>> bean) {
                if(mActivity.isFinishing()){
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // Only the first element of the result is used. A null list, an empty list or a
                // null first element is reported to the view the same way as a network failure.
                if(getView()!=null && bean.getResult() != null && !bean.getResult().isEmpty() && bean.getResult().get(0) != null) {
                    getView().onGetData(bean.getResult().get(0));
                } else if (getView() != null) {
                    getView().onErrData();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if(mActivity.isFinishing()){
                    return;
                }
                if(getView()!=null){
                    getView().onErrData();
                }
                LoadingDiaLogUtils.dismisDialog();
                // On failure, the server message is also shown as a centered toast, after the view
                // has been told and the dialog dismissed.
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    public interface RestHomeViewInterface {
        void onErrData();
        void onGetData(RestHomeResult restHome);
        String getId();
    }
}

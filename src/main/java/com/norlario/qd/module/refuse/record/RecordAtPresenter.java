/*
 * Fetches one page of disposal records and reports the outcome to the attached view. It checks
 * connectivity first; when offline it reports an error and sends no request. Otherwise it builds a
 * paged request and hands it to RefuseModule together with an observer. On success it hides
 * progress and delivers the list with result code 0, and on failure it hides progress and passes
 * the message on. Both callbacks drop the result once the view has detached.
 */
package com.norlario.qd.module.refuse.record;

import com.blankj.utilcode.util.StringUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.net.RefuseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.module.refuse.R;
import com.norlario.qd.module.refuse.api.RefuseModule;
import com.norlario.qd.module.refuse.bean.RefuseRdsRequest;
import com.norlario.qd.module.refuse.bean.RefuseRdsResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class RecordAtPresenter extends BasePresenter<IRecordAtView> {

    public RecordAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity context) {
        super(lifecycle, context);
    }

    /**
     * 投放记录
     */
    public void doGetRefuseRecords(int pageNo, int pageSize, boolean isLoadMore) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            // Returns before any request is made, so the view's showError is the only callback and
            // no progress indicator is started here.
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }
        RefuseRdsRequest request = new RefuseRdsRequest();
        request.setPageSize(pageSize);
        request.setPageNo(pageNo);
        // The loading dialog is shown only when isLoadMore is false; refresh and scroll loads pass
        // true and rely on their own indicators.
        if (!isLoadMore) {
            getView().showProgressDialog();
        }
        RefuseModule.getInstance().doGetRefuseRecords(request, new RefuseHttpObserver<List<RefuseRdsResponse>>() {
            @Override
            public void onSuccess(List<RefuseRdsResponse> responseData) {
                // Guards against a response that arrives after the view has detached.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                getView().onShowRecordList(responseData, 0);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {

                    return;
                }
                getView().hideProgressDialog();
                getView().showError(msg);
            }
        });
    }
}

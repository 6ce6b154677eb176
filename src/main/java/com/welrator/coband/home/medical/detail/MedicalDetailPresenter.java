/*
 * Fetches a medical article's detail by id and shows it on MedicalDetailActivity. A loading dialog
 * is shown first; the request goes through AppNewModule, and both the success and failure
 * callbacks close the dialog. On success, the HTML content is loaded into the activity's WebView.
 */
package com.welrator.coband.home.medical.detail;

import com.welrator.coband.home.medical.bean.MedicalDetailResponse;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MedicalDetailPresenter extends BasePresenter<MedicalDetailActivity> {

  MedicalDetailPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
    super(lifecycle, activity);
  }

  public void getDetail(String id) {
    // The dialog is opened before the request starts, so both callbacks must close it.
    LoadingDiaLogUtils.showLoadingDialog(mContext);
    AppNewModule.getInstance()
        .getNewMedicalDetail(id, new BaseHttpObserver<BaseResBean<MedicalDetailResponse>>() {
          @Override
          public void onSuccess(BaseResBean<MedicalDetailResponse> t) {
            LoadingDiaLogUtils.dismisDialog();
            // The response's result and its content are read without a null check.
            String datas = t.getResult().getContent();
            // The base URL and history URL are null, and the HTML string is loaded as UTF-8.
            getView().tv_content.loadDataWithBaseURL(null, datas, "text/html", "utf-8", null);
          }

          @Override
          public void onFailure(int errorCode, String msg) {
            // A failure only closes the dialog, leaving the WebView empty. The error code and
            // message are ignored.
            LoadingDiaLogUtils.dismisDialog();
          }
        });
  }
}

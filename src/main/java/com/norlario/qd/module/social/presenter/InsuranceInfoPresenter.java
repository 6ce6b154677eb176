/*
 * Requests insurance records of a given type through the shared SocialModuleNew instance and
 * reports the outcome to InsuranceInfoView: the record list, plus a month value and a total, on
 * success, or one error message on failure. Both callbacks hide the view's progress dialog before
 * reporting anything.
 */
package com.norlario.qd.module.social.presenter;

import android.text.TextUtils;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;
import com.norlario.qd.module.social.view.InsuranceInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class InsuranceInfoPresenter extends BasePresenter<InsuranceInfoView> {
    private SocialModuleNew socialModuleNew;

    public InsuranceInfoPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
        socialModuleNew = SocialModuleNew.getInstance();
    }

    /**
     * type and msg are passed unchanged to SocialModuleNew.getInsuranceInfo, and the result
     * arrives later in the observer below.
     */
    public void getInsuranceInfo(int type, String msg) {
        socialModuleNew.getInsuranceInfo(type, msg, new BaseHttpObserver<BaseResBean<InsuranceInfoBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<InsuranceInfoBean.ResultBean> responseBean) {
                getView().hideProgressDialog();
                List<InsuranceInfoBean.ResultBean.ListBean> infoList = responseBean.getResult().getList();
                // A null or empty list is reported as insuranceInfo(null) and insuranceMonth is
                // skipped, so the view must treat null as the no-records case.
                if (infoList==null||infoList.isEmpty()){
                  getView().insuranceInfo(null);
                }else{
                    getView().insuranceInfo(infoList);
                    // The month comes from the first record's getData20 value, which the emptiness
                    // check above makes safe to read, and it is paired with the result's total.
                    getView().insuranceMonth(infoList.get(0).getData20(),responseBean.getResult().getTotal());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideProgressDialog();
                // A failure that carries code 200 shows a fixed no-data message. Otherwise the
                // server message is shown if it is non-empty, with a generic message as the last
                // fallback.
                if (code == 200) {
                    getView().showError("暂无数据,请稍后再试");
                } else if (!TextUtils.isEmpty(message)) {
                    getView().showError(message);
                } else {
                    getView().showError("出错了,请稍后再试");
                }

            }
        });
    }


}

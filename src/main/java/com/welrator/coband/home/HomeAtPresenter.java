/*
 * Loads home-screen content for an IHomeAtView. getNotice forwards the urgent message to the
 * view's text banner. toGetHomeCache restores a HomeResponse saved as JSON, and toGetHomeData
 * checks connectivity before asking the view to show progress.
 */
package com.welrator.coband.home;

import com.blankj.utilcode.util.StringUtils;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.HomeResponse;
import com.welrator.coband.net.bean.MsgUrgentRes;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HomeAtPresenter extends BasePresenter<IHomeAtView> {

    public HomeAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mContext) {
        super(provider, mContext);
    }

    //获取紧急通知
    public void getNotice() {
        AppNewModule.getInstance().getUrgentMsg(new BaseHttpObserver<BaseResBean<MsgUrgentRes>>() {
            @Override
            public void onSuccess(BaseResBean<MsgUrgentRes> model) {
                // Forwards the urgent message content to the view's text banner; failures leave it
                // unchanged.
                getView().setTextBannerData(model.getResult().getMessageContent());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    //获取缓存
    public void toGetHomeCache() {
        String homeRes = SaveUtils.getString("HomeResponse");
        // An empty stored value means nothing is cached, so the view is left as is.
        if (homeRes.equals("")) {
            return;
        }
        try {
            Gson gson = new Gson();
            HomeResponse data = gson.fromJson(homeRes, HomeResponse.class);
            getView().onShowHomeData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取首页数据
    public void toGetHomeData(boolean isShowLoading) {

        // Without a network, the view shows the error_net string and returns before any progress
        // dialog opens.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }
        if (isShowLoading) {
            getView().showProgressDialog();
        }
    }

}

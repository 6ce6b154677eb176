/*
 * Loads the public-services sections from AppNewModule and turns them into typed beans for
 * GovServiceAdapter. The server result arrives as an untyped List. It is written back to JSON and
 * reread with a Gson that picks each entry's bean class from its type field. The presenter owns
 * mData and the adapter built on it, and the activity only attaches that adapter, so every update
 * clears and refills mData. Both callbacks close the loading dialog and stop the swipe spinner.
 */
package com.welrator.coband.home.govservice;

import com.welrator.coband.home.govservice.bean.BaseGovServiceBean;
import com.welrator.coband.home.govservice.bean.GovServiceAdvertisingBean;
import com.welrator.coband.home.govservice.bean.GovServiceBannerBean;
import com.welrator.coband.home.govservice.bean.GovServiceLearningBean;
import com.welrator.coband.home.govservice.bean.GovServiceMycardBean;
import com.welrator.coband.home.govservice.bean.GovServiceServiceBean;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.utils.RuntimeTypeAdapterFactory;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GovServicePresenter extends BasePresenter<GovServiceActivity> {

    /**
     * Shared with mAdapter, which holds this same list; replace its contents, not the reference,
     * or the adapter keeps showing the old list.
     */
    List<BaseGovServiceBean> mData = new ArrayList<>();

    GovServiceAdapter mAdapter = new GovServiceAdapter(mData);
    private Gson typedGson;


    public GovServicePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);


        // Resolves each list entry's concrete bean class from its "type" field
        RuntimeTypeAdapterFactory<BaseGovServiceBean> runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(BaseGovServiceBean.class, "type")
                .registerSubtype(GovServiceBannerBean.class, GovServiceBannerBean.TAG)
                .registerSubtype(GovServiceAdvertisingBean.class, GovServiceAdvertisingBean.TAG)
                .registerSubtype(GovServiceMycardBean.class, GovServiceMycardBean.TAG)
                .registerSubtype(GovServiceLearningBean.class, GovServiceLearningBean.TAG)
                .registerSubtype(GovServiceServiceBean.class, GovServiceServiceBean.TAG);

        typedGson = new GsonBuilder().registerTypeAdapterFactory(runtimeTypeAdapterFactory).create();
    }

    public void getGovMessage(boolean isRush) {
        if (isRush) {
            // Only the first load shows the dialog, yet dismisDialog runs in both callbacks either
            // way.
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }
        AppNewModule.getInstance().getGovMessage(new BaseHttpObserver<BaseResBean<List>>() {
            @Override
            public void onSuccess(BaseResBean<List> baseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                // The result was parsed without bean types, so it is serialized again and reparsed
                // with typedGson; for example, an entry whose type is "service" becomes a
                // GovServiceServiceBean with its moduleVoList filled.
                String json = typedGson.toJson(baseResBean.getResult());
                List<BaseGovServiceBean> baseGovServiceBeans = typedGson.fromJson(json, new TypeToken<List<BaseGovServiceBean>>() {
                }.getType());
                // Contents are swapped in place so the adapter's reference to this list stays
                // valid.
                mData.clear();
                mData.addAll(baseGovServiceBeans);
                // Orders sections by BaseGovServiceBean's natural ordering instead of server
                // order.
                Collections.sort(mData);
                mAdapter.notifyDataSetChanged();
                getView().mRefreshlayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure mData is left unchanged, so the previous sections stay on screen.
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }

}

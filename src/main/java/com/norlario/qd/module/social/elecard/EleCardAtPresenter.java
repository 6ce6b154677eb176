/*
 * Fetches the credential page data for the refresh action. doGetEleUrlData shows progress and
 * calls the social API with an app ID and URL. When the reply arrives, it hides progress and
 * reports either success or the error to the view. Both replies are ignored once the view has
 * detached.
 */
package com.norlario.qd.module.social.elecard;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.EleCardResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class EleCardAtPresenter extends BasePresenter<IEleCardAtView> {

    /**
     * The Constructor.
     *
     * @param lifecycleProvider lifecycle provider
     * @param activityContext   context
     */
    public EleCardAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activityContext) {
        super(lifecycleProvider, activityContext);
    }

    /**
     * Progress is shown without an attachment check, so this should be called only while the view
     * is attached. EleCardActivity calls it from a click handler.
     */
    public void doGetEleUrlData(String appId, String url) {
        getView().showProgressDialog();
        SocialModuleNew.getInstance().getEleCardData(appId, url, new BaseHttpObserver<BaseResBean<EleCardResponse>>() {
            @Override
            public void onSuccess(BaseResBean<EleCardResponse> baseResBean) {
                // Both callbacks return early when the view is gone, so neither hiding progress
                // nor reporting runs after the view detaches.
                if (!isViewAttached()){
                    return;
                }
                getView().hideProgressDialog();
                EleCardResponse response = baseResBean.getResult();
                // The result's URL passes through StringUtil.getString before it reaches
                // showSuccess.
                getView().showSuccess(StringUtil.getString(response.getUrl()));
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                if (!isViewAttached()){
                    return;
                }
                getView().hideProgressDialog();
                getView().showError(resultMsg);
            }
        });
    }


}

/*
 * Gets a refuse-service user id for the logged-in phone and caches it, then fetches that user's
 * info so the view can show credits. Constant.isLdRefuse picks which SaveUtils key holds the id. A
 * non-empty cached id skips the lookup. doGetRsUserId is the entry point, and it ends in doGetUser
 * either directly or after saving a new id. Each callback returns early if the view has detached.
 * The progress dialog is shown only when isDialogShow is true.
 */
package com.norlario.qd.module.refuse;

import com.blankj.utilcode.util.StringUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.RefuseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.refuse.api.RefuseModule;
import com.norlario.qd.module.refuse.bean.GetUserIdRequest;
import com.norlario.qd.module.refuse.bean.QrcodeRequest;
import com.norlario.qd.module.refuse.bean.UserInfoResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RefuseSortAtPresenter extends BasePresenter<IRefuseSortAtView>{
    public RefuseSortAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    public void doGetRsUserId(final boolean isDialogShow) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }

        // The two modes keep separate ids: refuseLdUserId when isLdRefuse is set, otherwise
        // refuseUserId.
        String userId = Constant.isLdRefuse?SaveUtils.getString("refuseLdUserId"):SaveUtils.getString("refuseUserId");
        if(!userId.equals("")){
            this.doGetUser(isDialogShow);
            return;
        }else {
            GetUserIdRequest request = new GetUserIdRequest();
            // The lookup request carries only the phone number from the user database.
            request.setPhone(UserDBHelper.getInstance().getPhone());
            if(isDialogShow)getView().showProgressDialog();
            RefuseModule.getInstance().doGetRsUserId(request, new RefuseHttpObserver<ResponseBody>(){

                @Override
                public void onSuccess(ResponseBody responseBody) {
                    // A reply can arrive after the view is gone, so the view is touched only while
                    // it is attached.
                    if(!isViewAttached())return;
                    getView().hideProgressDialog();
                    try {
                        // The raw response body is the id itself. A blank body counts as a failed
                        // login and nothing is cached.
                        String userId = responseBody.string();
                        if(StringUtil.getString(userId).equals("")){
                            getView().onErrLogin("登录失败，请重试");
                            return;
                        }
                        if(Constant.isLdRefuse){
                            SaveUtils.save("refuseLdUserId",userId);
                        }else {
                            SaveUtils.save("refuseUserId",userId);
                        }
                        // Passing the same flag on means the dialog hidden above is shown again
                        // for the user-info request.
                        doGetUser(isDialogShow);
                    } catch (IOException e) {
                        // A failure while reading the body is reported to the user as a failed
                        // login.
                        e.printStackTrace();
                        getView().onErrLogin("登录失败，请重试");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if(!isViewAttached())return;
                    getView().hideProgressDialog();
                    getView().showError(msg);
                }
            });
        }
    }

    /**
     * This method is reached directly when an id is cached, so it repeats the network check
     * itself.
     */
    void doGetUser(final boolean isDialogShow){
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }

        // The request is sent with no fields set here.
        QrcodeRequest request = new QrcodeRequest();
        if(isDialogShow)getView().showProgressDialog();

        RefuseModule.getInstance().doGetUserInfo(request, new RefuseHttpObserver<UserInfoResponse>() {

            @Override
            public void onSuccess(UserInfoResponse response) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                // The whole response goes to the view to display.
                getView().onShowCredits(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached())return;
                // A message containing "Null" is treated as an unknown user. The value under the
                // current mode's key is blanked, so that key no longer counts as holding an id.
                if(msg!=null&&msg.contains("Null")){
                    SaveUtils.save(Constant.isLdRefuse?"refuseLdUserId":"refuseUserId","");
                    getView().onErrLogin("用户不存在，请重新获取授权");
                }else {
                    getView().hideProgressDialog();
                    getView().showError(msg);
                }
            }
        });
    }

}

/*
 * Routing interceptor at priority 4 that checks two destinations and passes every other path on
 * unchanged. For the face recognition screen, it clears the stored face image, requires a
 * logged-in user and makes sure the top activity has camera permission. It then goes through
 * faceContinue, which may run a server-side failure check, and faceInterceptor, which uses the
 * stored face-auth flag to either continue or redirect to the ID card screen for real-name plus
 * face authentication. For the ID card screen, it requires login and attaches a menu tab, an appId
 * and the face-auth flag to the postcard. finishAct closes two identity-related activities after a
 * failed check and at the end of faceInterceptor.
 */
package com.norlario.qd.module.face.baiduface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.TopPopup;
import com.norlario.qd.module.face.api.FaceNewModule;
import com.norlario.qd.module.face.bean.IDCardResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.util.MainExecutor;

import io.reactivex.functions.Consumer;

@Interceptor(name = "FaceHomeInterceptor", priority = 4)
public class FaceHomeInterceptor implements IInterceptor {

    private String tag = "FaceHomeInterceptor";

    private Context mContext;
    /**
     * The permission step is posted as a Runnable, so the top activity is looked up when it runs,
     * not inside process.
     */
    private MainExecutor executor = new MainExecutor();
    protected String[] needPermissions = { Manifest.permission.CAMERA };
    private String cameraMsg = "相机权限使用说明: \n" + "您可以在产品中拍摄照片或视频，用于使用拍摄头像、人脸、身份认证、实名认证、活体认证等功能。若您拒绝，将不影响产品其它基本功能使用";

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {

        if (null == postcard) {
            return;
        }
        // Sets the routing timeout for this navigation to 10, in the interceptor framework's
        // units.
        postcard.setTimeout(10);

        Log.i(tag,"postcard.getPath()"+postcard.getPath());
        if (postcard.getPath().equals("/face/FaceRecognitionActivity")) {

            // The saved face image is reset to an empty string before every visit to the face
            // screen, so no earlier capture carries over.
            UserDBHelper.getInstance().saveFaceBase64("");
            /// 人脸校验

            if (UserDBHelper.getInstance().getUserInfo() == null) {
                // Without stored user info, the route goes to the password login screen and this
                // navigation gets no continue callback.
                ARouterUtils.navigationInterceptor("/module_user/login/LoginPwdActivity");
                return;
            }

            executor.post(new Runnable() {
                @Override
                public void run() {
                    final Activity activity = ActivityUtils.getTopActivity();
                    if(activity == null){
                        return;
                    }
                    // With camera permission already granted, the flow goes straight to
                    // faceContinue; otherwise an explanation popup is shown while the system
                    // request runs.
                    if (!(AndPermission.hasPermissions(activity, needPermissions))) {
                        final TopPopup topPopup = new TopPopup(activity);
                        topPopup.showPopup(cameraMsg);
                        // This cast requires the top activity to be a FragmentActivity.
                        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Boolean>() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        // The popup is dismissed either way; only a grant carries
                                        // on to faceContinue, and a denial shows a toast pointing
                                        // to settings.
                                        if(aBoolean) {
                                            topPopup.dismissPopup();
                                            faceContinue(postcard,callback);
                                        } else {
                                            topPopup.dismissPopup();
                                            ToastUtils.showShortCenter(activity, "权限没有开启，可在设置中打开");
                                        }
                                    }
                                });

                    } else {
                        faceContinue(postcard,callback);
                    }
                }
            });
        } else if(postcard.getPath().equals("/idcard/IDCardActivity")) {

            if (UserDBHelper.getInstance().getUserInfo() == null) {
                ARouterUtils.navigationInterceptor("/module_user/login/LoginPwdActivity");
                return;
            }

            Log.i(tag,"跳转完整实名实人");

            // Missing extras or a missing menu tab are replaced by fresh ones, so the tab is
            // always set to app type 0 with the real-name auth start page.
            Bundle extras = postcard.getExtras();
            MenuTab tab = null;
            if(extras != null){
                tab = (MenuTab)extras.getSerializable("menuTab");
            }else {
                extras = new Bundle();
            }
            if(tab == null){
                tab = new MenuTab();
            }
            tab.setAppType(0);
            tab.setAppStartUrl("RealNameAuthPage");

            // The tab's appId is copied only when the extras lack one; for example, extras without
            // appId and a tab appId of "x" give appId "x", while an existing appId is kept.
            if(TextUtils.isEmpty(extras.getString("appId")) && !TextUtils.isEmpty(tab.getAppId())){
                postcard.withString("appId",tab.getAppId());
            }

            // The current face-auth flag is read at routing time and passed on for the ID card
            // screen to use.
            postcard.withInt("face_auth_flag",UserDBHelper.getInstance().getFaceAuthFlag());
            postcard.withSerializable("menuTab",tab);
            callback.onContinue(postcard);
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * Closes the two identity-related activities by name through the app's activity manager.
     */
    private void finishAct() {
        AppManager.getAppManager().finishActivity("UserPwdShiRenActivity");
        AppManager.getAppManager().finishActivity("UserPwdShiRenFaileActivity");
    }

    /**
     * Only a non-null extras bundle with isEncrypteImg true triggers the server check; every other
     * case goes straight to faceInterceptor, even with a null bundle.
     */
    private void faceContinue(final Postcard postcard,final InterceptorCallback callback){
        final Bundle bundle = postcard.getExtras();
        if (null != bundle) {
            boolean isEncrypteImg = bundle.getBoolean("isEncrypteImg", false);
            Log.i(tag, "isEncrypteImg: " + isEncrypteImg);
            if (isEncrypteImg) {
                //校验人脸： 处理跳转实人
                FaceNewModule.getInstance().faceFailCheck(new BaseHttpObserver<BaseResBean<IDCardResponse>>() {
                    @Override
                    public void onSuccess(BaseResBean<IDCardResponse> userBeanBaseResBean) {

                        faceInterceptor(bundle, postcard, callback);

                    }

                    @Override
                    public void onFailure(int errcode, String msg) {
                        // An error code of 200 in the failure callback is handled like success.
                        if (errcode == 200) {
                            faceInterceptor(bundle, postcard, callback);
                        } else {
                            // The failure message and code are added to the same bundle and sent
                            // to the failure activity, and the original navigation is not
                            // continued.
                            bundle.putString("faileDesc",msg);
                            bundle.putInt("errCode",errcode);

                            ARouterUtils.navigationInterceptor("/module_user/UserPwdShiRenFaileActivity",bundle);
                            finishAct();

                        }
                    }
                });
            } else {
                faceInterceptor(bundle, postcard, callback);

            }

        } else {
            faceInterceptor(bundle, postcard, callback);

        }
    }



    /**
     * Accepts a null bundle and creates one when it needs to redirect.
     */
    private void faceInterceptor(Bundle bundle, final Postcard postcard, final InterceptorCallback callback) {
        // Any flag value other than 1 counts as not yet authenticated; for example, 0 leads to the
        // ID card redirect, and 1 continues to the face screen.
        if (UserDBHelper.getInstance().getFaceAuthFlag() != 1) {
            MenuTab tab = null;

            if (bundle != null) {

                tab = (MenuTab) bundle.getSerializable("menuTab");

                String sourceApp = bundle.getString("sourceApp");

                // Any non-empty sourceApp skips the real-name redirect: the face screen opens with
                // faceSequence "3", and finishAct is not reached because of the early return.
                if (!TextUtils.isEmpty(sourceApp)) {
                    Log.i(tag, "sourceApp=QDT,开始实人认证");
                    postcard.withString("faceSequence", "3");
                    callback.onContinue(postcard);
                    return;
                }

            } else {
                bundle = new Bundle();
            }

            if (tab == null) {
                tab = new MenuTab();
            }

            Log.i(tag, "活体检测拦截，未实人，开始实名+实人认证");
            tab.setAppType(0);
            tab.setAppStartUrl("RealNameAuthPage");

            // The same keys the ID card branch of process sets on the postcard go into the bundle
            // here, so both ways into the ID card screen carry the same data.
            bundle.putInt("face_auth_flag", UserDBHelper.getInstance().getFaceAuthFlag());
            bundle.putSerializable("menuTab", tab);

            if(TextUtils.isEmpty(bundle.getString("appId")) && !TextUtils.isEmpty(tab.getAppId())){
                bundle.putString("appId",tab.getAppId());
            }
            // This redirect replaces the original face navigation, which is never continued on
            // this branch.
            ARouterUtils.navigationInterceptor("/idcard/IDCardActivity", bundle);
        } else {
            Log.i(tag, "未拦截，开始活体认证");
            Log.i(tag, "未拦截，开始活体认证");
            callback.onContinue(postcard);
        }

        // Runs after both the redirect and the continue branch.
        finishAct();
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}

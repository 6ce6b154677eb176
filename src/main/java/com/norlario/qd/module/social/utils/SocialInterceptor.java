/*
 * An ARouter interceptor that gates navigation to the ElePayQRCodeActivity path on a real-name
 * status query and passes every other path straight on. For that path it ignores repeats within
 * one second, shows a loading dialog on the top activity, cancels any query still pending from an
 * earlier interception, and starts a new one. The observer then continues the navigation, shows a
 * toast, or offers a dialog that routes to the web verification page. It is kept in a field so
 * that the next interception can cancel it.
 */
package com.norlario.qd.module.social.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.widget.ReportCancelDialog;

@Interceptor(name = "SocialInterceptor", priority = 7)
public class SocialInterceptor implements IInterceptor {
    private Context mContext;
    /**
     * Because it is static, the one-second debounce spans all instances. It is updated only when a
     * navigation gets past the check.
     */
    private static  long lastClickTime;
    private BaseHttpObserver<BaseResBean<Object>> observer;
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if(postcard==null)
            return;
        // ARouter counts this timeout in seconds; a navigation whose callback is never called is
        // interrupted once it expires.
        postcard.setTimeout(2);
        if (postcard.getPath().equals("/module_social/ElePayQRCodeActivity")){
            // A second tap within 1000 ms returns without calling the callback, so ARouter ends
            // that navigation when the timeout passes.
            if (System.currentTimeMillis() - lastClickTime <1000) {
                return;
            } else {
                lastClickTime = System.currentTimeMillis();
            }
            // The top activity is captured once and shared by both callbacks. If it is null,
            // destroyed or finishing when the result arrives, nothing is shown and the callback is
            // never invoked.
            Activity activity= ActivityUtils.getTopActivity();
            if(activity!=null){
                LoadingDiaLogUtils.showLoadingDialog(activity);
            }
            // Cancelling the earlier observer stops an older, slower query from continuing a stale
            // navigation after a newer one has started.
            if(observer!=null){
                observer.cancel();
            }
            observer=new BaseHttpObserver<BaseResBean<Object>>() {
                @Override
                public void onSuccess(BaseResBean<Object> response) {
                    if (activity == null || activity.isDestroyed() ||activity.isFinishing()){
                        return;
                    }
                    LoadingDiaLogUtils.dismisDialog();
                    callback.onContinue(postcard);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (activity == null || activity.isDestroyed() ||activity.isFinishing()){
                        return;
                    }
                    LoadingDiaLogUtils.dismisDialog();
                    // Code 200 continues just like success. Codes 1002 and -98 only show the
                    // server message as a toast, so the navigation is not continued.
                    if (errorCode == 200) {//200表示实名认证通过
                        callback.onContinue(postcard);
                    } else if (errorCode == 1002||errorCode==-98) {//1002、-98直接提示错误信息
                        ToastUtils.showShort(errorMsg);
                    } else {//其他错误抛到h5进行验证处理
                        if(activity==null){
                            return;
                        }
                        //弹出弹框
                        ReportCancelDialog cancelVerify = new ReportCancelDialog(activity);
                        // The show and dismiss listeners dim the activity window to half alpha
                        // while the dialog is visible and restore full alpha afterwards.
                        cancelVerify.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                CommonUtils.backgroundAlpha(activity, 0.5f);
                            }
                        });
                        cancelVerify.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                CommonUtils.backgroundAlpha(activity, 1f);
                            }
                        });
                        cancelVerify.setOnConfirmClickListener(new ReportCancelDialog.OnConfirmClickListener() {
                            @Override
                            public void onConFirmClick() {
                                // Confirming dismisses the dialog, which restores the alpha, then
                                // routes to the web verification page with a title. The original
                                // navigation is left uncontinued.
                                cancelVerify.dismiss();
                                Bundle bundle=new Bundle();
                                bundle.putString("title","账户验证");
                                ARouterUtils.navigationInterceptor("/module_social/ELeCommonWebActivity",bundle);
                            }
                        });
                        // The notice text is set from app resources after show() is called.
                        cancelVerify.show();
                        cancelVerify.setNotice(Utils.getApp().getString(R.string.social_verify));
                    }
                }
            };
            SocialModuleNew socialModuleNew=SocialModuleNew.getInstance();
            socialModuleNew.shiMingStatusQuery(observer);
        }else {
            // Any path other than the QR page continues at once, with no query and no debounce.
            callback.onContinue(postcard);
        }

    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

}

/*
 * Router interceptor, at priority 6, that lets every route through except "/qdt/ScanActivity".
 * That route continues only once camera permission is held. The check runs on the main thread
 * against the current top activity. If permission is missing, it shows a popup explaining camera
 * use and asks via RxPermissions. The popup closes on either answer: a grant continues the
 * navigation, and a denial shows a toast and never calls the callback.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.util.MainExecutor;

import io.reactivex.functions.Consumer;

@Interceptor(name = "QdtBlueHomeInterceptor", priority = 6)
public class QdtBlueHomeInterceptor implements IInterceptor {

    private Context mContext;

    private String        tag = "QdtBlueHomeInterceptor";
    /**
     * process may be called off the main thread, so the permission UI work is posted through this
     * executor.
     */
    private MainExecutor executor = new MainExecutor();

    protected String[] needPermissions = {
            Manifest.permission.CAMERA // 需要的权限
    };

    private String cameraMsg = "相机权限使用说明: \n"
            + "您可以在产品中拍摄照片或视频，用于使用拍摄头像、身份认证、实名认证、车辆认证、扫一扫等功能。若您拒绝，将不影响产品其它基本功能使用";

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        // A null postcard returns without calling the callback.
        if (postcard == null) return;
        // Bounds how long the router waits for this interceptor; the denial path and a missing top
        // activity never call the callback, so they rely on this limit.
        postcard.setTimeout(10);
        Log.i(tag, "postcard.getPath()" + postcard.getPath());


        if (postcard.getPath().equals("/qdt/ScanActivity")) {

            //跳转扫描前检查相机权限
            executor.post(new Runnable() {//主线程
                @Override
                public void run() {
                    // The top activity hosts the popup and the request; the cast requires it to be
                    // a FragmentActivity.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (null == topActivity) return;

                    // Already granted means no popup and no request.
                    if (AndPermission.hasPermissions(topActivity, needPermissions) ){
                        callback.onContinue(postcard);
                    }else {
                        TopPopup topPop = new TopPopup(topActivity);
                        topPop.showPopup(cameraMsg);
                        //获取权限
                        new RxPermissions((FragmentActivity) topActivity).request(Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Boolean>(){
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean){

                                            topPop.dismissPopup();
                                            callback.onContinue(postcard);
                                        }else {

                                            topPop.dismissPopup();
                                            ToastUtils.showShort("权限没有开启，请在设置中打开");
                                        }

                                    }
                                });
                    }
                }
            });
        }else{
            callback.onContinue(postcard);
        }

    }

    @Override
    public void init(Context context) {

        mContext = context;

    }

}

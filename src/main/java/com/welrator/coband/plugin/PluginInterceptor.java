/*
 * Intercepts ARouter navigation and holds back two routes until a runtime permission is checked,
 * letting every other path continue unchanged. For the sport home route with coarse location
 * missing, it calls ARouterUtils.navigationInterceptor for the same path with the route's extras
 * instead of continuing. For the QR scan route, work moves to an executor that shows an
 * explanation popup, requests CAMERA through RxPermissions, and continues only when the permission
 * is granted. When no top activity can be found, either route continues without a check.
 */
package com.welrator.coband.plugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.TopPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.permission.util.MainExecutor;

import io.reactivex.functions.Consumer;

@Interceptor(name = "PluginInterceptor", priority = 5)
public class PluginInterceptor implements IInterceptor {
    private Context mContext;
    private String tag = "PluginInterceptor";
    private String cameraMsg = "相机权限使用说明: \n您可以在产品中拍摄照片或视频，用于使用拍摄头像、扫一扫等功能。若您拒绝，将不影响产品其它基本功能使用";
    /**
     * The camera popup and permission request are handed to this executor instead of running on
     * the thread that calls process.
     */
    private MainExecutor executor = new MainExecutor();
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard == null) {
            return;
        }
        // If the callback is never called, as when the camera permission is denied, the navigation
        // is left to ARouter's timeout.
        postcard.setTimeout(10);// 预留10s
        Log.i(tag, "postcard.getPath()" + postcard.getPath());
        // 跳转
        if (postcard.getPath().equals("/wt/WTSportHomeActivity")) {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity == null) {
                callback.onContinue(postcard);
                return;
            }
            // True when coarse location is not granted, which turns the navigation into a re-route
            // instead of a continue.
            boolean b = ActivityCompat.checkSelfPermission(topActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            if (b) {
                // The callback is not called on this branch, so the original navigation is not
                // continued.
                ARouterUtils.navigationInterceptor("/wt/WTSportHomeActivity", postcard.getExtras());
            } else {
                callback.onContinue(postcard);
            }
        }else if(postcard.getPath().equals("/app/ScanQrCodeActivity")) {
            executor.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        callback.onContinue(postcard);
                        return;
                    }
                    boolean b = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
                    if (b) {
                        TopPopup topPopup = new TopPopup(activity);
                        topPopup.showPopup(cameraMsg);
                        // RxPermissions is built on a FragmentActivity, so the top activity has to
                        // be of that type for the cast to succeed.
                        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                            @Override
                            @SuppressLint("MissingPermission")
                            public void accept(Boolean aBoolean) throws Exception {
                                // The popup is dismissed in both outcomes; a denial only shows a
                                // toast and neither continues nor interrupts the route.
                                if (aBoolean) {
                                    topPopup.dismissPopup();
                                    callback.onContinue(postcard);
                                } else {
                                    topPopup.dismissPopup();
                                    ToastUtils.showShortCenter(activity, "权限没有开启，可在设置中打开");
                                }
                            }
                        });
                    } else {
                        callback.onContinue(postcard);
                    }
                }
            });
        }
        else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
    }
}

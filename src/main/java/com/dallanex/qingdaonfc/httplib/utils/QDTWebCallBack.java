/*
 * Serves as an RxJava Observer base class for requests whose emitted items are QDTBaseRes
 * responses. onSubscribe stores the first Disposable and calls onStart, which fails the request
 * with code "1002" when the device is offline. onNext dismisses the loading dialog and routes on
 * the response code: 200 goes to onSuccess. The codes 401, 40102 and 40103 clear the stored user,
 * post event 1003, prompt for re-login and report failure. Any other code is reported with the
 * server message. Subclasses implement onSuccess and onFailure.
 */
package com.dallanex.qingdaonfc.httplib.utils;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.SelfDialog;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import retrofit2.HttpException;

public abstract class QDTWebCallBack<T> implements Observer<T> {

    /**
     * Holds the upstream subscription. cancel replaces it with DISPOSED.
     */
    private Disposable disposable;


    /**
     * 订阅
     */
    @Override
    public final void onSubscribe(@NonNull Disposable disposable) {
        // validate returns false when a Disposable is already stored, so a second subscription is
        // refused and onStart runs only for the first one.
        if (EndConsumerHelper.validate(this.disposable, disposable, getClass())) {
            this.disposable = disposable;
            onStart();
        }
    }

    /**
     * 请求完成
     */
    @Override
    public void onComplete() {
    }

    /**
     * 处理响应结果
     */
    @Override
    public void onNext(T t) {
        LoadingDiaLogUtils.dismisDialog();
        // This cast requires T to be a QDTBaseRes. Any other item type throws ClassCastException
        // here.
        QDTBaseRes baseRes = (QDTBaseRes) t;
        if (baseRes.getCode() == 200) {
            if (baseRes.getResult() == null) {
                // A 200 reply with a null result gets a placeholder Object, so getResult() is
                // non-null by the time onSuccess runs.
                baseRes.setResult(new Object());
            }
            onSuccess(t);
        } else if (baseRes.getCode() == 401 || baseRes.getCode() == 40102 || baseRes.getCode() == 40103) {
            UserDBHelper.getInstance().clearUserInfo();
            EventBusUtils.sendEvent(new Event<>(1003));
            showReLoginDialog(baseRes.getMessage());
            // The message is passed as empty because showReLoginDialog has already shown it to the
            // user.
            onFailure(baseRes.getCode() + "", "");
        } else {
            onFailure(baseRes.getCode() + "", baseRes.getMessage());
        }
    }

    /**
     * 结果失败
     */
    public abstract void onFailure(String errorCode, String msg);

    /**
     * 结果成功
     */
    public abstract void onSuccess(T t);

    /**
     * 发生错误
     */
    @Override
    public void onError(Throwable e) {
        LoadingDiaLogUtils.dismisDialog();
        if (e instanceof HttpException) {//系统异常
            HttpException exception = (HttpException) e;
            // The HTTP reason phrase is appended to the fixed "network unavailable" text. For
            // example, status 500 with phrase "Internal Server Error" leads to onFailure("500",
            // "网络连接不可用Internal Server Error").
            String msg = exception.response().message();
            int code = exception.response().code();
            LogUtils.e(code + "---" + msg);
            onFailure(code + "", "网络连接不可用" + msg);
        } else {
            LogUtils.e(e.getMessage());
            // Every non-HTTP throwable is reported under code "-99". Its message can be null.
            onFailure("-99", e.getMessage());
        }
    }

    /**
     * 关闭订阅
     */
    protected final void cancel() {
        // cancel must run after onSubscribe, or d is null. The field is set to DISPOSED before
        // dispose is called, so it already reads as closed while disposal runs.
        Disposable d = disposable;
        disposable = DisposableHelper.DISPOSED;
        d.dispose();
    }


    /**
     * 请求开始
     */
    protected void onStart() {
        // onStart runs inside onSubscribe, so this connectivity check happens before any response
        // arrives. Offline requests are disposed and reported as "1002".
        boolean netAvailable = NetworkUtils.isNetAvailable(Utils.getApp());
        if (!netAvailable) {
            ToastUtils.showShort("似乎已断开与互联网的连接");
            cancel();
            LoadingDiaLogUtils.dismisDialog();
            onFailure("1002", "网络连接不可用");
        }
    }


    /**
     * 重新进行登录
     */
    private void showReLoginDialog(String msg) {
        Activity topActivity = AppManager.getAppManager().currentActivity();
        // With no foreground activity, no prompt is shown at all.
        if (topActivity == null) {
            return;
        }
        // On the splash screen only a toast is shown, not a dialog.
        if (StringUtil.getString(AppManager.getAppManager().currentActivity().getClass().getSimpleName())
                .equals("SplashActivity")) {
            com.norlario.qd.core.utils.ToastUtils.showShort(msg);
        } else {
            // This static flag stops a second dialog from opening when several requests get an
            // auth failure at once. It is set after show and cleared by the dismiss listener.
            if (!Constant.isLoginOutDialogShow) {
                try {
                    final SelfDialog dialog = new SelfDialog(AppManager.getAppManager().currentActivity(), "提 示", msg, 2);
                    dialog.show();
                    Constant.isLoginOutDialogShow = true;
                    // Confirm closes every activity except MainActivity and opens the login route.
                    // Cancel does the same without navigating.
                    dialog.setYesOnclickListener("确定", () -> {

                        AppManager.getAppManager().finishAllButActivity("MainActivity");
                        ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                        dialog.dismiss();
                    });
                    dialog.setNoOnclickListener("取消", () -> {

                        AppManager.getAppManager().finishAllButActivity("MainActivity");

                        dialog.dismiss();
                    });
                    // Any dismissal resets the flag, including the dismiss calls made inside both
                    // button handlers.
                    dialog.setOnDismissListener(dialog1 -> Constant.isLoginOutDialogShow = false);
                } catch (Exception e) {
                    Log.e("error", e.getMessage());
                }
            }

        }

    }
}

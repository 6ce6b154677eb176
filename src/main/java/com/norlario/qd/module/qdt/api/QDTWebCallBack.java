/*
 * Turns each QDT web response into one onSuccess or onFailure callback for subclasses. onSubscribe
 * runs onStart, which checks the network first and fails early if it is down. onNext dismisses the
 * shared loading dialog and sorts the QDTBase body by code. Codes 40102 and 40103 clear the stored
 * user and prompt a re-login. onError maps transport errors onto the same onFailure call. The
 * Disposable kept in onSubscribe is what cancel disposes.
 */
package com.norlario.qd.module.qdt.api;

import android.app.Activity;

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
import com.norlario.qd.module.qdt.bean.QDTBase;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import retrofit2.HttpException;

public abstract class QDTWebCallBack<T> implements Observer<T> {

    /**
     * Set only in onSubscribe, and replaced by DISPOSED when cancel runs.
     */
    private Disposable s;

    @Override
    public final void onSubscribe(@NonNull Disposable s) {
        // RxJava's end-consumer check keeps just the first Disposable; a repeat subscription is
        // rejected and onStart does not run again.
        if (EndConsumerHelper.validate(this.s, s, this.getClass())) {
            this.s = s;
            onStart();
        }
    }

    @Override
    public void onNext(T response) {
        LoadingDiaLogUtils.dismisDialog();
        // T must be a QDTBase subtype, or this cast throws before any callback runs.
        QDTBase body = (QDTBase) response;
        if (body.getCode() == 200) {
            if (body.getResult() == null) {
                // A null result is replaced with a plain Object, so onSuccess is never handed a
                // body with a null result.
                body.setResult(new Object());
            }
            onSuccess(response);
        } else if (body.getCode() == 40102||body.getCode() == 40103) {
            // session expired: clear the user and ask to log in again
            UserDBHelper.getInstance().clearUserInfo();
            EventBusUtils.sendEvent(new Event<>(1003));
            showReLoginDialog(body.getMessage());
            // The message is left empty here because the dialog or toast has already shown it; for
            // example, code 40103 reaches onFailure("40103", "").
            this.onFailure(body.getCode() + "", "");
        } else {
            // Any other code, such as 500, reaches onFailure("500", body message).
            this.onFailure(body.getCode() + "", body.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadingDiaLogUtils.dismisDialog();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // HTTP status code and reason come from the Retrofit response; a 404 ends as
            // onFailure("404", prefix + reason).
            String message = exception.response().message();
            int resultCode = exception.response().code();
            LogUtils.e(resultCode + "---" + message);
            onFailure(resultCode + "", "网络连接不可用" + message);
        } else {
            LogUtils.e(e.getMessage());
            // Non-HTTP failures, such as timeouts or parse errors, all use code "-99", and the
            // message may be null.
            onFailure("-99", e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Only valid after onSubscribe; before that s is null and dispose throws. The field is swapped
     * to DISPOSED before disposing.
     */
    protected final void cancel() {
        Disposable s = this.s;
        this.s = DisposableHelper.DISPOSED;
        s.dispose();
    }

    /**
     * Runs during onSubscribe, before any onNext, so a subclass override should call super to keep
     * the network check.
     */
    protected void onStart() {
        if (!NetworkUtils.isNetAvailable(Utils.getApp())) {
            ToastUtils.showShort("似乎已断开与互联网的连接");
            // Disposing the upstream here stops the request, so onNext and onError do not follow
            // this early onFailure("1002", ...).
            cancel();
            LoadingDiaLogUtils.dismisDialog();
            onFailure("1002", "网络连接不可用");
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String resultCode, String resultMsg);

    private void showReLoginDialog(String message) {
        // For the "QDT" application code, only a toast is shown, with no dialog and no navigation.
        if ("QDT".equals(Constant.APPCLICATION_CODE)) {
            com.norlario.qd.core.utils.ToastUtils.showShort(message);
            return;
        }
        Activity activity = AppManager.getAppManager().currentActivity();

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            String name = activity.getClass().getSimpleName();
            LogUtils.e("activity", name);
            // On SplashActivity a toast is used instead of the dialog.
            if (StringUtil.getString(name).equals("SplashActivity")) {
                com.norlario.qd.core.utils.ToastUtils.showShort(message);
                return;
            }
            // The shared static flag lets just one re-login dialog be open at a time, even when
            // several requests fail together; the dismiss listener clears it.
            if (!Constant.isLoginOutDialogShow) {
                SelfDialog dialog = new SelfDialog(activity, "提 示", message, 2);
                dialog.show();
                LogUtils.e("dialog", "BaseHttpObserver");
                Constant.isLoginOutDialogShow = true;
                // Both buttons finish every activity except MainActivity; only the confirm button
                // also routes to the password login screen.
                dialog.setYesOnclickListener("确定", () -> {
                    AppManager.getAppManager().finishAllButActivity("MainActivity");
                    ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                    dialog.dismiss();
                });
                dialog.setNoOnclickListener("取消", () -> {
                    AppManager.getAppManager().finishAllButActivity("MainActivity");
                    dialog.dismiss();
                });
                dialog.setOnDismissListener(dialog1 -> Constant.isLoginOutDialogShow = false);
            }
        }
    }

}

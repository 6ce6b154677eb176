/*
 * Base RxJava observer for API calls. It turns BaseResBean responses into the onSuccess or
 * onFailure callbacks that subclasses supply. When it subscribes, it checks connectivity and
 * cancels the request if the device is offline. Network and HTTP errors become failures with a
 * code and a message. Codes 40102 and 40103 clear the stored user and show one re-login dialog on
 * the current activity.
 */
package com.norlario.qd.core.net;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.SelfDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import retrofit2.HttpException;

public abstract class UserBaseHttpObserver<T> implements Observer<T> {

    /**
     * Holds the upstream disposable from onSubscribe; cancel replaces it with DISPOSED.
     */
    private Disposable mD;

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // The disposable is stored before onStart runs, because onStart may call cancel, which
        // disposes mD.
        if (EndConsumerHelper.validate(this.mD, d, getClass())) {
            this.mD = d;
            onStart();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T value) {
        // T must be a BaseResBean type, otherwise this cast throws.
        BaseResBean respBean = (BaseResBean) value;
        // A code or status of 200 counts as success, but an empty body still fails: code 200 with
        // null result and data calls onFailure(200, "").
        if (respBean.getCode() == 200 || respBean.getStatus() == 200) {
            if (respBean.getResult() != null || respBean.getData() != null) {
                onSuccess(value);
            } else {
                onFailure(respBean.getCode(), "");
            }
        } else if (respBean.getCode() == 40102 || respBean.getCode() == 40103) {
            // For session codes, user data is cleared first, then the dialog shows the server
            // message, so the failure carries an empty message.
            UserDBHelper.getInstance().clearUserInfo();
            showReLoginDialog(respBean.getMessage());
            onFailure(respBean.getCode(), "");
        } else {
            onFailure(respBean.getCode(), respBean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadingDiaLogUtils.dismisDialog();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String msg = httpException.response().message();
            // The HTTP status code becomes the failure code.
            int code = httpException.response().code();
            onFailure(code, "网络连接不可用" + msg);
        } else {
            LogUtils.e(e.getMessage());
            // Uses 1002, the same code onStart reports when offline.
            onFailure(1002, "网络连接不可用");
        }
    }

    protected final void cancel() {
        Disposable d = this.mD;
        // The field is marked disposed before disposing, and cancel must only run after
        // onSubscribe has set mD.
        this.mD = DisposableHelper.DISPOSED;
        d.dispose();
    }

    protected void onStart() {
        if (!NetworkUtils.isNetAvailable(Utils.getApp())) {
            LoadingDiaLogUtils.dismisDialog();
            cancel();
            onFailure(1002, "似乎已断开与互联网的连接");
        }
    }

    @Override
    public void onComplete() {
        // Only completion, error or the offline check dismiss the loading dialog; onNext leaves it
        // open.
        LoadingDiaLogUtils.dismisDialog();
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, String msg);

    private void showReLoginDialog(String msg) {
        Activity activity = AppManager.getAppManager().currentActivity();
        // The shared flag stops a second dialog from opening while one is showing, and it is
        // cleared on dismiss.
        if (!Constant.isLoginOutDialogShow && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            SelfDialog dialog = new SelfDialog(activity, "提 示", msg, 2);
            dialog.show();
            Constant.isLoginOutDialogShow = true;
            dialog.setYesOnclickListener("确定", () -> {
                // Both buttons close every activity except MainActivity, and only the confirm
                // button also opens the password login screen.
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

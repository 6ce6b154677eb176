/*
 * Base RxJava observer for requests whose responses are BaseResBean objects. It dismisses the
 * shared loading dialog on any result and routes each response to onSuccess or onFailure by its
 * code, treating codes 40102 and 40103 as an expired login. Subclasses supply onSuccess and
 * onFailure. onStart runs once, when the subscription is accepted, and first checks the network,
 * cancelling the request if there is none. The login dialog flag is per instance, so it only stops
 * repeat dialogs from the same observer.
 */
package com.norlario.module.dm.bean;

import android.content.DialogInterface;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.SelfDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import retrofit2.HttpException;

public abstract class HomeHttpObserver<T> implements Observer<T> {

    private Disposable s;
    private boolean isLoginOutDialogShow;

    @Override
    public final void onSubscribe(@NonNull Disposable s) {
        // validate refuses a second subscription and disposes the new one, so s is set and onStart
        // runs at most once per observer.
        if (EndConsumerHelper.validate(this.s, s, getClass())) {
            this.s = s;
            onStart();
        }
    }

    @Override
    public void onNext(T value) {
        //请求返回  关闭loading框
        LoadingDiaLogUtils.dismisDialog();
        // T must be a BaseResBean or a subclass of it, or this cast throws ClassCastException.
        BaseResBean baseResBean = (BaseResBean) value;
//        200 0
        if (baseResBean.getCode() == 200 || baseResBean.getCode() == 0) {
            // A success code with null data still goes to onFailure with that code; for example,
            // 200 with no data gives onFailure(200, message).
            if (baseResBean.getData() != null) {
                onSuccess(value);
            } else {
                onFailure(baseResBean.getCode(), baseResBean.getMessage());
            }
//            40102  40103
        } else if (baseResBean.getCode() == 40102 || baseResBean.getCode() == 40103) {
            //清除用户信息
            UserDBHelper.getInstance().clearUserInfo();
            //发送事件
            EventBusUtils.sendEvent(new Event<>(1003));
            // In this branch neither onSuccess nor onFailure runs; the user data is cleared and
            // event 1003 is sent before the dialog shows.
            showReLoginDialog();
        } else {
            onFailure(baseResBean.getCode(), baseResBean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
//        网络异常 请求异常 请求返回 且关闭Loading
        LoadingDiaLogUtils.dismisDialog();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            String statusMsg = exception.response().message();
            int statusCode = exception.response().code();
            // A 401 status calls no callback at all; any other status reaches onFailure with the
            // status code and the response message appended to the fixed text.
            if (statusCode == 401) {
            } else {
                onFailure(statusCode, "网络连接不可用" + statusMsg);
            }
        } else {
            LogUtils.e(e.getMessage());
            // Any error other than HttpException reports code -99 with the throwable's message,
            // which can be null.
            onFailure(-99, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    protected final void cancel() {
        Disposable s = this.s;
        // DISPOSED is swapped in before disposing, so a later onSubscribe on this observer is
        // rejected by validate.
        this.s = DisposableHelper.DISPOSED;
        s.dispose();
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, String msg);

    protected void onStart() {
        // An override that skips super.onStart loses this check; when offline, the request is
        // disposed and onFailure gets 1002.
        if(!NetworkUtils.isNetAvailable(Utils.getApp())){
            ToastUtils.showShort("当前网络不可用,请检查网络");
            cancel();
            onFailure(1002,"网络连接不可用");
        }
    }

    private void showReLoginDialog() {
        // Needs a current activity; on the splash screen only a toast is shown and no dialog.
        String className = AppManager.getAppManager().currentActivity().getClass().getSimpleName();
        LogUtils.e("activity",className);
        //闪屏界面时不弹框
        if(StringUtil.getString(className).equals("SplashActivity")){
            ToastUtils.showShort("登录信息已过期，请重新登录");
        }else if(isLoginOutDialogShow==false){
            try {
                //选择弹框
                SelfDialog dialog = new SelfDialog(AppManager.getAppManager().currentActivity(), "提 示", "登录信息已过期，请重新登录", 2);
                dialog.show();
                LogUtils.e("dialog","BaseHttpObserver");
                // Set after show and cleared only by the dismiss listener, which both buttons
                // trigger, so a second expiry code in the meantime shows no new dialog.
                isLoginOutDialogShow=true;
                //监听处理确定后登录
                dialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //跳转登录界面
                        ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("取消",new SelfDialog.onNoOnclickListener(){
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }

                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isLoginOutDialogShow=false;
                    }
                });
            }catch (Exception exception){
                // A failure building or showing the dialog is only logged; the user data has
                // already been cleared by then.
                Log.e("error",exception.getMessage());
            }
        }


    }
}

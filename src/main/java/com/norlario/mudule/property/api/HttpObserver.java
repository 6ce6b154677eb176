/*
 * Base RxJava observer for the property API calls that turns each response into either onSuccess
 * or onFailure. onSubscribe stores the upstream disposable and runs onStart, which cancels the
 * call when no network is available. onNext unwraps a BaseResp envelope by its status code, and
 * onError maps transport errors to codes. Both of these paths dismiss the shared loading dialog
 * first.
 */
package com.norlario.mudule.property.api;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import retrofit2.HttpException;

public abstract class HttpObserver<T> implements Observer<T> {
    private Disposable upstream;

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // validate accepts d only while no upstream is stored; a later disposable is disposed
        // instead, so onStart runs at most once per instance.
        if (EndConsumerHelper.validate(upstream, d, getClass())) {
            upstream = d;
            onStart();
        }
    }

    @Override
    public void onNext(T response) {
        LoadingDiaLogUtils.dismisDialog();
        String status = null;
        int code = 0;
        BaseResp rbean = (BaseResp) response;
        status = rbean.getStatus();
        // Example: status "0" with data calls onSuccess. "0" with null data calls onFailure(0,
        // message). "40102" or "40103" only clears the stored user and invokes no callback. "500"
        // calls onFailure(500, message).
        code = Integer.parseInt(status);
        if (status.equals("0")) {
            if(rbean.getData() != null){
                onSuccess(response);;
            }else{
                onFailure(code,rbean.getMessage());
            }
        }else{
            // these codes mean the login is no longer valid
            if(code == 40102 || code == 40103){
                UserDBHelper.getInstance().clearUserInfo();
            }else{
                onFailure(code,rbean.getMessage());
            }

        }




    }



    @Override
    public void onError(Throwable e) {
        LoadingDiaLogUtils.dismisDialog();
        if(e instanceof HttpException){
            HttpException exception = (HttpException)e;
            String str = exception.response().message();
            onFailure(exception.response().code(), "网络连接不可用" + str);
        }else{
            LogUtils.e(e.getMessage());
            onFailure(-99, e.getMessage());
        }

    }

    @Override
    public void onComplete() {

    }

    protected final void cancel() {
        Disposable s = upstream;
        upstream = DisposableHelper.DISPOSED;
        s.dispose();;
    }

    protected void onStart() {
        boolean isnNet = NetworkUtils.isNetAvailable(Utils.getApp());
        if (!isnNet) {
            ToastUtils.showShort("似乎已断开与互联网的连接");
            // This runs inside onSubscribe, so the request is disposed right after subscribing,
            // and the failure is then reported with code 1002.
            cancel();
            onFailure(1002, "网络连接不可用");
        }
    }

    public abstract void onFailure(int code, String msg);

    public abstract void onSuccess(T result);
}

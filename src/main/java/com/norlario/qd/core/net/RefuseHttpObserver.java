/*
 * Observer for calls without the BaseResBean envelope. It does no envelope checks: every value
 * reaches onSuccess, and failures carry the HTTP status with the server's error text. Unlike
 * BaseHttpObserver, it keeps no Disposable and has no onStart hook.
 */
package com.norlario.qd.core.net;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer for the refuse-sorting service, whose answers are plain bodies or beans without the
 * BaseResBean envelope: every value goes to onSuccess; HTTP errors report their status and the
 * error body's text; no network → onFailure(1002).
 */
public abstract class RefuseHttpObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The offline check runs directly in onSubscribe; the Disposable is not stored, so it
        // cannot be cancelled later.
        if (!NetworkUtils.isNetAvailable(Utils.getApp())) {
            LoadingDiaLogUtils.dismisDialog();
            d.dispose();
            // Disposing stops the call, so no further callbacks follow this onFailure.
            onFailure(1002, "似乎已断开与互联网的连接");
        }
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        LoadingDiaLogUtils.dismisDialog();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String msg = httpException.response().message();
            ResponseBody errorBody = httpException.response().errorBody();
            try {
                if (errorBody != null) {
                    // The error body is read as text, replacing the reason phrase. A body can be
                    // read only once.
                    msg = errorBody.string();
                }
            } catch (Exception ignored) {
                // The reason phrase is kept when the body cannot be read.
            }
            onFailure(httpException.response().code(), msg);
        } else {
            LogUtils.e(e.getMessage());
            // The message may be null, for example for exceptions created without one.
            onFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        // As in BaseHttpObserver, onError already dismisses the dialog, so both ways of ending
        // hide it.
        LoadingDiaLogUtils.dismisDialog();
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, String msg);
}

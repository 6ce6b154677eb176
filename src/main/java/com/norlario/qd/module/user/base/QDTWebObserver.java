/*
 * Adapts RxJava Observer callbacks to a two-method success and failure contract for backend
 * replies. onSubscribe keeps the Disposable and runs onStart, which cancels and reports failure
 * 1002 when the network is down. onNext reads the reply's code fields to choose onSuccess or
 * onFailure, and onError maps HTTP errors to their status code and other errors to -99.
 */
package com.norlario.qd.module.user.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import retrofit2.HttpException;

public abstract class QDTWebObserver<T> implements Observer<T> {
    private Disposable disposable;

    public abstract void onSuccess(T res);

    public abstract void onFailure(int errorCode, String errorContent);


    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // validate accepts only the first Disposable, so onStart runs once per subscription.
        if (EndConsumerHelper.validate(this.disposable, d, getClass())) {
            this.disposable = d;
            onStart();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        // T must be a QDTBaseRes subtype, since every reply is read through these fields.
        QDTBaseRes t1 = (QDTBaseRes) t;
        // A rspMsg block decides alone: code "1" is success, and anything else fails with its
        // numeric code, or -1 when the code is empty.
        if (t1.getRspMsg() != null) {
            if (t1.getRspMsg().getCode().equals("1")) {
                onSuccess(t);
            } else {
                onFailure(TextUtils.isEmpty(t1.getRspMsg().getCode()) ? -1 : Integer.valueOf(t1.getRspMsg().getCode()), t1.getRspMsg().getMessage());
            }
        } else {
            // Without rspMsg, code "1" or "200" succeeds; otherwise a non-empty status still
            // counts as success. E.g. code "500" with an empty status gives onFailure(500,
            // message).
            if ((TextUtils.isEmpty(t1.getCode()) || !"1".equals(t1.getCode()))
                    && (TextUtils.isEmpty(t1.getCode()) || !t1.getCode().equals("200"))) {
                if (!TextUtils.isEmpty(t1.getStatus())) {
                    onSuccess(t);
                } else {
                    onFailure(TextUtils.isEmpty(t1.getCode()) ? -1 : Integer.valueOf(t1.getCode()), t1.getMessage());
                }
            } else {
                onSuccess(t);
            }
        }
    }


    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String msg = httpException.response().message();
            int code = httpException.response().code();
            onFailure(code, "网络连接不可用" + msg);
        } else {
            onFailure(-99, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Marks the observer disposed before disposing the stored subscription.
     */
    protected final void cancel() {
        Disposable s = this.disposable;
        this.disposable = DisposableHelper.DISPOSED;
        s.dispose();
    }

    protected void onStart() {
        if (!NetworkUtils.isNetAvailable(Utils.getApp())) {
            ToastUtils.showShort("似乎已断开与互联网的连接");
            cancel();
            onFailure(1002, "网络连接不可用");
        }
    }
}

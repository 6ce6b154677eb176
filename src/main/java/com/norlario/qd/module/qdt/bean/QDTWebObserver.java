/*
 * Base RxJava observer that turns a request's outcome into onSuccess or onFailure calls for
 * subclasses. onSubscribe accepts one Disposable and then runs onStart, which checks connectivity
 * and, when offline, disposes the subscription and reports code 1002. onNext decides success from
 * the codes in the response body, and onError maps transport errors to a numeric code. The
 * Disposable kept in dis is shared by onSubscribe and cancel, so cancel only works after
 * onSubscribe has stored it.
 */
package com.norlario.qd.module.qdt.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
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

    private Disposable dis;

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // If dis is already set, validate disposes the new Disposable and reports the error
        // instead, so onStart runs once per observer.
        if (EndConsumerHelper.validate(dis, d, getClass())) {
            dis = d;
            onStart();
        }
    }

    @Override
    public void onNext(T t) {
        // T must be a QDTBaseRes subtype; any other item throws ClassCastException here.
        QDTBaseRes res = (QDTBaseRes) t;
        if (res.getRspMsg() != null) {
            // A nested rspMsg takes priority. Its code must be numeric when not "1" or empty,
            // or this throws.
            if ("1".equals(res.getRspMsg().getCode())) {
                onSuccess(t);
            } else {
                onFailure(!TextUtils.isEmpty(res.getRspMsg().getCode()) ? Integer.valueOf(res.getRspMsg().getCode()) : -1, res.getRspMsg().getMessage());
            }
        } else {
            // Without rspMsg, success means a top-level code of "1" or "200"; failing that, any
            // non-empty status counts as success whatever its value.
            if (!TextUtils.isEmpty(res.getCode()) && "1".equals(res.getCode()) || (!TextUtils.isEmpty(res.getCode()) && res.getCode().equals("200"))) {
                onSuccess(t);
            } else if (!TextUtils.isEmpty(res.getStatus())) {
                onSuccess(t);
            } else {
                // The code goes through Integer.valueOf, so a non-numeric code throws; an empty or
                // null code becomes -1.
                onFailure(!TextUtils.isEmpty(res.getCode()) ? Integer.valueOf(res.getCode()) : -1, res.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // HTTP errors pass their status code through, e.g. a 404 reaches onFailure as 404; any
        // other throwable becomes -99 with its own message.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            String message = exception.response().message();
            int code = exception.response().code();
            LogUtils.e(code + "---" + message);
            onFailure(code, "网络连接不可用" + message);
        } else {
            LogUtils.e(e.getMessage());
            onFailure(-99, e.getMessage());
        }
    }

    protected final void cancel() {
        Disposable s = dis;
        // dis is marked DISPOSED before the previous Disposable is disposed.
        dis = DisposableHelper.DISPOSED;
        s.dispose();
    }

    protected void onStart() {
        // When offline, the subscription is disposed first and then onFailure receives 1002, so
        // subclasses get the failure without any response arriving.
        if (!NetworkUtils.isNetAvailable(Utils.getApp())) {
            ToastUtils.showShort("似乎已断开与互联网的连接");
            cancel();
            onFailure(1002, "网络连接不可用");
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onFailure(int code, String message);

    public abstract void onSuccess(T t);
}

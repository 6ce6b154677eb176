/*
 * Collects a presenter's Rx subscriptions in one lazily created CompositeDisposable and disposes
 * them all when detachView runs, which UnifyBaseActivity.onDestroy calls.
 */
package com.dallanex.qingdaonfc.lib.base;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UnifyBasePresenter<T> extends BasePresenter<T> {


    private CompositeDisposable mCompositeDisposable;


    public UnifyBasePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity baseActivity) {
        super(lifecycleProvider, baseActivity);
    }

    protected void addSubscription(Disposable disposable) {
        // Created on first use, so a presenter that never subscribes has nothing to dispose.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    private void unsubcrible() {
        if (this.mCompositeDisposable != null) {
            // The field is not reset, so a disposable added after detachView is disposed at once
            // by RxJava's CompositeDisposable.
            mCompositeDisposable.dispose();
        }
    }

    public void detachView() {
        unsubcrible();
    }
}

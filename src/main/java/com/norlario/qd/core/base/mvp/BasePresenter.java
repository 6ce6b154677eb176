/*
 * Presenter base that keeps its view weakly, so callers must recheck getView each time. The
 * lifecycle provider and activity are fixed at construction, while the view comes and goes through
 * attachView and detachView.
 */
package com.norlario.qd.core.base.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters. The view is held weakly and attached by BaseActivity / BaseFragment
 * right after createPresenter; mContext is the hosting activity.
 */
public class BasePresenter<V> {

    protected LifecycleProvider<ActivityEvent> provider;
    /**
     * Strong, raw-typed reference to the host activity, held for the presenter's whole life.
     */
    protected BaseActivity mContext;
    private WeakReference<V> mViewRef;

    public BasePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        this.provider = provider;
        this.mContext = context;
    }

    public void attachView(V view) {
        // Calling it again replaces the previous view reference.
        mViewRef = new WeakReference<>(view);
    }

    /**
     * The attached view, or null once it is detached or collected.
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            // After detach, getView returns null until attachView is called again.
            mViewRef.clear();
            mViewRef = null;
        }
    }
}

/*
 * MVP base fragment that ties a presenter's lifetime to the fragment's view and merges two
 * visibility signals into one stream with repeats removed. rootView also serves as the "view
 * exists" flag. isVisible holds the last state reported, and isFirstVisible guards lazyLoad. The
 * view is built in onCreateView, visibility is first reported in onViewCreated, and onDestroyView
 * tears the view down and resets the flags.
 */
package com.norlario.qd.core.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有V,P层模式的 Fragment 的基类。onCreateView inflates initLayout, binds ButterKnife, creates the
 * presenter (the view is attached), then runs initView, initData, initListener. Visibility, in
 * a ViewPager (setUserVisibleHint) or by show/hide (onHiddenChanged), is reported to
 * onFragmentVisibleChange; the first time the fragment is visible lazyLoad runs.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    /**
     * Null when createPresenter returns null. Subclasses must check it before use, since every
     * call here is guarded.
     */
    protected P mPresenter;
    /**
     * Set in onAttach, so it is available from then on, including inside onCreateView and the init
     * hooks.
     */
    protected Activity mActivity;
    /**
     * True while the fragment is visible to the user.
     */
    protected boolean isVisible;
    /**
     * Non-null only between onCreateView and onDestroyView. The visibility callbacks use it to
     * tell whether a view exists yet.
     */
    private View rootView;
    private Unbinder unbinder;
    /**
     * onDestroyView never resets this, so lazyLoad runs once per fragment instance, even when the
     * view is later recreated.
     */
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(initLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is created and attached before initView, initData and initListener, so
        // those hooks can already call mPresenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked and erased. A subclass that does not implement V only fails
            // later, where the presenter uses the view as V.
            mPresenter.attachView((V) this);
        }
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a ViewPager page whose setUserVisibleHint(true) came before the view existed and
        // was therefore not dispatched.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onViewCreated reports the visibility.
        if (rootView != null) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView != null) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        // Repeats are ignored. For example, onViewCreated reporting true followed by
        // setUserVisibleHint(true) calls onFragmentVisibleChange only once.
        if (visible == isVisible) {
            return;
        }
        isVisible = visible;
        onFragmentVisibleChange(visible);
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Clearing rootView and isVisible lets a recreated view report visible again, because the
        // next true is no longer a repeat. No false is sent to onFragmentVisibleChange here.
        rootView = null;
        isVisible = false;
    }

    protected abstract int initLayout();

    protected abstract P createPresenter();

    protected abstract void initView(View root);

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Called when the fragment becomes visible (true) or hidden (false).
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Called once, the first time the fragment is visible.
     */
    protected void lazyLoad() {
    }

    public boolean isFragmentVisible() {
        return isVisible;
    }

    /**
     * True when the host activity is gone or going, so a late answer must not touch the views.
     */
    public boolean isActivityFinished() {
        Activity activity = getActivity();
        // isAdded is checked as well, so a fragment removed from a still-running activity also
        // counts as finished.
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded();
    }
}

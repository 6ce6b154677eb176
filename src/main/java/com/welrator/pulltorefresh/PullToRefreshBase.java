/*
 * Wraps one child view, made by the subclass in createRefreshableView, and tracks a single
 * refreshing flag. Both triggers, setRefreshing for the top and onReachEnd for the bottom, go
 * through startRefresh. startRefresh checks nothing but the flag, sets it and calls the listener;
 * the callers have already checked the mode. The flag stays set until onRefreshComplete, so every
 * load must end with that call or no later refresh will start.
 */
package com.welrator.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可下拉刷新 / 上拉加载的容器：包着一个可滚动的控件，刷新时回调 OnRefreshListener2，
 * 数据取回后调用 onRefreshComplete 结束刷新状态。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    /**
     * The default mode only allows pulling from the top; onReachEnd does nothing until the mode is
     * PULL_FROM_END or BOTH.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // createRefreshableView runs from this constructor, before the subclass's own field
        // initializers, so implementations must not rely on their fields.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * 开始下拉刷新（与用户下拉到位相同）
     */
    public void setRefreshing() {
        if (mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH) {
            startRefresh(true);
        }
    }

    /**
     * 上拉到底部时加载更多
     */
    protected void onReachEnd() {
        if (mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH) {
            startRefresh(false);
        }
    }

    private void startRefresh(boolean fromStart) {
        // While a load is running, a second trigger is ignored, so repeated stops at the end of
        // the list do not fire duplicate requests.
        if (mRefreshing) {
            return;
        }
        // The flag is set even when no listener is registered, and then nothing clears it except
        // onRefreshComplete.
        mRefreshing = true;
        if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }
}

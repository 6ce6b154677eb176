/*
 * Shows one tab of the user's order list: the tab index arrives in the arguments, and fetching,
 * paging and list wiring are handed to the presenter, which drives the views this class exposes
 * through the view interface. Only tab 0 loads when data is first initialized; other tabs load
 * when a message with what 100 reaches mHandler carrying their index. Tapping the empty or error
 * view reloads the current tab. Each load started here asks for page 1, while later pages are
 * requested by the presenter itself.
 */
package com.norlario.qd.module.user.order.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.order.UserOrderActivity;
import com.norlario.qd.module.user.order.presenter.UserOrderAtPresenter;
import com.norlario.qd.module.user.order.view.IUserOrderAtView;

import java.util.Objects;

public class UserOrderChildFragment extends BaseFragment<IUserOrderAtView, UserOrderAtPresenter> implements IUserOrderAtView {
    @BindView(R2.id.order_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R2.id.empty_text)
    TextView emptyText;
    @BindView(R2.id.order_error_view)
    RelativeLayout wifiErrorView;
    /**
     * Tab index, 0 to 4, that the presenter maps to a status filter; it is read from the arguments
     * in onCreate and replaced by each handler message.
     */
    private int currentItem = 0;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 100) {
                // msg.obj must hold an Integer; it is unboxed here, so a null or any other type
                // throws.
                UserOrderChildFragment.this.currentItem = (int) msg.obj;
                getOrderListData();
            }
        }

    };
    private boolean isNeedLoad = true;

    public static UserOrderChildFragment newInstance(int position) {
        UserOrderChildFragment fragment = new UserOrderChildFragment();
        Bundle bundle = new Bundle();
        // The position is stored under "key" and read back in onCreate, so it is restored whenever
        // the fragment is rebuilt from its arguments.
        bundle.putInt("key", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentItem = getArguments().getInt("key", 0);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.user_order_fragment_child;
    }

    @Override
    protected UserOrderAtPresenter createPresenter() {
        // The host activity is cast to UserOrderActivity for both the lifecycle provider and the
        // context, so hosting this fragment in any other activity throws ClassCastException.
        return new UserOrderAtPresenter((UserOrderActivity) getActivity(), (UserOrderActivity) getActivity());
    }

    @Override
    public void initView(View rootView) {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        swipeRefreshLayout.setColorSchemeColors(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.refresh));
        recyclerView.setNestedScrollingEnabled(false);
        emptyText.setText("暂无订单");
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first tab loads here; other tabs wait for a handler message, so creating them
        // sends no request.
        if (currentItem == 0) {
            getOrderListData();
        }
    }

    private void getOrderListData() {
        // Returns silently when no user is stored or the presenter has not been created yet; the
        // caller gets no error.
        if (UserDBHelper.getInstance().getUserInfo() == null || mPresenter == null) {
            return;
        }
        // Always page 1, so every reload started here replaces rows rather than appending them.
        mPresenter.getOrderList(currentItem, 1);
        isNeedLoad = false;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Needs the bound views, because the presenter attaches its refresh and load-more
        // listeners through the view getters.
        mPresenter.initFreshListener();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String error) {
        // Empty messages are dropped, so no blank toast appears.
        if (!StringUtil.isEmptyStr(error)) {
            ToastUtils.showShort(error);
        }
    }

    @Override
    public RecyclerView getOrderListView() {
        return recyclerView;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return emptyView;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshView() {
        return swipeRefreshLayout;
    }

    @Override
    public RelativeLayout getWifiErrorView() {
        return wifiErrorView;
    }

    @OnClick({R2.id.empty_view, R2.id.order_error_view})
    public void onViewClick(View view) {
        // Both views trigger the same page-1 reload of the current tab.
        if (view.getId() == R.id.empty_view) {
            getOrderListData();
        } else if (view.getId() == R.id.order_error_view) {
            getOrderListData();
        }
    }
}

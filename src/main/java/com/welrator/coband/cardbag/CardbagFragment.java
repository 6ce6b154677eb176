/*
 * Fills the card bag tab's four lists through CardbagFragmentPresenter, which owns the four
 * adapters. This fragment binds those adapters to non-scrolling RecyclerViews, wires the clicks
 * and decides when to load. loadData is the single entry for loading: it runs when the tab becomes
 * visible, on a pull-to-refresh, after a coupon is deleted and on EventBus events 1001 or 1002.
 * For a guest it clears the lists itself instead of asking the presenter. The "全部" labels open the
 * full lists, and coupons and union coupons share one screen told apart by an isUnion flag. The
 * EventBus registration made in initView is dropped in onDestroy.
 */
package com.welrator.coband.cardbag;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.activity.NotuseListActivity;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.user.UserDBHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Card bag tab: two cards, two coupons, two union pay coupons and two unused tickets, each section
 * with a "全部" label that opens its full list. It loads when it becomes visible, on a pull and
 * after a login or logout; a guest sees the empty sections.
 */
public class CardbagFragment extends BaseFragment<CardbagFragment, CardbagFragmentPresenter> {

    @BindView(R.id.toolbar_left)
    ImageView toolbar_left;
    @BindView(R.id.base_toorbar)
    Toolbar base_toorbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_bag)
    RecyclerView rv_bag;
    @BindView(R.id.rv_quan)
    RecyclerView rv_quan;
    @BindView(R.id.rv_notuse)
    RecyclerView rv_notuse;
    @BindView(R.id.rv_union)
    RecyclerView rv_union;
    @BindView(R.id.tv_bag_all)
    TextView tv_bag_all;
    @BindView(R.id.tv_quan_all)
    TextView tv_quan_all;
    @BindView(R.id.tv_notuse_all)
    TextView tv_notuse_all;
    @BindView(R.id.tv_union_all)
    TextView tv_union_all;
    @BindView(R.id.quan_container)
    ViewGroup quan_container;
    @BindView(R.id.nouse_container)
    ViewGroup nouse_container;
    @BindView(R.id.union_container)
    ViewGroup union_container;

    public static Fragment newInstance() {
        return new CardbagFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_cardbag;
    }

    @Override
    protected CardbagFragmentPresenter createPresenter() {
        // The host is MainActivity, both lifecycle provider and activity.
        return new CardbagFragmentPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    @Override
    protected void initView(View view) {
        // ImmersionBar adjusts the toolbar for the status bar only from API 22 up; on older
        // versions the toolbar is left as laid out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(getActivity(), base_toorbar);
        }
        // Paired with unregister in onDestroy; without this call onMyRefreshEvent is never
        // invoked.
        EventBusUtils.register(this);
        toolbar_left.setVisibility(View.GONE);
        mToolbarTitle.setText("卡包");
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The adapters come from the presenter, so mPresenter must already exist here, and getData
        // later fills these same adapter instances.
        initList(rv_bag, mPresenter.mCardAdapter);
        initList(rv_quan, mPresenter.mQuanAdapter);
        initList(rv_union, mPresenter.mUnionAdapter);
        initList(rv_notuse, mPresenter.mNotuseAdapter);
        // The tapped card bean, taken by position from the adapter's current data, is handed to
        // the shared navigation.
        mPresenter.mCardAdapter.setOnItemClickListener((adapter, v, position) ->
                ARouterUtils.navigation(mPresenter.mCardAdapter.getData().get(position), getActivity()));
        // "立即使用" on an unused coupon: an offline one opens the pay code, others their app.
        BaseQuickAdapter.OnItemChildClickListener use = (adapter, v, position) -> {
            CoupanBean bean = (CoupanBean) adapter.getItem(position);
            // Acts only for a coupon with state 0, only when the tap is on tv_state, and only
            // while the activity is not finishing; any other child tap or state is ignored.
            if (bean != null && bean.getState() == 0 && v.getId() == R.id.tv_state && !isActivityFinished()) {
                if (bean.isOffline()) {
                    ARouterUtils.navigation("/module_pay/UnionPayCodeActivity");
                } else {
                    ARouterUtils.getMenuTabAndNavigation(bean.getAppId(), getActivity());
                }
            }
        };
        // One listener serves both coupon lists, so both item layouts must use the tv_state id;
        // the unused ticket list gets no child listener here.
        mPresenter.mQuanAdapter.setOnItemChildClickListener(use);
        mPresenter.mUnionAdapter.setOnItemChildClickListener(use);
        // A deleted coupon reloads the bag.
        mPresenter.mQuanAdapter.setOnItemRefreshListener(this::loadData);
        mPresenter.mUnionAdapter.setOnItemRefreshListener(this::loadData);
    }

    private void initList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Vertical scrolling and nested scrolling are both turned off, so each list lays out all
        // its rows and the surrounding page inside swipeRefresh scrolls as one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loading on every show keeps the tab current after the user has acted elsewhere; hiding
        // the tab does nothing.
        if (isVisible) {
            loadData();
        }
    }

    /**
     * The bag belongs to the logged-in user; a guest gets no request, so no re-login dialog.
     */
    private void loadData() {
        // Stops any view update or request once the host is finishing.
        if (isActivityFinished()) {
            return;
        }
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            clearList(mPresenter.mCardAdapter);
            clearList(mPresenter.mQuanAdapter);
            clearList(mPresenter.mUnionAdapter);
            clearList(mPresenter.mNotuseAdapter);
            // No request runs for a guest, so the refresh spinner is stopped here; otherwise it
            // would keep spinning after a pull.
            swipeRefresh.setRefreshing(false);
            return;
        }
        mPresenter.getData();
    }

    private void clearList(BaseQuickAdapter adapter) {
        // The adapter's own list is cleared in place and the adapter is then notified, which
        // empties the view while keeping the same list object.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_bag_all, R.id.tv_quan_all, R.id.tv_notuse_all, R.id.tv_union_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bag_all:
                ARouterUtils.navigation("/app/CardListActivity");
                break;
            case R.id.tv_quan_all:
                // Both coupon labels open the same list screen; isUnion picks the union pay
                // coupons (true) or the other coupons (false).
                Bundle quan = new Bundle();
                quan.putBoolean("isUnion", false);
                ARouterUtils.navigation("/app/MyCouponListActivity", quan);
                break;
            case R.id.tv_union_all:
                Bundle union = new Bundle();
                union.putBoolean("isUnion", true);
                ARouterUtils.navigation("/app/MyCouponListActivity", union);
                break;
            case R.id.tv_notuse_all:
                // The unused section starts its activity with an explicit Intent rather than a
                // route and passes TICKETSTATE 1.
                Intent intent = new Intent(getActivity(), NotuseListActivity.class);
                intent.putExtra("TICKETSTATE", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches the fragment while it is
        // being torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMyRefreshEvent(@NotNull Event event) {
        switch (event.getCode()) {
            case 1001:
            case 1002:
                // A hidden tab skips the load here, but it still loads when it next becomes
                // visible through onFragmentVisibleChange.
                if (isFragmentVisible()) {
                    loadData();
                }
                break;
            default:
                break;
        }
    }
}

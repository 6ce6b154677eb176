/*
 * Lists the user's coupons matching the {0} filter, with paging, pull-to-refresh and load-more,
 * and titles the screen by whether it shows union coupons. initData sets isUnion from either a
 * MenuTab extra's iosGoPage or an isUnion boolean, reads isTree, and hands isUnion to the adapter.
 * Tapping a coupon's tv_state view routes to the union pay code screen or to a menu tab, and the
 * adapter's refresh callback reloads page 1. The right header button opens InvalidQuanListActivity
 * with the same two flags.
 */
package com.welrator.coband.cardbag.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.CardQuanAdapter;
import com.welrator.coband.cardbag.adapter.CardQuanListAdapter;
import com.welrator.coband.net.api.AppNewModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.MyCoupansResult;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:我的优惠劵列表
 */
@Route(path = "/app/MyCouponListActivity")
public class MyCouponListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn1)
    RelativeLayout rightBtn1;
    @BindView(R.id.right_btn1_img)
    ImageView rightBtn1Img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * Both flags are set only in initData. Their defaults of false apply when the Intent is null.
     */
    private boolean isUnion = false, isTree = false;
    private int pageNo = 1, totalPage = 1;
    private List<CoupanBean> mData = new ArrayList<>();
    /**
     * Built with false, where InvalidQuanListActivity passes true. The callbacks change mData
     * through mAdapter.getData().
     */
    private CardQuanListAdapter mAdapter = new CardQuanListAdapter(mData, false);

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        // Only this screen shows and binds the right header button, although
        // InvalidQuanListActivity uses the same layout.
        rightBtn1.setVisibility(View.VISIBLE);
        rightBtn1Img.setImageResource(R.mipmap.coupon_invalide_icon);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CoupanBean bean = mAdapter.getItem(position);
                // A null item or a finishing activity makes the tap do nothing.
                if (bean != null && !isActivityFinish()) {
                    switch (view.getId()) {
                        case R.id.tv_state:
                            // Only state 0 acts. Offline coupons open the UnionPayCodeActivity
                            // route, and the others resolve a menu tab from the coupon's app id
                            // and navigate with it.
                            if (bean.getState() == 0) {
                                if (bean.isOffline()) {
                                    ARouterUtils.navigation("/module_pay/UnionPayCodeActivity");
                                } else {
                                    ARouterUtils.getMenuTabAndNavigation(bean.getAppId(), MyCouponListActivity.this);
                                }
                            }
                            break;
                    }
                }
            }
        });
        mAdapter.setOnItemRefreshListener(new CardQuanAdapter.OnItemClickListener() {
            @Override
            public void refresh() {
                // Sets page 1 without the dialog. Because pageNo is 1, the success branch clears
                // and replaces every row.
                pageNo = 1;
                loadData(false);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.getEmptyView().setOnClickListener(view -> {
            refreshData();
        });
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (pageNo < totalPage) {
                    pageNo++;
                    loadData(false);
                } else {
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            MenuTab menuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            // The MenuTab rule applies only when the tab has a non-empty iosGoPage and there is no
            // isUnion extra; an explicit extra always wins. Example: iosGoPage
            // "GXCardVoucherCouponsVCOffline" with no extra gives true, and any other non-empty
            // value gives false.
            if (menuTab != null && !TextUtils.isEmpty(menuTab.getIosGoPage()) && !getIntent().hasExtra("isUnion")) {
                isUnion = TextUtils.equals(menuTab.getIosGoPage(), "GXCardVoucherCouponsVCOffline");
            } else {
                isUnion = getIntent().getBooleanExtra("isUnion", false);
            }
            isTree = getIntent().getBooleanExtra("isTree", false);
        }
        // This runs even without an Intent. In that case isUnion stays false and the non-union
        // title is shown.
        if (isUnion) {
            title.setText("银联券");
        } else {
            title.setText("优惠券");
        }
        // The adapter receives the same flag that every request uses.
        mAdapter.setIsUnion(isUnion);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {
        pageNo = 1;
        loadData(true);
    }

    private void loadData(boolean isShowDiaLog) {
        if (isShowDiaLog)
            LoadingDiaLogUtils.showLoadingDialog(this);
        // isTree maps to (1, 1) and false to (-1, 0), as in InvalidQuanListActivity. Only the {0}
        // array differs.
        AppNewModule.getInstance().getMyCoupons(isTree ? 1 : -1, isTree ? 1 : 0, isUnion, new int[]{0}, new String[]{}, pageNo, new BaseHttpObserver<BaseResBean<MyCoupansResult>>() {
            @Override
            public void onSuccess(BaseResBean<MyCoupansResult> bean) {
                LoadingDiaLogUtils.dismisDialog();
                totalPage = bean.getResult().getPages();
                List<CoupanBean> datas = bean.getResult().getRecords();
                if (pageNo > 1) {
                    mAdapter.getData().addAll(datas);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(datas);
                    mAdapter.notifyDataSetChanged();
                }
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort(message);
                // Rolls back a failed load-more so the next pull retries the same page.
                if (pageNo > 1) {
                    pageNo--;
                }
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }
        });
    }


    @OnClick({R.id.back, R.id.right_btn1})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_btn1) {
            // Forwards both flags so the second screen queries with the same isUnion and isTree
            // values.
            Intent intent = new Intent(this, InvalidQuanListActivity.class);
            intent.putExtra("isUnion", isUnion);
            intent.putExtra("isTree", isTree);
            startActivity(intent);
        }
    }
}

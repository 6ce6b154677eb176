/*
 * Shows a paged list of account records with pull-to-refresh and loading of further pages when the
 * list is scrolled to its end. initView wraps an adapter over the shared dataList in a
 * LoadMoreWrapper, and initData loads page 1 behind a loading dialog. The refresh listener asks
 * for page 1, and the scroll listener asks for the next page while fewer items are held than the
 * server's total. initNetData's callbacks merge each page into dataList, reset the dialog, footer
 * and refresh spinner, and call initStatus to choose between the list and the empty view.
 * currentPage and totalCount are shared between the listeners and these callbacks.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.norlario.qd.core.widget.LoadMoreWrapper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.adapter.InsuranceAccountAdapter;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets ARouter navigation open this screen as well as launch.
 */
@Route(path = "/module_social/InsuranceAccountActivity")
public class InsuranceAccountActivity extends BaseActivity {
    /**
     * The BindView fields are filled by InsuranceAccountActivity_ViewBinding, while the
     * unannotated views are looked up in initView with findViewById.
     */
    @BindView(R2.id.rc_accountDel)
    RecyclerView rc_accountDel;
    @BindView(R2.id.data_empty_view)
    View data_empty_view;
    /**
     * empty_text comes from the core layout, and onFailure writes its message there.
     */
    TextView empty_text;
    /**
     * Page number of the last page loaded or being loaded. It starts at 1 because initData loads page 1, and
     * onLoadMore raises it by one before each request.
     */
    private int currentPage = 1;
    /**
     * This same list instance is handed to the adapter, so it is only changed in place with clear
     * and addAll. Replacing it would leave the adapter showing the old list.
     */
    private List<InsuranceInfoBean.ResultBean.ListBean> dataList = new ArrayList<>();
    private InsuranceAccountAdapter insuranceAccountAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    TextView title;
    RelativeLayout back;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Total record count from the latest successful response. It stays 0 until the first success,
     * so onLoadMore requests no further page before then.
     */
    private int totalCount;

    public static void launch(Context context) {
        Intent intent = new Intent(context, InsuranceAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_account_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = findViewById(com.norlario.qd.core.R.id.title);
        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("医保个人账户明细");
        empty_text = findViewById(com.norlario.qd.core.R.id.empty_text);

        // The RecyclerView holds the wrapper, not the inner adapter, so the wrapper can add its
        // load-state footer around the rows.
        rc_accountDel.setLayoutManager(new LinearLayoutManager(this));
        insuranceAccountAdapter = new InsuranceAccountAdapter(this, dataList);
        loadMoreWrapper = new LoadMoreWrapper(insuranceAccountAdapter);
        rc_accountDel.setAdapter(loadMoreWrapper);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used because requests go straight through SocialModuleNew in
        // initNetData.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        LoadingDiaLogUtils.showLoadingDialog(this);
        initNetData(1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page keeps scroll paging in step with the refreshed list, so the
                // next load-more asks for page 2.
                currentPage = 1;
                initNetData(1);
            }
        });

        rc_accountDel.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, with a total of 25 and 20 items held, the next page is requested.
                // Once all 25 are held, a toast is shown instead.
                if (dataList.size() < totalCount) {
                    // The footer switches to LOADING before the request, and both callbacks set it
                    // back to LOADING_COMPLETE.
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    currentPage++;
                    initNetData(currentPage);
                } else {
                    ToastUtils.showShortCenter(InsuranceAccountActivity.this, "没有更多数据了");
                }
            }
        });
    }

    /**
     * Fetches one page and updates the screen. pageIndex is final so the callbacks can tell a
     * first-page reload from an appended page.
     */
    private void initNetData(final int pageIndex) {
        SocialModuleNew.getInstance().getInsuranceInfo(pageIndex, "M0017", new BaseHttpObserver<BaseResBean<InsuranceInfoBean.ResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<InsuranceInfoBean.ResultBean> bean) {
                // The indicators are reset before the null check, so a null response still closes
                // the dialog, footer and spinner.
                LoadingDiaLogUtils.dismisDialog();
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                swipeRefresh.setRefreshing(false);
                if (bean == null) {
                    return;
                }
                List<InsuranceInfoBean.ResultBean.ListBean> list = bean.getResult().getList();
                totalCount = bean.getResult().getTotal();
                // Page 1 (initial load or refresh) replaces the contents, and any later page is
                // appended.
                if(pageIndex == 1){
                    dataList.clear();
                }
                dataList.addAll(list);
                // The wrapper is notified because it is the adapter attached to the RecyclerView.
                loadMoreWrapper.notifyDataSetChanged();
                initStatus();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingDiaLogUtils.dismisDialog();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShortCenter(InsuranceAccountActivity.this, errorMsg);
                }
                // This undoes onLoadMore's increment so the next scroll retries the same page, for
                // example currentPage 3 failing goes back to 2. It applies only while this page is
                // still the latest one asked for. If a refresh has since reset currentPage to 1, a
                // failing page 3 leaves it alone, and a failing page 1 never changes it.
                if (pageIndex > 1 && pageIndex == currentPage) {
                    currentPage--;
                }
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                swipeRefresh.setRefreshing(false);
                // Error code 200 selects the no-data text and any other code selects the generic
                // error text. The text is seen only if initStatus shows the empty view.
                if (errorCode == 200) {
                    empty_text.setText("暂无数据,请稍后重试");
                } else {
                    empty_text.setText("出错了,请稍后重试");
                }
                initStatus();
            }

        });
    }

    /**
     * Shows the list whenever dataList has items, otherwise the empty view. A failed later page
     * therefore keeps the items already loaded on screen.
     */
    private void initStatus() {
        if (dataList.size() > 0) {
            rc_accountDel.setVisibility(View.VISIBLE);
            data_empty_view.setVisibility(View.GONE);
        } else {
            //显示空视图
            rc_accountDel.setVisibility(View.GONE);
            data_empty_view.setVisibility(View.VISIBLE);
        }
    }
}

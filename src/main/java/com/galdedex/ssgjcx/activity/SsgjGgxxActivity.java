/*
 * Shows a paged list of notices loaded from SsgjModule. initView binds the views and attaches the
 * adapter, initData sets the title and requests page 1, and initListener wires pull-to-refresh
 * (back to page 1) and scroll-to-end (next page). getNoticeListByPage sends the stored user id,
 * access token and the current page with a page size of 10. Its callback uses the shared
 * pageNumber field to decide whether to replace the list and update the empty state, or to append
 * rows.
 */
package com.galdedex.ssgjcx.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjGgxxListAdaper;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjGgxxModel;
import com.galdedex.ssgjcx.model.SsgjGgxxRequest;

/**
 * 公告消息
 */
public class SsgjGgxxActivity extends BaseActivity {

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRvGgxx;
    ImageView mDataEmptyImg;
    TextView mEmptyText;

    private SsgjGgxxListAdaper adaper;
    /**
     * A 1-based page index, sent as a string with each request. The response callback compares it
     * with 1 to choose between replacing and appending rows.
     */
    private int pageNumber = 1;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_ggxx;
    }

    @Override
    protected void initView() {
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRvGgxx = (RecyclerView) findViewById(R.id.rv_ggxx);
        mDataEmptyImg = (ImageView) findViewById(R.id.data_empty_img);
        mEmptyText = (TextView) findViewById(R.id.empty_text);

        // The empty-state views start hidden and are shown only after a first-page response with
        // no rows.
        mDataEmptyImg.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvGgxx.setLayoutManager(manager);

        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, since getString is called on the Bundle without
        // a null check.
        setTitle(bundle.getString("actionBarTitle"));

        getNoticeListByPage();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden at once and the layout is disabled, so a second pull cannot
            // start until a page-1 response or failure enables it again.
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.setEnabled(false);
            pageNumber = 1;
            getNoticeListByPage();
        });

        mRvGgxx.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The next page is derived from how many rows are already shown, using the page
                // size of 10. For example, with 20 rows, 20 % 10 == 0 gives 20 / 10 + 1 = page 3.
                int nextPage = adaper.getItemCount() % 10 == 0 ? adaper.getItemCount() / 10 + 1 : adaper.getItemCount() / 10 + 2;
                pageNumber = nextPage;
                getNoticeListByPage();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initAdapter() {
        adaper = new SsgjGgxxListAdaper(this);
        mRvGgxx.setAdapter(adaper);
    }

    private void getNoticeListByPage() {
        showWaitingDialog();
        SsgjGgxxRequest request = new SsgjGgxxRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setPageNumber(pageNumber + "");
        // This page size must match the divisor 10 that onLoadMore uses to compute the next page.
        request.setPageSize("10");
        SsgjModule.getInstance().getNoticeListByPage(request, new BaseHttpObserver<BaseResBean<SsgjGgxxModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjGgxxModel> bean) {
                if (adaper == null) {
                    initAdapter();
                }
                // A first-page response replaces all rows, which covers both the initial load and
                // a refresh. The refresh layout is enabled again only here.
                if (pageNumber == 1) {
                    mRefreshLayout.setEnabled(true);
                    adaper.setDataList(bean.getResult().getList());

                    if (bean.getResult().getList().size() == 0) {
                        mDataEmptyImg.setVisibility(View.VISIBLE);
                        mEmptyText.setVisibility(View.VISIBLE);
                    } else {
                        mDataEmptyImg.setVisibility(View.GONE);
                        mEmptyText.setVisibility(View.GONE);
                    }
                } else {
                    // An empty later page leaves the list unchanged and only shows a toast.
                    if (bean.getResult().getList().size() == 0) {
                        ToastUtils.showShort("没有更多数据");
                    } else {
                        adaper.addAll(bean.getResult().getList());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Only a failed page-1 request needs to re-enable refresh, because only the
                // refresh path disabled it.
                if (pageNumber == 1)
                    mRefreshLayout.setEnabled(true);
                ToastUtils.showShort(message);
            }
        });
    }
}

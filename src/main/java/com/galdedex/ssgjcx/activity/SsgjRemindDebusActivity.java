/*
 * Shows the user's paged list of arrive-at-station reminders and lets them cancel one. Every
 * request is built from the user id and access token held by UserDBHelper and sent through
 * SsgjModule. The fields pageNumber and total are shared state across these calls: refresh,
 * onNewIntent and a finished cancel reset pageNumber to 1 so the list is replaced, while scrolling
 * to the end increments it so rows are appended. A page that fails or comes back without a list
 * rolls pageNumber back, so the next scroll asks for the same page again.
 */
package com.galdedex.ssgjcx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.galdedex.ssgjcx.adapter.SsgjRemindDebusAdapter;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjCancelArriveStationRequest;
import com.galdedex.ssgjcx.model.SsgjRemindDebusModel;
import com.galdedex.ssgjcx.model.SsgjRemindDebusRequest;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;

import java.util.List;
import java.util.Locale;

/**
 * 公交实时-设置提醒到站
 */
public class SsgjRemindDebusActivity extends BaseActivity {

    /**
     * The screen has no presenter; it calls SsgjModule directly from its own callbacks.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRvRemindDebus;
    ImageView mDataEmptyImg;
    TextView mEmptyText;

    private SsgjRemindDebusAdapter adapter;
    private SsgjConfirmDialog mConfirmDialog;

    /**
     * One-based number of the page last requested; it is advanced before a load-more request and
     * rolled back if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Row count reported by the last successful response; onLoadMore compares it with the
     * adapter's item count to decide whether another page exists.
     */
    private long total = 0;

    /**
     * When an existing instance gets a new intent, the list is reloaded from page 1, so the new
     * rows replace what was shown instead of being appended.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageNumber = 1;
        getRemindDebusByPage();
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_remind_debus;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRvRemindDebus = (RecyclerView) findViewById(R.id.rv_remind_debus);
        mDataEmptyImg = (ImageView) findViewById(R.id.data_empty_img);
        mEmptyText = (TextView) findViewById(R.id.empty_text);
        // The empty-state views stay hidden until a response leaves the adapter with zero rows.
        mDataEmptyImg.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.GONE);
        // The inherited header button becomes the add-reminder button.
        rightBaseBtn1Img.setImageResource(R.drawable.ssgj_remind_add);
        rightBaseBtn1.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvRemindDebus.setLayoutManager(manager);
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras with an "actionBarTitle" string, because
        // getExtras() is dereferenced without a check.
        setTitle(getIntent().getExtras().getString("actionBarTitle"));
        getRemindDebusByPage();
    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn1.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The coordinates come from static fields on SsgjActivity and are turned into strings
            // by concatenation.
            bundle.putString("lat", SsgjActivity.currentLatitude + "");
            bundle.putString("lon", SsgjActivity.currentLongitude + "");
            // In SsgjRouteActivity, this flag pair (from remind, not aboard) sends a picked line
            // to SsgjRemindRouteDetailActivity rather than the boarding-reminder screen.
            bundle.putBoolean("isFromRemind", true);
            bundle.putBoolean("isRemindAboard", false);
            startActivity(SsgjSearchActivity.class, bundle);
        });
        mRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, and pull-to-refresh is disabled until the
            // page-1 response re-enables it on success or failure, so repeated pulls cannot start
            // overlapping reloads.
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.setEnabled(false);
            pageNumber = 1;
            getRemindDebusByPage();
        });
        mRvRemindDebus.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while fewer rows are shown than the last total
                // reported by the server. Otherwise the toast is shown instead.
                if (adapter != null && adapter.getItemCount() < total) {
                    // With total 23 and 20 rows shown, page 3 is requested; once all 23 rows are
                    // shown, the toast appears instead.
                    pageNumber++;
                    getRemindDebusByPage();
                } else {
                    ToastUtils.showShort("没有更多数据");
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new SsgjRemindDebusAdapter(this);
        mRvRemindDebus.setAdapter(adapter);
        adapter.setOnItemClickListener(new SsgjRemindDebusAdapter.OnItemClickListener() {
            @Override
            public void onCancelClick(String aid, String firstLine, String secondLine) {
                // The two lines are joined with a blank line between them, e.g. "A\n\nB".
                String message = String.format(Locale.CHINA, "%s\n\n%s", firstLine, secondLine);
                // The dialog is kept in a field so the cancel button and the server callbacks can
                // dismiss it; each tap builds a new dialog and replaces the reference.
                mConfirmDialog = new SsgjConfirmDialog(SsgjRemindDebusActivity.this,
                        "取消到站提醒", message, Gravity.START, "确定", new SsgjConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirming does not close the dialog; it stays open until the cancel
                        // request reports back.
                        cancelArriveStation(aid);
                    }
                }, new SsgjConfirmDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        mConfirmDialog.dismiss();
                    }
                });
                mConfirmDialog.show();
            }
        });
    }

    /**
     * Sends a cancel request for the reminder aid. On a reply, the confirm dialog is closed, the
     * server message is toasted and the list is reloaded from page 1.
     */
    private void cancelArriveStation(String aid) {
        showWaitingDialog();
        SsgjCancelArriveStationRequest request = new SsgjCancelArriveStationRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        // Both setters get the same id, so the request carries it under both field names.
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setAid(aid);

        SsgjModule.getInstance().cancelArriveStation(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean value) {
                if (mConfirmDialog != null) {
                    mConfirmDialog.dismiss();
                }
                ToastUtils.showShort(value.getMessage());
                pageNumber = 1;
                getRemindDebusByPage();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure that reports code 200 is handled like success: the dialog closes and
                // the list reloads. Any other code only shows the message and leaves the dialog
                // open.
                if (code == 200) {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }
                    ToastUtils.showShort(message);
                    pageNumber = 1;
                    getRemindDebusByPage();
                } else {
                    ToastUtils.showShort(message);
                }

            }
        });
    }

    /**
     * Requests page pageNumber of the reminder list. Page 1 replaces the adapter's rows, and later
     * pages are appended.
     */
    private void getRemindDebusByPage() {
        showWaitingDialog();
        SsgjRemindDebusRequest request = new SsgjRemindDebusRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setPageNumber(pageNumber + "");
        // Number of rows requested per page.
        request.setPageSize("10");

        SsgjModule.getInstance().getArriveStationListByPage(request, new BaseHttpObserver<BaseResBean<SsgjRemindDebusModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjRemindDebusModel> value) {
                SsgjRemindDebusModel remindDebusModel = value.getResult();
                // A missing result or list counts as a failed page. For example, if page 3 comes
                // back without a list, pageNumber returns to 2, so the next scroll asks for page 3
                // again.
                if (remindDebusModel == null || remindDebusModel.getList() == null) {
                    ToastUtils.showShort(value.getMessage());
                    if (pageNumber > 1) {
                        pageNumber--;
                    } else {
                        mRefreshLayout.setEnabled(true);
                    }
                    return;
                }
                List<SsgjRemindDebusModel.ListBean> list = remindDebusModel.getList();
                total = remindDebusModel.getTotal();
                // This keeps a response from being dropped if the adapter has not been created
                // yet.
                if (adapter == null) {
                    initAdapter();
                }
                if (pageNumber == 1) {
                    adapter.setDataList(list);
                    // Pull-to-refresh is re-enabled only after a page-1 load, which is the request
                    // a refresh starts.
                    mRefreshLayout.setEnabled(true);
                } else {
                    adapter.addAll(list);
                }
                // The empty state depends on the rows held after merging, so an empty later page
                // does not show it while earlier rows remain.
                if (adapter.getItemCount() == 0) {
                    mDataEmptyImg.setVisibility(View.VISIBLE);
                    mEmptyText.setVisibility(View.VISIBLE);
                } else {
                    mDataEmptyImg.setVisibility(View.GONE);
                    mEmptyText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
                // As in onSuccess, a failed later page is rolled back so it is retried, while a
                // failed first page only gives pull-to-refresh back.
                if (pageNumber > 1) {
                    pageNumber--;
                } else {
                    mRefreshLayout.setEnabled(true);
                }
            }
        });
    }

}

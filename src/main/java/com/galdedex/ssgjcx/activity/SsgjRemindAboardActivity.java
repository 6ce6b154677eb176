/*
 * Lists the user's boarding reminders in pages of 10 and lets each one be switched on, switched
 * off, or cancelled after a confirmation dialog. getRemindAboardByPage is the single loader.
 * Initial load, pull-to-refresh, onNewIntent and every successful open, close or cancel reset
 * pageNumber to 1 and call it again. Scroll-to-end increments the page instead. The callbacks
 * share pageNumber and total: total caps further paging, and pageNumber chooses replace or append
 * and is rolled back when a later page fails. The header button opens the search screen to add a
 * reminder.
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
import com.galdedex.ssgjcx.adapter.SsgjRemindAboardAdapter;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjCancelGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjCloseGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjOpenGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjRemindAboardModel;
import com.galdedex.ssgjcx.model.SsgjRemindAboardRequest;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;

import java.util.List;
import java.util.Locale;

/**
 * 上车提醒列表
 */
public class SsgjRemindAboardActivity extends BaseActivity {

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRvRemindAboard;
    ImageView mDataEmptyImg;
    TextView mEmptyText;

    /**
     * Created in initView. The list callback recreates it if it is absent, so later code assumes
     * it is present.
     */
    private SsgjRemindAboardAdapter adapter;
    /**
     * Holds the most recently built cancel dialog, so the cancel response can dismiss it.
     */
    private SsgjConfirmDialog mConfirmDialog;

    /**
     * A 1-based page index sent with each list request. It is decremented when a later page fails,
     * so the next scroll retries that page.
     */
    private int pageNumber = 1;
    /**
     * The row count reported by the last successful list response. onLoadMore compares the adapter
     * size with it.
     */
    private long total = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance reloads the first page, so the list
        // reflects the server's current state.
        pageNumber = 1;
        getRemindAboardByPage();
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_remind_aboard;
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
        mRvRemindAboard = (RecyclerView) findViewById(R.id.rv_remind_aboard);
        mDataEmptyImg = (ImageView) findViewById(R.id.data_empty_img);
        mEmptyText = (TextView) findViewById(R.id.empty_text);

        mDataEmptyImg.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.GONE);

        // Shows the header's right button with an add icon. Its click handler is set in
        // initListener.
        rightBaseBtn1Img.setImageResource(R.drawable.ssgj_remind_add);
        rightBaseBtn1.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvRemindAboard.setLayoutManager(linearLayoutManager);

        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        setTitle(bundle.getString("actionBarTitle"));

        getRemindAboardByPage();
    }

    @Override
    protected void initListener() {
        super.initListener();

        rightBaseBtn1.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The current coordinates come from static fields of SsgjActivity and are turned into
            // strings by concatenation with "".
            bundle.putString("lat", SsgjActivity.currentLatitude + "");
            bundle.putString("lon", SsgjActivity.currentLongitude + "");
            // Both flags tell the search screen that it was opened from this reminder list.
            bundle.putBoolean("isFromRemind", true);
            bundle.putBoolean("isRemindAboard", true);
            startActivity(SsgjSearchActivity.class, bundle);
        });

        mRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden immediately and refresh is disabled until a page-1 response or
            // failure enables it again.
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.setEnabled(false);
            pageNumber = 1;
            getRemindAboardByPage();
        });

        mRvRemindAboard.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while fewer rows are shown than the last total
                // reported by the server. Otherwise the toast is shown instead.
                if (adapter != null && adapter.getItemCount() < total) {
                    // Example: with total 23 and 20 rows shown, the page goes from 2 to 3. Once 23
                    // rows are shown, the toast appears instead.
                    pageNumber++;
                    getRemindAboardByPage();
                } else {
                    ToastUtils.showShort("没有更多数据");
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initAdapter() {
        adapter = new SsgjRemindAboardAdapter(this);
        mRvRemindAboard.setAdapter(adapter);
        adapter.setOnItemClickListener(new SsgjRemindAboardAdapter.OnItemClickListener() {
            @Override
            public void onOpenClick(String gid) {
                openGetBus(gid);
            }

            @Override
            public void onCloseClick(String gid) {
                closeGetBus(gid);
            }

            @Override
            public void onCancelClick(String gid, String drivingNo, String linename) {
                // The dialog message puts the trip number and the line name on separate lines,
                // with a blank line between them.
                String msg = String.format(Locale.CHINA, "%s\n\n%s", drivingNo, linename);
                // The dialog stays open while the cancel request runs. It is dismissed by its
                // cancel button or by a successful cancel response, so a failed request leaves it
                // on screen.
                mConfirmDialog = new SsgjConfirmDialog(SsgjRemindAboardActivity.this, "取消上车提醒", msg, Gravity.START, "确定", new SsgjConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        cancelGetBus(gid);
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
     * 打开提醒上车
     */
    private void openGetBus(String gid) {
        showWaitingDialog();
        // The user id is written to both setUserId and setUserid. The target reminder is
        // identified only by gid.
        SsgjOpenGetBusRequest request = new SsgjOpenGetBusRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setGid(gid);
        SsgjModule.getInstance().openGetBus(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean bean) {
                // After the switch succeeds, the first page is reloaded so the row shows the
                // server's new state.
                ToastUtils.showShort(bean.getMessage());
                pageNumber = 1;
                getRemindAboardByPage();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure carrying code 200 is handled like success: its message is shown and
                // page 1 is reloaded. Any other code only shows the message.
                if (code == 200) {
                    ToastUtils.showShort(message);
                    pageNumber = 1;
                    getRemindAboardByPage();
                } else
                    ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 关闭提醒上车
     */
    private void closeGetBus(String gid) {
        showWaitingDialog();
        SsgjCloseGetBusRequest request = new SsgjCloseGetBusRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setGid(gid);
        // Mirrors openGetBus. The request builds the same way, and success or a code-200 failure
        // reloads page 1.
        SsgjModule.getInstance().closeGetBus(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean bean) {
                ToastUtils.showShort(bean.getMessage());
                pageNumber = 1;
                getRemindAboardByPage();
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 200) {
                    ToastUtils.showShort(message);
                    pageNumber = 1;
                    getRemindAboardByPage();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    /**
     * 取消上车提醒
     */
    private void cancelGetBus(String gid) {
        showWaitingDialog();
        SsgjCancelGetBusRequest request = new SsgjCancelGetBusRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setGid(gid);
        SsgjModule.getInstance().cancelGetBus(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean bean) {
                // The confirmation dialog is closed only once cancellation is confirmed by the
                // server.
                if (mConfirmDialog != null)
                    mConfirmDialog.dismiss();

                ToastUtils.showShort(bean.getMessage());
                pageNumber = 1;
                getRemindAboardByPage();
            }

            @Override
            public void onFailure(int code, String message) {
                // As in the other reminder actions, code 200 on the failure path is handled as a
                // successful cancel.
                if (code == 200) {
                    if (mConfirmDialog != null)
                        mConfirmDialog.dismiss();

                    ToastUtils.showShort(message);
                    pageNumber = 1;
                    getRemindAboardByPage();
                } else
                    ToastUtils.showShort(message);
            }
        });
    }

    private void getRemindAboardByPage() {
        showWaitingDialog();
        SsgjRemindAboardRequest request = new SsgjRemindAboardRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        // The page number is sent as a string. For example, pageNumber 3 with page size "10"
        // requests rows 21 to 30.
        request.setPageNumber(pageNumber + "");
        request.setPageSize("10");
        SsgjModule.getInstance().getGetBusListByPage(request, new BaseHttpObserver<BaseResBean<SsgjRemindAboardModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjRemindAboardModel> bean) {
                SsgjRemindAboardModel result = bean.getResult();
                // A response without a result or list is handled like a failure. It shows the
                // server message, rolls back a later page or re-enables refresh for page 1, and
                // leaves the adapter and total untouched.
                if (result == null || result.getList() == null) {
                    ToastUtils.showShort(bean.getMessage());
                    if (pageNumber > 1)
                        pageNumber--;
                    else
                        mRefreshLayout.setEnabled(true);
                    return;
                }

                List<SsgjRemindAboardModel.ListBean> list = result.getList();
                // total is updated before the rows are added, so the next onLoadMore compares
                // against the newest count.
                total = result.getTotal();
                if (adapter == null)
                    initAdapter();

                // Page 1 replaces all rows and re-enables refresh. Later pages append.
                if (pageNumber == 1) {
                    adapter.setDataList(list);
                    mRefreshLayout.setEnabled(true);
                } else {
                    adapter.addAll(list);
                }

                // The empty state is judged from the adapter after the update. It therefore
                // reflects the whole list, not just the page just received.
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
                // Rolling back a later page means the next scroll requests the same page again. A
                // page-1 failure only re-enables the refresh gesture.
                if (pageNumber > 1)
                    pageNumber--;
                else
                    mRefreshLayout.setEnabled(true);
            }
        });
    }
}

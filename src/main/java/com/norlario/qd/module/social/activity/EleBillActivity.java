/*
 * Shows a paged list of card bills fetched through SocialModuleNew.getQrCodeBill, with
 * pull-to-refresh and load-on-scroll. initView wraps an EleBillAdapter over resultBeanList in a
 * LoadMoreWrapper, and initData requests page 1 behind a loading dialog. initListener wires taps
 * to the detail screen, refresh to page 1, and scrolling to the next page. Every response, good or
 * bad, closes the dialog, ends the footer and refresh spinners, and calls initStatus to choose
 * between the list and the empty view. Page 1 replaces the rows and later pages append to them.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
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
import com.norlario.qd.module.social.adapter.EleBillAdapter;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.BillBean;

import java.util.ArrayList;
import java.util.List;

public class EleBillActivity extends BaseActivity {

    @BindView(R2.id.rc_bill)
    RecyclerView rc_bill;

    private EleBillAdapter eleBillAdapter;

    /**
     * This list is handed to EleBillAdapter. The activity changes only this list and then notifies
     * loadMoreWrapper, and item positions index straight into it.
     */
    private List<BillBean.ResultBean> resultBeanList = new ArrayList<>();

    @BindView(R2.id.data_empty_view)
    View data_empty_view;

    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * 1-based page of the last request that did not fail. It is reset to 1 on refresh.
     */
    private int currentPage = 1;

    /**
     * Holds totalrows from the last successful response, and load-more compares the list size
     * against it. It starts at 0, so a scroll to the end before any data arrives only shows the
     * no-more-data toast.
     */
    private int totalCount;

    TextView title;

    RelativeLayout back;

    private LoadMoreWrapper loadMoreWrapper;

    ImageView data_empty_img;

    TextView empty_text;


    public static void launch(Context context) {
        context.startActivity(new Intent(context, EleBillActivity.class));
    }


    @Override
    protected int initLayout() {
        return R.layout.social_activity_ele_bill_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = (TextView) findViewById(com.norlario.qd.core.R.id.title);
        title.setText("社保卡账单");
        back = findViewById(com.norlario.qd.core.R.id.back);

        empty_text = findViewById(com.norlario.qd.core.R.id.empty_text);
        data_empty_img = findViewById(com.norlario.qd.core.R.id.data_empty_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) data_empty_img.getLayoutParams();
        // The negative margin raises the empty-state image by 80dp, which SizeUtils converts to
        // pixels for the layout params.
        layoutParams.topMargin = SizeUtils.dp2px(-80);

        data_empty_img.setImageResource(com.norlario.qd.core.R.mipmap.search_empty_data);

        rc_bill.setLayoutManager(new LinearLayoutManager(this));
        eleBillAdapter = new EleBillAdapter(this, resultBeanList);
        loadMoreWrapper = new LoadMoreWrapper(eleBillAdapter);
        // The wrapper, not the bare adapter, is attached, so it drives the footer state and
        // receives the change notifications.
        rc_bill.setAdapter(loadMoreWrapper);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        LoadingDiaLogUtils.showLoadingDialog(this);
        // currentPage already starts at 1, so the first load and the counter agree.
        initNetData(1);
    }

    private void initNetData(final int pageNo) {
        SocialModuleNew.getInstance().getQrCodeBill(pageNo, new BaseHttpObserver<BaseResBean<BillBean>>() {
            @Override
            public void onSuccess(BaseResBean<BillBean> result) {
                LoadingDiaLogUtils.dismisDialog();
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                swipeRefresh.setRefreshing(false);
                // A null result still resets the spinners above, but it leaves the list and the
                // empty view untouched.
                if (result == null) {
                    return;
                }
                // Clearing only for page 1 makes a refresh replace the rows, while later pages
                // append to them.
                if (pageNo == 1) {
                    resultBeanList.clear();
                }
                totalCount = result.getResult().getTotalrows();
                resultBeanList.addAll(result.getResult().getResult());
                loadMoreWrapper.notifyDataSetChanged();
                initStatus();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                swipeRefresh.setRefreshing(false);
                // A failed page rolls the counter back so that the next scroll asks for the same
                // page again. For example, if page 3 fails the counter goes back to 2, and the
                // next load-more requests 3. The equality check skips responses for pages that are
                // no longer current, such as after a refresh has reset the counter to 1.
                if (pageNo > 1 && pageNo == currentPage) {
                    currentPage--;
                }
                if (errorCode == 200) {
                    empty_text.setText(R.string.social_pay_empty);
                } else {
                    empty_text.setText(R.string.social_pay_empty);
                }
                initStatus();
            }
        });
    }

    /**
     * The choice depends only on whether rows exist, so rows already loaded stay visible when a
     * later page fails.
     */
    private void initStatus() {
        if (resultBeanList.size() > 0) {
            rc_bill.setVisibility(View.VISIBLE);
            data_empty_view.setVisibility(View.GONE);
        } else {
            rc_bill.setVisibility(View.GONE);
            data_empty_view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created. The screen calls SocialModuleNew directly.
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        eleBillAdapter.setOnItemBillClickListener(new EleBillAdapter.OnItemBillClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(EleBillActivity.this, EleBillDetailActivity.class);
                // The tapped row is sent under the extra "billBean", which EleBillDetailActivity
                // reads back as a Serializable.
                intent.putExtra("billBean", resultBeanList.get(pos));
                startActivity(intent);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset happens before the request, so a later load-more continues from page
                // 2.
                currentPage = 1;
                initNetData(1);
            }
        });

        rc_bill.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, with totalCount 25 and 20 rows loaded, the footer switches to
                // LOADING and page currentPage+1 is requested. Once all 25 rows are in, only the
                // toast appears.
                if (resultBeanList.size() < totalCount) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                    currentPage++;
                    initNetData(currentPage);
                } else {
                    ToastUtils.showShortCenter(EleBillActivity.this, "没有更多数据了");
                }
            }
        });
    }
}

/*
 * Shows payment records for a type code passed in the launch intent, using one of three layouts: a
 * single account record for M0005, a single payment-base record for M0004, or a paged, refreshable
 * list for any other code. initView reads the code, picks the title and section, and builds the
 * list adapter only for list codes. initData checks the network and asks the presenter for page 1.
 * The presenter answers through insuranceInfo with records, through insuranceMonth with the month
 * count and total record count, and through showError on failure. initData and the listeners use
 * views bound in initView, so initView has to run first.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.norlario.qd.core.widget.LoadMoreWrapper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.adapter.PaymentDetailAdapter;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;
import com.norlario.qd.module.social.presenter.InsuranceInfoPresenter;
import com.norlario.qd.module.social.view.InsuranceInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own InsuranceInfoView, so presenter results arrive directly in the callback methods
 * below; the layout fields are null until initView binds them.
 */
public class PaymentDetailActivity extends BaseActivity<InsuranceInfoView, InsuranceInfoPresenter> implements InsuranceInfoView, View.OnClickListener {
    RelativeLayout back;
    TextView title;
    RecyclerView rc_payMent;
    SwipeRefreshLayout swipeRefresh;
    TextView tv_unitName;
    TextView tv_baseNum;
    TextView tv_healthNum;
    TextView tv_loseJobNum;
    TextView tv_accountType;
    TextView tv_accountBuildDate;
    TextView tv_accountNum;
    TextView tv_capital;
    TextView tv_interest;
    TextView tv_moneyYear;
    TextView tv_isStop;
    TextView tv_monthCount;
    TextView tv_year;
    LinearLayout ll_payBaseNum;
    LinearLayout ll_jobOldAccount;
    LinearLayout ll_payDetail;
    FrameLayout fl_rootView;
    LinearLayout ll_emptyView;
    LinearLayout ll_monthCount;
    TextView tv_errorText;
    private PaymentDetailAdapter paymentDetailAdapter;
    /**
     * Type code from the intent; if it is null or empty, no title is set, the section visibility
     * is left as the layout defines it, and no adapter is built.
     */
    private String type;
    public static final String INTENT_DATA_PAYMENT_TYPE = "payType";
    /**
     * Records shown by the list; this same instance is handed to the adapter, so it is cleared and
     * appended in place and never replaced.
     */
    private List<InsuranceInfoBean.ResultBean.ListBean> payMentBeanList = new ArrayList<>();
    /**
     * Page last requested; a value of 1 makes the next list response replace the records, and a
     * higher value makes it append.
     */
    private int currentPage = 1;
    /**
     * Total record count reported by insuranceMonth; it stays 0 until that callback, so load-more
     * reports no more data before then.
     */
    private int totalCount;
    /**
     * Adds the load-more footer around the adapter; it is only created in the list branch of
     * initView.
     */
    private LoadMoreWrapper loadMoreWrapper;

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        ll_payDetail = findViewById(R.id.ll_payDetail);
        ll_payBaseNum = findViewById(R.id.ll_payBaseNum);
        ll_jobOldAccount = findViewById(R.id.ll_jobOldAccount);
        rc_payMent = findViewById(R.id.rc_payMent);
        tv_unitName = findViewById(R.id.tv_unitName);
        tv_baseNum = findViewById(R.id.tv_baseNum);
        tv_healthNum = findViewById(R.id.tv_healthNum);
        tv_loseJobNum = findViewById(R.id.tv_loseJobNum);
        tv_accountType = findViewById(R.id.tv_accountType);
        tv_accountBuildDate = findViewById(R.id.tv_accountBuildDate);
        tv_accountNum = findViewById(R.id.tv_accountNum);
        tv_capital = findViewById(R.id.tv_capital);
        tv_interest = findViewById(R.id.tv_interest);
        tv_moneyYear = findViewById(R.id.tv_moneyYear);
        tv_isStop = findViewById(R.id.tv_isStop);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tv_monthCount = findViewById(R.id.tv_monthCount);
        tv_year = findViewById(R.id.tv_year);
        fl_rootView = findViewById(R.id.fl_rootView);
        ll_emptyView = findViewById(R.id.ll_emptyView);
        ll_monthCount = findViewById(R.id.ll_monthCount);
        tv_errorText = findViewById(R.id.tv_errorText);
        // A missing intent or extra leaves type null, which skips all title and layout setup
        // below.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra(INTENT_DATA_PAYMENT_TYPE);
        }
        // Title and section choice use the same codes; an unknown non-empty code gets no title but
        // still falls into the list layout.
        if (!TextUtils.isEmpty(type)) {
            if ("M0005".equals(type)) {
                title.setText("在职养老账户信息");
            } else if ("M0004".equals(type)) {
                title.setText("本年度缴费信息查询");
            } else if ("M0007".equals(type)) {
                title.setText("失业缴费信息");
            } else if ("M0003".equals(type)) {
                title.setText("医疗缴费信息");
            } else if ("M0002".equals(type)) {
                title.setText("养老缴费信息");
            }
            if ("M0005".equals(type)) {
                ll_payDetail.setVisibility(View.GONE);
                ll_payBaseNum.setVisibility(View.GONE);
                ll_jobOldAccount.setVisibility(View.VISIBLE);
            } else if ("M0004".equals(type)) {
                ll_payDetail.setVisibility(View.GONE);
                ll_payBaseNum.setVisibility(View.VISIBLE);
                ll_jobOldAccount.setVisibility(View.GONE);
            } else {
                ll_payDetail.setVisibility(View.VISIBLE);
                ll_payBaseNum.setVisibility(View.GONE);
                ll_jobOldAccount.setVisibility(View.GONE);
                // Only list codes get a layout manager and adapter; for M0005 and M0004 the
                // RecyclerView has neither and loadMoreWrapper stays null.
                rc_payMent.setLayoutManager(new LinearLayoutManager(this));
                paymentDetailAdapter = new PaymentDetailAdapter(this, payMentBeanList, type);
                loadMoreWrapper = new LoadMoreWrapper(paymentDetailAdapter);
                rc_payMent.setAdapter(loadMoreWrapper);
            }
        }
    }

    /**
     * Puts the type code under INTENT_DATA_PAYMENT_TYPE, the key that initView reads back.
     */
    public static void launch(Context context, String payType) {
        Intent intent = new Intent(context, PaymentDetailActivity.class);
        intent.putExtra(INTENT_DATA_PAYMENT_TYPE, payType);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_payment_detail_layout;
    }

    @Override
    protected InsuranceInfoPresenter createPresenter() {
        // The activity passes itself both as the context and as the view that receives the
        // results.
        return new InsuranceInfoPresenter(this, this);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
        // Offline, the request is skipped and the error panel replaces the content; online, the
        // loading dialog stays up until hideProgressDialog closes it.
        if (!NetworkUtils.isNetAvailable(this)) {
            ToastUtils.showShortCenter(this, "似乎已断开与互联网的连接");
            fl_rootView.setVisibility(View.GONE);
            ll_emptyView.setVisibility(View.VISIBLE);
            tv_errorText.setText("出错了,请稍后再试");
        } else {
            LoadingDiaLogUtils.showLoadingDialog(this);
            // The first request always asks for page 1; insuranceInfo routes the response by type.
            mPresenter.getInsuranceInfo(1, type);
            fl_rootView.setVisibility(View.VISIBLE);
            ll_emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        rc_payMent.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalCount 25 and 10 records per page, scrolling loads page 2,
                // then page 3, and once 25 are held the toast shows instead. The footer is set to
                // loading here and reset in insuranceInfo.
                if (payMentBeanList.size() < totalCount) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                    // currentPage is raised before the request so that insuranceInfo sees a value
                    // above 1 and appends instead of replacing.
                    currentPage++;
                    mPresenter.getInsuranceInfo(currentPage, type);
                } else {
                    ToastUtils.showShortCenter(PaymentDetailActivity.this, "没有更多数据了");
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline handling mirrors initData but also stops the refresh spinner, since no
                // callback will arrive to stop it.
                if (!NetworkUtils.isNetAvailable(PaymentDetailActivity.this)) {
                    ToastUtils.showShortCenter(PaymentDetailActivity.this, "似乎已断开与互联网的连接");
                    swipeRefresh.setRefreshing(false);
                    fl_rootView.setVisibility(View.GONE);
                    ll_emptyView.setVisibility(View.VISIBLE);
                    tv_errorText.setText("出错了,请稍后再试");
                    return;
                }
                // Resetting to page 1 makes the next insuranceInfo replace the list; the spinner
                // is stopped there or in showError.
                currentPage = 1;
                mPresenter.getInsuranceInfo(currentPage, type);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.title_header);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
        // Closes the loading dialog opened in initData.
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortCenter(this, msg);
        }
        swipeRefresh.setRefreshing(false);
        fl_rootView.setVisibility(View.GONE);
        ll_emptyView.setVisibility(View.VISIBLE);
        tv_errorText.setText("出错了,请稍后再试");
    }

    @Override
    public void insuranceInfo(List<InsuranceInfoBean.ResultBean.ListBean> payMentBeanList) {
        // Responses to both the first load and a pull-to-refresh arrive here, so the spinner is
        // stopped before any branch runs.
        swipeRefresh.setRefreshing(false);
        // M0005 and M0004 render only the first record into fixed fields, with amounts suffixed by
        // 元; a null or empty list shows the no-data panel instead.
        if ("M0005".equals(type)) {
            if (payMentBeanList == null || payMentBeanList.isEmpty()) {
                fl_rootView.setVisibility(View.GONE);
                ll_emptyView.setVisibility(View.VISIBLE);
                tv_errorText.setText("暂无数据～");
                return;
            }
            fl_rootView.setVisibility(View.VISIBLE);
            ll_emptyView.setVisibility(View.GONE);
            InsuranceInfoBean.ResultBean.ListBean listBean = payMentBeanList.get(0);
            tv_year.setText("年度:" + listBean.getData01());
            tv_accountType.setText(listBean.getData02());
            tv_accountBuildDate.setText(listBean.getData03());
            tv_accountNum.setText(listBean.getData06());
            tv_capital.setText(listBean.getData04() + "元");
            tv_interest.setText(listBean.getData05() + "元");
            tv_moneyYear.setText(listBean.getData07() + "元");
            tv_isStop.setText(listBean.getData08());
        } else if ("M0004".equals(type)) {
            if (payMentBeanList == null || payMentBeanList.isEmpty()) {
                fl_rootView.setVisibility(View.GONE);
                ll_emptyView.setVisibility(View.VISIBLE);
                tv_errorText.setText("暂无数据～");
                return;
            }
            fl_rootView.setVisibility(View.VISIBLE);
            ll_emptyView.setVisibility(View.GONE);
            InsuranceInfoBean.ResultBean.ListBean listBean = payMentBeanList.get(0);
            tv_unitName.setText(listBean.getData04());
            tv_baseNum.setText(listBean.getData07() + "元");
            tv_healthNum.setText(listBean.getData09() + "元");
            tv_loseJobNum.setText(listBean.getData11() + "元");
        } else {
            // For pages after the first, the load-more footer is set back to complete; the spinner
            // was already stopped above.
            if (currentPage == 1) {
                swipeRefresh.setRefreshing(false);
            } else {
                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
            }
            // A null list leaves the records and the panels as they were.
            if (payMentBeanList == null) {
                return;
            }
            // Page 1 replaces the records and later pages append; for example, after a refresh the
            // 20 records held are cleared before the 10 new ones are added.
            if (currentPage == 1) {
                this.payMentBeanList.clear();
            }
            this.payMentBeanList.addAll(payMentBeanList);
            loadMoreWrapper.notifyDataSetChanged();
            // The check runs on the accumulated list, so an empty later page keeps earlier records
            // visible; the month-count row is shown only while records exist.
            if (this.payMentBeanList.size() > 0) {
                fl_rootView.setVisibility(View.VISIBLE);
                ll_monthCount.setVisibility(View.VISIBLE);
                ll_emptyView.setVisibility(View.GONE);
            } else {
                fl_rootView.setVisibility(View.GONE);
                ll_monthCount.setVisibility(View.GONE);
                ll_emptyView.setVisibility(View.VISIBLE);
                tv_errorText.setText("暂无数据～");
            }
        }
    }

    @Override
    public void insuranceMonth(String monthCount, int totalCount) {
        tv_monthCount.setText("累计缴费月数: " + monthCount);
        this.totalCount = totalCount;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}

/*
 * Shows the bus lines that pass one station in a vertical pull-to-refresh list, and opens one of
 * three detail screens when a line is tapped. initData reads the station name, the scode and two
 * reminder flags from the intent extras, sets the title and starts the first request; each swipe
 * sends the same request again. On success, the first result entry supplies the line list and the
 * server time, which go to the adapter and are kept in mBuslist so that the click handler can find
 * the tapped row by its position. Swipe refresh is turned off while a request is running and
 * turned back on in the success and failure callbacks.
 */
package com.galdedex.ssgjcx.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjStationDetailListAdapter;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjSearchModel;
import com.galdedex.ssgjcx.model.SsgjStationDetailModel;
import com.galdedex.ssgjcx.model.SsgjStationDetailRequest;
import com.galdedex.ssgjcx.util.SsgjDataUtils;

import java.util.List;

/**
 * 实时公交——站点详情
 */
@Route(path = "/bus/SsgjStationDetailActivity")
public class SsgjStationDetailActivity extends BaseActivity {

    /**
     * Both views are bound in initView.
     */
    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRvStationDetail;

    private SsgjStationDetailListAdapter adaper;
    private String mScode;
    private String mSname;

    /**
     * isFromRemind chooses between the reminder flow and plain real-time lookup, and
     * isRemindAboard then chooses between boarding and alighting reminders.
     */
    private boolean isFromRemind = false;
    private boolean isRemindAboard = true;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_station_detail;
    }

    @Override
    protected void initView() {
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRvStationDetail = (RecyclerView) findViewById(R.id.rv_station_detail);
        // A vertical list that is not reversed, so the first line in the list shows at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvStationDetail.setLayoutManager(linearLayoutManager);
        // The adapter and its click listener are set up before any data arrives, and mBuslist
        // stays null until the first successful response.
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        mSname = bundle.getString("actionBarTitle");
        mScode = bundle.getString("scode");
        // When the extras are missing, the defaults (false, true) send a tap to the plain route
        // detail screen.
        isFromRemind = bundle.getBoolean("isFromRemind", false);
        isRemindAboard = bundle.getBoolean("isRemindAboard", true);
        setTitle(mSname);
        getNearLineStations();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once, and the waiting dialog shown by
            // getNearLineStations takes its place.
            mRefreshLayout.setRefreshing(false);
            //refresh 时 防止 下拉刷新
            mRefreshLayout.setEnabled(false);
            // Swipe refresh stays off until one of the callbacks turns it back on, so only one
            // refresh runs at a time.
            getNearLineStations();
        });
    }

    /**
     * 获取站点经过的 路
     **/
    private void getNearLineStations() {
        showWaitingDialog();
        SsgjStationDetailRequest ssgjStationDetailRequest = new SsgjStationDetailRequest();
        // User id, access token and app info are attached to every station query.
        ssgjStationDetailRequest.setUserId(UserDBHelper.getInstance().getUserId());
        ssgjStationDetailRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        ssgjStationDetailRequest.setAppInfo(new AppInfo());

        // The station is identified by the scode and name taken from the extras.
        ssgjStationDetailRequest.setScode(mScode);
        ssgjStationDetailRequest.setSname(mSname);

        SsgjModule
                .getInstance()
                .getNearLineStationsListByPage(ssgjStationDetailRequest, new BaseHttpObserver<BaseResBean<List<SsgjStationDetailModel>>>() {
                    @Override
                    public void onSuccess(BaseResBean<List<SsgjStationDetailModel>> listBaseResBean) {
                        //获取第一个子list
                        SsgjStationDetailModel model = listBaseResBean.getResult().get(0);
                        // Only the first entry of the result is used; its bus list and server time
                        // drive the display.
                        List<SsgjStationDetailModel.BusListBean> busList = model.getBusList();
                        // A null or empty list leaves the rows on screen and mBuslist unchanged,
                        // so a refresh that returns no lines keeps the old list.
                        if (busList != null && busList.size() > 0) {
                            mBuslist = busList;
                            if (adaper == null) {
                                initAdapter();
                            }
                            // The server time is given to the adapter before the new rows.
                            adaper.setModelServertime(model.getServertime());
                            adaper.setDataList(mBuslist);
                        }
                        mRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Swipe refresh is turned back on before the server message is shown.
                        mRefreshLayout.setEnabled(true);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void initAdapter() {
        adaper = new SsgjStationDetailListAdapter(this);
        mRvStationDetail.setAdapter(adaper);
        // The position indexes mBuslist, the same list that was given to the adapter, so each row
        // maps to its own line.
        adaper.setRouteClickListener(position -> {
            SsgjStationDetailModel.BusListBean busListBean = mBuslist.get(position);
            Bundle bundle = new Bundle();
            SsgjSearchModel.LineListBean accessible = new SsgjSearchModel.LineListBean(busListBean.getLid(), busListBean.getLname());
            // The tapped line is saved to search history before every branch below.
            SsgjDataUtils.saveSearchHistory(accessible);
            if (isFromRemind) {
                // Every branch passes lid, sname and sid (set to mScode); only the title and the
                // target screen differ.
                if (isRemindAboard) {
                    //上车提醒
                    bundle.putString("actionBarTitle", getString(R.string.ssgj_remind_aboard_add));
                    bundle.putString("lid", busListBean.getLid());
                    bundle.putString("sname", mSname);
                    bundle.putString("sid", mScode);
                    startActivity(SsgjAboardAddActiivity.class, bundle);
                } else {
                    //下车提醒
                    bundle.putString("actionBarTitle", busListBean.getLname());
                    bundle.putString("lid", busListBean.getLid());
                    bundle.putString("sname", mSname);
                    bundle.putString("sid", mScode);
                    startActivity(SsgjRemindRouteDetailActivity.class, bundle);
                }

            } else {
                // The analytics event is sent only on the plain real-time path.
                UMEventUtil.onEventObject(this, "1008013", "实时公交");
                //实时公交
                bundle.putString("actionBarTitle", busListBean.getLname());
                bundle.putString("lid", busListBean.getLid());
                bundle.putString("sname", mSname);
                bundle.putString("sid", mScode);
                startActivity(SsgjRouteDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Assigned only in the success callback and read by the click listener.
     */
    private List<SsgjStationDetailModel.BusListBean> mBuslist;

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}

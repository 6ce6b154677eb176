/*
 * Search screen for lines, stations and destinations, plus a tappable history of previously chosen
 * lines. Pressing the keyboard's search action clears the three result containers and calls
 * appSearch. When the request succeeds, the three shared lists are replaced and updateData renders
 * at most three rows per card through addView. The "more" links send the whole list, as JSON, to a
 * list screen. The two remind flags from the launching intent decide which screen a chosen line
 * opens; the same choice is made for history items and result rows.
 */
package com.galdedex.ssgjcx.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.google.gson.Gson;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjSearchModel;
import com.galdedex.ssgjcx.model.SsgjSearchModel.AddressListBean;
import com.galdedex.ssgjcx.model.SsgjSearchModel.LineListBean;
import com.galdedex.ssgjcx.model.SsgjSearchModel.SiteListBean;
import com.galdedex.ssgjcx.model.SsgjSearchRequest;
import com.galdedex.ssgjcx.util.SsgjDataUtils;
import com.galdedex.ssgjcx.util.SsgjHintUtils;
import com.galdedex.ssgjcx.widget.FlowLayout;
import com.galdedex.ssgjcx.widget.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */

public class SsgjSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 搜索结果条目类型
     */
    private interface SearchMode {
        /**
         * Selects the icon, the text source and the click branch in addView; only ROUTE and
         * STATION have a branch in the click listener.
         */
        int ROUTE = 0;
        int STATION = 1;
        int DESTINATION = 2;
    }

    AppCompatEditText mEtSearch;
    AppCompatTextView mTvCancel;
    LinearLayoutCompat mLlHint;
    CardView mCardRoute;
    LinearLayoutCompat mLlRoute;
    AppCompatTextView mTvMoreRoute;
    CardView mCardStation;
    LinearLayoutCompat mLlStation;
    AppCompatTextView mTvMoreStation;
    CardView mCardDestination;
    LinearLayoutCompat mLlDestination;
    AppCompatTextView mTvMoreDestination;
    LinearLayoutCompat mLlSearch;
    AppCompatTextView mTvNoHistory;
    AppCompatImageView mIvDelete;
    FlowLayout mFlHistory;
    /**
     * Starts empty, so a "more" tap before any search sends "[]", and onFailure can clear the
     * list. appSearch replaces these lists with the server's own lists, which is why later code
     * checks them for null.
     */
    private List<AddressListBean> mAddressList = new ArrayList<>();
    private List<LineListBean> mLineList = new ArrayList<>();
    private List<SiteListBean> mSiteList = new ArrayList<>();
    /**
     * Reloaded from SsgjDataUtils on every initSearchHistory call; it is also the data list of the
     * flow-layout adapter.
     */
    private List<LineListBean> searchHistory;
    private String latitude;
    private String longitude;
    /**
     * Both defaults match the getBoolean defaults in initData, and both flags are forwarded
     * unchanged to the route and station screens.
     */
    private boolean isFromRemind = false;
    private boolean isRemindAboard = true;
    private String mUserId;
    /**
     * Set once in initData and passed as the operation tag to every SsgjHintUtils.saveHint call
     * here.
     */
    private String mOperation;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(false);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_search;
    }

    @Override
    protected void initView() {
        mLlSearch = findViewById(R.id.ll_search);
        mEtSearch = findViewById(R.id.et_search);
        mTvCancel = findViewById(R.id.tv_cancel);
        mLlHint = findViewById(R.id.ll_hint);
        mCardRoute = findViewById(R.id.card_route);
        mLlRoute = findViewById(R.id.ll_route);
        mTvMoreRoute = findViewById(R.id.tv_more_route);
        mCardStation = findViewById(R.id.card_station);
        mLlStation = findViewById(R.id.ll_station);
        mTvMoreStation = findViewById(R.id.tv_more_station);
        mCardDestination = findViewById(R.id.card_destination);
        mLlDestination = findViewById(R.id.ll_destination);
        mTvMoreDestination = findViewById(R.id.tv_more_destination);
        mTvNoHistory = findViewById(R.id.tv_noHistory);
        mIvDelete = findViewById(R.id.iv_delete);
        mFlHistory = findViewById(R.id.fl_history);
        setStatusBarMarginTop(R.id.ll_search);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras, because getExtras() is used without a null
        // check. Latitude and longitude stay strings and are only forwarded to analytics and other
        // screens.
        mUserId = UserDBHelper.getInstance().getUserId();
        mOperation = "搜索";
        Bundle extras = getIntent().getExtras();
        latitude = extras.getString("lat");
        longitude = extras.getString("lon");
        isFromRemind = extras.getBoolean("isFromRemind", false);
        isRemindAboard = extras.getBoolean("isRemindAboard", true);
    }

    @Override
    protected void onResume() {
        // History is rebuilt on every resume, so lines saved by taps on this screen or on later
        // screens show up on return.
        super.onResume();
        //历史记录数据初始化
        initSearchHistory();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Returning false lets the editor's default action handling continue. The containers are
        // emptied first because neither updateData nor addView removes old rows, so a second
        // search would otherwise stack new rows onto the old ones.
        mEtSearch.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("搜索内容-%s", mEtSearch.getText().toString()));
                mLlRoute.removeAllViews();
                mLlStation.removeAllViews();
                mLlDestination.removeAllViews();
                appSearch();
                hideKeyboard();
            }
            return false;
        });
        mTvCancel.setOnClickListener(this);
        mTvMoreRoute.setOnClickListener(this);
        mTvMoreStation.setOnClickListener(this);
        mTvMoreDestination.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast on the same view id are dropped, so a double tap cannot open two
        // screens.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            //取消
            finish();
        } else if (i == R.id.tv_more_route) {
            //线路 更多
            Bundle bundle = new Bundle();
            // The full mLineList is serialized, not just the three rows shown, so the route list
            // screen receives every result along with the location and remind flags.
            bundle.putString("routes", new Gson().toJson(mLineList));
            bundle.putString("lat", latitude);
            bundle.putString("lon", longitude);
            bundle.putBoolean("isFromRemind", isFromRemind);
            bundle.putBoolean("isRemindAboard", isRemindAboard);
            startActivity(SsgjRouteActivity.class, bundle);
        } else if (i == R.id.tv_more_station) {
            //站点 更多
            Bundle bundle = new Bundle();
            bundle.putString("lat", latitude);
            bundle.putString("lon", longitude);
            bundle.putString("stations", new Gson().toJson(mSiteList));
            bundle.putBoolean("isFromRemind", isFromRemind);
            bundle.putBoolean("isRemindAboard", isRemindAboard);
            startActivity(SsgjStationActivity.class, bundle);
        } else if (i == R.id.tv_more_destination) {
            //目的地 更多
            Bundle bundle = new Bundle();
            // The destination list screen receives only the list, with no location or remind
            // flags.
            bundle.putString("destinations", new Gson().toJson(mAddressList));
            startActivity(SsgjDestinationActivity.class, bundle);
        } else if (i == R.id.iv_delete) {
            //删除
            SsgjDataUtils.clearSearchHistory();
            initSearchHistory();
        }

    }

    private void initSearchHistory() {
        searchHistory = SsgjDataUtils.getSearchHistory();
        // The result of getSearchHistory is used without a null check; with zero entries only the
        // "no history" text is shown.
        if (searchHistory.size() > 0) {
            mFlHistory.setVisibility(View.VISIBLE);
            mTvNoHistory.setVisibility(View.GONE);
        } else {
            mFlHistory.setVisibility(View.GONE);
            mTvNoHistory.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on each call, so it always wraps the list just loaded.
        FlowLayoutAdapter adapter = new FlowLayoutAdapter<LineListBean>(searchHistory) {
            @Override
            public void onItemClick(int position, LineListBean t) {
                Bundle bundle = new Bundle();
                // The tapped line is saved to history again before the screen changes.
                SsgjDataUtils.saveSearchHistory(t);
                // Three targets: from a boarding reminder, the add screen; from another reminder,
                // the reminder route detail titled with the line name; otherwise, the normal route
                // detail. For example, isFromRemind true with isRemindAboard false opens
                // SsgjRemindRouteDetailActivity. The station name and id are sent empty because no
                // station has been chosen.
                if (isFromRemind) {
                    if (isRemindAboard) {
                        //上车提醒 线路(添加)
                        bundle.putString("actionBarTitle", getString(R.string.ssgj_remind_aboard_add));
                        bundle.putString("lid", t.getLid());
                        bundle.putString("sname", "");
                        bundle.putString("sid", "");
                        startActivity(SsgjAboardAddActiivity.class, bundle);
                    } else {
                        //下车提醒 我的提醒
                        bundle.putString("actionBarTitle", t.getLname());
                        bundle.putString("lid", t.getLid());
                        bundle.putString("sname", "");
                        bundle.putString("sid", "");
                        startActivity(SsgjRemindRouteDetailActivity.class, bundle);
                    }

                } else {
                    //非提醒 线路
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("选择线路-%s", t.getLname()));
                    Map<String, Object> lineMap = new HashMap<>();
                    lineMap.put("moduleName", "实时公交");
                    lineMap.put("lineid", t.getLid());
                    lineMap.put("longitude", longitude);
                    lineMap.put("latitude", latitude);
                    // The line id and location go out as an analytics event; the same event id is
                    // used when a station is chosen.
                    UMEventUtil.onEventObject(SsgjSearchActivity.this, "1008001", lineMap);
                    bundle.putString("actionBarTitle", t.getLname());
                    bundle.putString("lid", t.getLid());
                    bundle.putString("sname", "");
                    bundle.putString("sid", "");
                    startActivity(SsgjRouteDetailActivity.class, bundle);
                }
            }

            @Override
            public void bindDataToView(ViewHolder holder, int position, LineListBean t) {
                holder.setText(R.id.tv, t.getLname());
            }

            @Override
            public int getItemLayoutID(int position, LineListBean t) {
                return R.layout.ssgj_item_search_history;
            }
        };
        mFlHistory.setAdapter(adapter);
    }

    private void updateData() {
        // Each card follows the same rule. A null or empty list hides the card. Otherwise the loop
        // stops after index 2, so at most three rows are added, and "more" shows only when the
        // list has more than three items. For example, 5 lines give three rows with "more" shown;
        // exactly 3 lines give three rows with "more" hidden.
        if (mLineList == null || mLineList.size() == 0) {
            mCardRoute.setVisibility(View.GONE);
        } else {
            mTvMoreRoute.setVisibility(mLineList.size() > 3 ? View.VISIBLE : View.GONE);
            mCardRoute.setVisibility(View.VISIBLE);
            for (int i = 0; i < mLineList.size(); i++) {
                addView(mLlRoute, i, SearchMode.ROUTE);
                if (i == 2) {
                    break;
                }
            }
        }

        if (mSiteList == null || mSiteList.size() == 0) {
            mCardStation.setVisibility(View.GONE);
        } else {
            mTvMoreStation.setVisibility(mSiteList.size() > 3 ? View.VISIBLE : View.GONE);
            mCardStation.setVisibility(View.VISIBLE);
            for (int i = 0; i < mSiteList.size(); i++) {
                addView(mLlStation, i, SearchMode.STATION);
                if (i == 2) {
                    break;
                }
            }
        }

        if (mAddressList == null || mAddressList.size() == 0) {
            mCardDestination.setVisibility(View.GONE);
        } else {
            mTvMoreDestination.setVisibility(mAddressList.size() > 3 ? View.VISIBLE : View.GONE);
            mCardDestination.setVisibility(View.VISIBLE);
            for (int i = 0; i < mAddressList.size(); i++) {
                addView(mLlDestination, i, SearchMode.DESTINATION);
                if (i == 2) {
                    break;
                }
            }
        }

        // The hint shows only when all three cards are hidden, which covers an empty result and a
        // failed request.
        mLlHint.setVisibility(mCardRoute.getVisibility() == View.GONE &&
                mCardStation.getVisibility() == View.GONE &&
                mCardDestination.getVisibility() == View.GONE ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Builds one result row for the given mode and index and inserts it at index i in the
     * container. Rows arrive in order 0 to 2 into a container emptied just before, so i is always
     * a valid position. Inflating with no parent means the row's root layout attributes are not
     * applied as layout params.
     */
    private void addView(LinearLayoutCompat floor, int i, int mode) {
        View view = LayoutInflater.from(this).inflate(R.layout.ssgj_item_search, null, false);
        AppCompatImageView iv = view.findViewById(R.id.iv_icon);
        AppCompatTextView tv = view.findViewById(R.id.tv_description);
        LinearLayoutCompat llItem = view.findViewById(R.id.ll_item);

        switch (mode) {
            case SearchMode.ROUTE:
                iv.setImageResource(R.drawable.ssgj_search_car_blue);
                tv.setText(SsgjDataUtils.checkLname(mLineList.get(i).getLname()));
                break;
            case SearchMode.STATION:
                iv.setImageResource(R.drawable.ssgj_search_station_blue);
                tv.setText(mSiteList.get(i).getSname());
                break;
            case SearchMode.DESTINATION:
                iv.setImageResource(R.drawable.ssgj_search_destination_blue);
                tv.setText(mAddressList.get(i).getAddress());
                break;
        }

        // The listener keeps i and mode, and reads the current list by index when tapped rather
        // than holding the bean itself.
        llItem.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                Bundle bundle = new Bundle();
                switch (mode) {
                    case SearchMode.ROUTE:
                        // Saving here is how chosen lines reach the history shown by
                        // initSearchHistory.
                        SsgjDataUtils.saveSearchHistory(mLineList.get(i));
                        if (isFromRemind) {
                            if (isRemindAboard) {
                                //上车提醒 线路(添加)
                                bundle.putString("actionBarTitle", getString(R.string.ssgj_remind_aboard_add));
                                bundle.putString("lid", mLineList.get(i).getLid());
                                bundle.putString("sname", "");
                                bundle.putString("sid", "");
                                startActivity(SsgjAboardAddActiivity.class, bundle);
                            } else {
                                //下车提醒 我的提醒
                                bundle.putString("actionBarTitle", mLineList.get(i).getLname());
                                bundle.putString("lid", mLineList.get(i).getLid());
                                bundle.putString("sname", "");
                                bundle.putString("sid", "");
                                startActivity(SsgjRemindRouteDetailActivity.class, bundle);
                            }

                        } else {
                            //非提醒 线路
                            SsgjHintUtils.saveHint(mUserId, mOperation, String.format("选择线路-%s", mLineList.get(i).getLname()));
                            Map<String, Object> lineMap = new HashMap<>();
                            lineMap.put("moduleName", "实时公交");
                            lineMap.put("lineid", mLineList.get(i).getLid());
                            lineMap.put("longitude", longitude);
                            lineMap.put("latitude", latitude);
                            UMEventUtil.onEventObject(this, "1008001", lineMap);
                            bundle.putString("actionBarTitle", mLineList.get(i).getLname());
                            bundle.putString("lid", mLineList.get(i).getLid());
                            bundle.putString("sname", "");
                            bundle.putString("sid", "");
                            startActivity(SsgjRouteDetailActivity.class, bundle);
                        }
                        break;
                    case SearchMode.STATION:
                        // Station taps record a hint and an analytics event, then open the station
                        // detail by scode with both remind flags, whatever those flags are set to.
                        SsgjHintUtils.saveHint(mUserId, mOperation, String.format("选择站点-%s", mSiteList.get(i).getSname()));
                        Map<String, Object> stationMap = new HashMap<>();
                        stationMap.put("moduleName", "实时公交");
                        stationMap.put("stationid", mSiteList.get(i).getScode());
                        stationMap.put("longitude", longitude);
                        stationMap.put("latitude", latitude);
                        UMEventUtil.onEventObject(this, "1008001", stationMap);
                        bundle.putString("actionBarTitle", mSiteList.get(i).getSname());
                        bundle.putString("scode", mSiteList.get(i).getScode());
                        bundle.putBoolean("isFromRemind", isFromRemind);
                        bundle.putBoolean("isRemindAboard", isRemindAboard);
                        startActivity(SsgjStationDetailActivity.class, bundle);
                        break;
                }
            }
        });
        floor.addView(view, i);

    }

    public void appSearch() {
        // The keyword is sent exactly as typed, including an empty string. The user id and access
        // token are read from UserDBHelper again for each request.
        showWaitingDialog();
        SsgjSearchRequest request = new SsgjSearchRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setKeyword(mEtSearch.getText().toString());
        SsgjModule.getInstance().appSearch(request, new BaseHttpObserver<BaseResBean<SsgjSearchModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjSearchModel> baseResBean) {
                SsgjSearchModel model = baseResBean.getResult();
                // The model's lists replace the fields directly, and updateData then rebuilds the
                // cards from them.
                mAddressList = model.getAddressList();
                mLineList = model.getLineList();
                mSiteList = model.getSiteList();
                updateData();
            }

            @Override
            public void onFailure(int i, String s) {
                // The null checks cover lists set to null by an earlier success. Clearing them
                // makes updateData hide every card and show the hint, and the server message then
                // appears as a toast.
                if (mAddressList != null) mAddressList.clear();
                if (mLineList != null) mLineList.clear();
                if (mSiteList != null) mSiteList.clear();
                updateData();
                ToastUtils.showShort(s);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so it returns null to the base class.
        return null;
    }


}

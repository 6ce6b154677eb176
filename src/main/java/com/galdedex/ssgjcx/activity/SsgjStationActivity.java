/*
 * Shows every station from a search, passed in as a JSON string, in a vertical list. initView
 * creates the RecyclerView and its adapter. initData then parses the "stations" extra and hands
 * the list to that adapter, so initView has to run first or setDataList has no adapter to use. A
 * tap records a hint and an analytics event, then opens the station detail with the location and
 * remind flags the search screen passed in.
 */
package com.galdedex.ssgjcx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.UMEventUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjStationListAdapter;
import com.galdedex.ssgjcx.model.SsgjSearchModel.SiteListBean;
import com.galdedex.ssgjcx.util.SsgjHintUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展示所有站点
 */

public class SsgjStationActivity extends BaseActivity {

    /**
     * Replaced in initData by the parsed list. The same list is given to the adapter, so a click
     * position indexes the same item this list holds.
     */
    private List<SiteListBean> mStationModels = new ArrayList<>();

    private SsgjStationListAdapter adaper;
    RecyclerView mRvStation;
    private String latitude;
    private String longitude;
    private boolean isFromRemind = false;
    private boolean isRemindAboard = true;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_station;
    }

    @Override
    protected void initView() {
        mRvStation = (RecyclerView) findViewById(R.id.rv_station);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvStation.setLayoutManager(layoutManager);
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(getString(R.string.ssgj_station));
        Bundle extras = getIntent().getExtras();
        // A TypeToken keeps the generic element type, so Gson builds SiteListBean objects instead
        // of plain maps.
        mStationModels = new Gson().fromJson(extras.getString("stations"), new TypeToken<List<SiteListBean>>() {
        }.getType());
        adaper.setDataList(mStationModels);
        latitude = extras.getString("lat");
        longitude = extras.getString("lon");
        isFromRemind = extras.getBoolean("isFromRemind", false);
        isRemindAboard = extras.getBoolean("isRemindAboard", true);
    }

    private void initAdapter() {
        adaper = new SsgjStationListAdapter(this);
        mRvStation.setAdapter(adaper);
        adaper.setOnItemClickListener(position -> {
            SiteListBean bean = mStationModels.get(position);
            // Uses the same "搜索" operation tag and "选择站点" hint format as the search screen, so
            // both entry points log the same way.
            SsgjHintUtils.saveHint(UserDBHelper.getInstance().getUserId(), "搜索", String.format("选择站点-%s", bean.getSname()));
            Map<String, Object> stationMap = new HashMap<>();
            stationMap.put("moduleName", "实时公交");
            stationMap.put("stationid", bean.getScode());
            stationMap.put("longitude", longitude);
            stationMap.put("latitude", latitude);
            UMEventUtil.onEventObject(this, "1008001", stationMap);
            // Sends the same extras as the search screen's station tap, built here into an
            // explicit Intent.
            Intent intent = new Intent(this, SsgjStationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("actionBarTitle", bean.getSname());
            bundle.putString("scode", bean.getScode());
            bundle.putBoolean("isFromRemind", isFromRemind);
            bundle.putBoolean("isRemindAboard", isRemindAboard);
            intent.putExtras(bundle);
            startActivity(intent);
        });

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}

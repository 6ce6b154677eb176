/*
 * Lists the bus lines passed in as a JSON string under "routes" and, when one is tapped, saves it
 * to search history and opens a screen for that line. The two intent flags pick the target:
 * without isFromRemind it records a hint and an analytics event and opens SsgjRouteDetailActivity;
 * with isFromRemind it opens SsgjAboardAddActiivity if isRemindAboard is set, otherwise
 * SsgjRemindRouteDetailActivity. Every target gets the line's lid and its title, with empty sname
 * and sid.
 */
package com.galdedex.ssgjcx.activity;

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
import com.galdedex.ssgjcx.adapter.SsgjRouteListAdapter;
import com.galdedex.ssgjcx.model.SsgjSearchModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;
import com.galdedex.ssgjcx.util.SsgjHintUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsgjRouteActivity extends BaseActivity {

    RecyclerView mRvRoute;

    private SsgjRouteListAdapter adaper;
    /**
     * Holds the same list given to the adapter, and click positions index into it, so the two must
     * stay in step.
     */
    private List<SsgjSearchModel.LineListBean> mRouteModels = new ArrayList<>();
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
        return R.layout.ssgj_activity_route;
    }

    @Override
    protected void initView() {
        mRvRoute = (RecyclerView) findViewById(R.id.rv_route);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvRoute.setLayoutManager(manager);
        // initData calls adaper.setDataList, so the adapter has to exist before initData runs.
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(getString(R.string.ssgj_route));
        Bundle bundle = getIntent().getExtras();
        //JSON字符串转List<SsgjSearchModel.LineListBean>
        Gson gson = new Gson();
        // A TypeToken keeps the element type of the generic list, so Gson builds LineListBean
        // objects instead of plain maps.
        mRouteModels = gson.fromJson(bundle.getString("routes"), new TypeToken<List<SsgjSearchModel.LineListBean>>() {
        }.getType());
        adaper.setDataList(mRouteModels);
        latitude = bundle.getString("lat");
        longitude = bundle.getString("lon");
        // With both flags absent, the defaults (false, true) choose the plain route-detail branch
        // on click.
        isFromRemind = bundle.getBoolean("isFromRemind", false);
        isRemindAboard = bundle.getBoolean("isRemindAboard", true);
    }

    private void initAdapter() {
        adaper = new SsgjRouteListAdapter(this);
        mRvRoute.setAdapter(adaper);
        adaper.setOnItemClickListener(position -> {
            SsgjSearchModel.LineListBean routeModel = mRouteModels.get(position);
            Bundle bundle = new Bundle();
            // The picked line goes into search history in every branch, before the next screen
            // opens.
            SsgjDataUtils.saveSearchHistory(routeModel);
            if (isFromRemind) {
                if (isRemindAboard) {
                    bundle.putString("actionBarTitle", getString(R.string.ssgj_remind_aboard_add));
                    bundle.putString("lid", routeModel.getLid());
                    // Empty sname and sid mean no station is preselected on the next screen.
                    bundle.putString("sname", "");
                    bundle.putString("sid", "");
                    startActivity(SsgjAboardAddActiivity.class, bundle);
                } else {
                    bundle.putString("actionBarTitle", routeModel.getLname());
                    bundle.putString("lid", routeModel.getLid());
                    bundle.putString("sname", "");
                    bundle.putString("sid", "");
                    startActivity(SsgjRemindRouteDetailActivity.class, bundle);
                }
            } else {
                // A hint is recorded under the current user id, labelled with the chosen line's
                // name.
                SsgjHintUtils.saveHint(UserDBHelper.getInstance().getUserId(), "搜索", String.format("选择线路-%s", routeModel.getLname()));
                //友盟统计
                Map<String, Object> map1 = new HashMap<>();
                map1.put("moduleName", "实时公交");
                map1.put("lineid", routeModel.getLid());
                // The coordinates are the strings passed in under "lat" and "lon", and are null
                // when the intent does not carry them.
                map1.put("longitude", longitude);
                map1.put("latitude", latitude);
                UMEventUtil.onEventObject(this, "1008001", map1);
                bundle.putString("actionBarTitle", routeModel.getLname());
                bundle.putString("lid", routeModel.getLid());
                bundle.putString("sname", "");
                bundle.putString("sid", "");
                startActivity(SsgjRouteDetailActivity.class, bundle);
            }

        });
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all work happens in the activity and its adapter listener.
        return null;
    }
}

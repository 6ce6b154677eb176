/*
 * Shows a list of destinations handed over by the caller. initData reads the "destinations" extra
 * as a JSON string, decodes it with Gson into a list of AddressListBean and gives it to the
 * adapter. The adapter is created in initView, so this relies on initView running before initData.
 */
package com.galdedex.ssgjcx.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjDestinationListAdapter;
import com.galdedex.ssgjcx.model.SsgjSearchModel;

import java.util.ArrayList;
import java.util.List;

public class SsgjDestinationActivity extends BaseActivity {

    RecyclerView mRvDestination;

    /**
     * Starts empty but is replaced by the decoded list in initData.
     */
    private List<SsgjSearchModel.AddressListBean> mDestinationModels = new ArrayList<>();
    private SsgjDestinationListAdapter adaper;

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_destination;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {
        mRvDestination = findViewById(R.id.rv_destination);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRvDestination.setLayoutManager(linearLayoutManager);

        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(getString(R.string.ssgj_destination));

        String betweenString = getIntent().getExtras().getString("destinations");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AddressListBean objects rather than generic maps. A null string decodes to null, which
        // then replaces the empty list.
        mDestinationModels = gson.fromJson(betweenString, new TypeToken<List<SsgjSearchModel.AddressListBean>>() {
        }.getType());

        adaper.setDataList(mDestinationModels);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initAdapter() {
        adaper = new SsgjDestinationListAdapter(this);
        mRvDestination.setAdapter(adaper);
    }
}

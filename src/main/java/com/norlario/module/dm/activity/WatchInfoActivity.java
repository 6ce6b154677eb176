/*
 * Shows the viewing notes for a show: prohibited items, deposit info, artists and start time. Each
 * is read from an intent extra with the matching name and set on its own text view under a fixed
 * title.
 */
package com.norlario.module.dm.activity;

import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

public class WatchInfoActivity extends BaseActivity {

    private String prohibited_items;
    private String deposit_info;
    private String artists;
    private String start_time;
    private TextView mTvProhibitedItems;
    private TextView mTvDepositInfo;
    private TextView mTvArtists;
    private TextView mTvStartTime;

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_watch_info;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {
        setTitle("观演须知");

    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvProhibitedItems = (TextView) findViewById(R.id.tv_prohibited_items);
        mTvDepositInfo = (TextView) findViewById(R.id.tv_deposit_info);
        mTvArtists = (TextView) findViewById(R.id.tv_artists);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);

        // String.valueOf makes any missing extra appear as the text "null"; each value is shown
        // exactly as passed in, with no formatting.
        start_time = String.valueOf(getIntent().getExtras().get("start_time"));
        artists = String.valueOf(getIntent().getExtras().get("artists"));
        deposit_info = String.valueOf(getIntent().getExtras().get("deposit_info"));
        prohibited_items = String.valueOf(getIntent().getExtras().get("prohibited_items"));
        mTvProhibitedItems.setText(prohibited_items);
        mTvDepositInfo.setText(deposit_info);
        mTvArtists.setText(artists);
        mTvStartTime.setText(start_time);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Shows three ticket-purchase notice texts. They arrive in the intent extras "limitNotice",
 * "realNameNotive" and "childrenNotice" and appear under a fixed title.
 */
package com.norlario.module.dm.activity;

import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

public class TicketInfoActivity extends BaseActivity {
    private TextView mTvLimitNotice;
    private TextView mTvRealNameNotive;
    private TextView mTvChildrenNotice;
    private String limitNotice;
    private String realNameNotive;
    private String childrenNotice;
    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }
    @Override
    protected int initLayout() {
        return R.layout.dm_activity_ticket_info;
    }

    @Override
    protected void initView() {
        setTitle("购票须知");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvLimitNotice = (TextView) findViewById(R.id.tv_limit_notice) ;
        mTvRealNameNotive = (TextView) findViewById(R.id.tv_real_name_notice) ;
        mTvChildrenNotice = (TextView) findViewById(R.id.tv_children_notice) ;
        // String.valueOf makes a missing extra display as the text "null"; the values are set on
        // the views exactly as received.
        limitNotice=String.valueOf(getIntent().getExtras().get("limitNotice"));
        realNameNotive=String.valueOf(getIntent().getExtras().get("realNameNotive"));
        childrenNotice=String.valueOf(getIntent().getExtras().get("childrenNotice"));

        mTvLimitNotice.setText(limitNotice);
        mTvRealNameNotive.setText(realNameNotive);
        mTvChildrenNotice.setText(childrenNotice);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

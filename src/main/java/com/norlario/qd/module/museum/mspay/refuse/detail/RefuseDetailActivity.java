/*
 * Builds the page from BaseActivity hooks. initView wires the toolbar and the list, and initData
 * reads the order id from the intent and asks MuseumModule for the refund details. On success, the
 * list gets a RefuseProgAdapter over the refund entries; on failure, the message is shown as a
 * toast. onSuccess relies on mRvProgress having been set in initView.
 */
package com.norlario.qd.module.museum.mspay.refuse.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.MuseumRefuseInfo;
import com.norlario.qd.module.museum.mspay.refuse.detail.adapter.RefuseProgAdapter;

/**
 *退款详情页面：按订单号（extra "TradeId"）查询退款进度并逐条展示
 */
public class RefuseDetailActivity extends BaseActivity {

    private RecyclerView mRvProgress;

    @Override
    protected int initLayout() {
        return R.layout.museum_refuse_detail_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this page runs without a presenter and makes the network call
        // itself.
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("退款详情");
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRvProgress = (RecyclerView) findViewById(R.id.rv_progress);
        // The RecyclerView lays out no items until a layout manager is set.
        mRvProgress.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra goes through StringUtil.getString before the request is made.
        String orderId = StringUtil.getString(getIntent().getStringExtra("TradeId"));
        MuseumModule.getInstance().getRefuseDtData(orderId, new BaseHttpObserver<BaseResBean<MuseumRefuseInfo>>() {
            @Override
            public void onSuccess(BaseResBean<MuseumRefuseInfo> bean) {
                // Skips the update once the activity is finishing, because the answer arrives
                // after a network round trip. A null result leaves the list without an adapter.
                if (isActivityFinish() || bean.getResult() == null) {
                    return;
                }
                // A null refund list is passed to the adapter as it is, with null as the second
                // argument.
                mRvProgress.setAdapter(new RefuseProgAdapter(bean.getResult().getRefundList(), null));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The toast is shown even if the activity has already finished.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the status bar handling to the toolbar view base_toorbar.
        setStatusBar(R.id.base_toorbar);
    }
}

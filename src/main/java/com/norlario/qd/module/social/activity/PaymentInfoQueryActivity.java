/*
 * Offers a menu of five payment queries. Each tap logs an analytics event through UMEventUtil and
 * opens PaymentDetailActivity with the type code that decides its title and layout. The screen
 * makes no requests of its own, so it has no presenter.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.module.social.R;

/**
 * desc   :缴费信息查询
 */
@Route(path = "/module_social/PaymentInfoQueryActivity")
public class PaymentInfoQueryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Clickable rows, one per query; they are bound in initView and registered in initListener.
     */
    RelativeLayout back;
    TextView title;
    LinearLayout ll_loseJobInfo;
    LinearLayout ll_healthInfo;
    LinearLayout ll_oldInfo;
    LinearLayout ll_oldJobInfo;
    LinearLayout ll_payInfoQuery;

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        ll_loseJobInfo = findViewById(R.id.ll_loseJobInfo);
        ll_healthInfo = findViewById(R.id.ll_healthInfo);
        ll_oldInfo = findViewById(R.id.ll_oldInfo);
        ll_oldJobInfo = findViewById(R.id.ll_oldJobInfo);
        ll_payInfoQuery = findViewById(R.id.ll_payInfoQuery);
        title.setText("缴费信息查询");
    }

    /**
     * Starts the screen with an explicit intent and no extras, since the screen needs no input.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PaymentInfoQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_payment_info_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter, so nothing here may use mPresenter.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.title_header);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back button and every row share the onClick below, which dispatches by view id.
        back.setOnClickListener(this);
        ll_loseJobInfo.setOnClickListener(this);
        ll_healthInfo.setOnClickListener(this);
        ll_oldInfo.setOnClickListener(this);
        ll_oldJobInfo.setOnClickListener(this);
        ll_payInfoQuery.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each row logs its own event id, with an empty second argument, before launching. The
        // code it passes selects the detail layout: M0005 the account view, M0004 the payment-base
        // view, and the others the paged list.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_loseJobInfo) {
            UMEventUtil.onEventObject(this, "1301026","");
            PaymentDetailActivity.launch(this, "M0007");
        } else if (id == R.id.ll_healthInfo) {
            UMEventUtil.onEventObject(this, "1301023","");
            PaymentDetailActivity.launch(this, "M0003");
        } else if (id == R.id.ll_oldInfo) {
            UMEventUtil.onEventObject(this, "1301025","");
            PaymentDetailActivity.launch(this, "M0002");
        } else if (id == R.id.ll_oldJobInfo) {
            UMEventUtil.onEventObject(this, "1301027","");
            PaymentDetailActivity.launch(this, "M0005");
        } else if (id == R.id.ll_payInfoQuery) {
            UMEventUtil.onEventObject(this, "1301024","");
            PaymentDetailActivity.launch(this, "M0004");
        }
    }
}

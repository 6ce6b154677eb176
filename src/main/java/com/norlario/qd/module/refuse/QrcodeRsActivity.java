package com.norlario.qd.module.refuse;

import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

/**
 * 投放结果页面：展示本次投放获得的积分（extra "bp"）
 */
public class QrcodeRsActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.refuse_qrcode_rs_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("投放成功");
        Object bp = getIntent().getSerializableExtra("bp");
        ((TextView) findViewById(R.id.tv_bp)).setText("+" + (bp == null ? 0 : bp) + " 积分");
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }
}

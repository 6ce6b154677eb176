/*
 * Shows the merchant-platform login success screen opened from the notice screen. Back and confirm
 * both close it.
 */
package com.welrator.coband.scanqr;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

public class MerChantLoginSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @Override
    protected int initLayout() {
        return R.layout.activity_merchant_login_success_layout;
    }


    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("便捷青岛商户平台");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.back, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        // Both ids lead to the same finish, and no result is returned to the caller.
        if (id == R.id.back || id == R.id.tv_confirm) {
            this.finish();
        }
    }

}

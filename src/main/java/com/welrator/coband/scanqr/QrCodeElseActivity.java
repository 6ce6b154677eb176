/*
 * Shows the raw scanned code passed in the "code" extra on a result screen, with a back button
 * that closes it.
 */
package com.welrator.coband.scanqr;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.StringUtil;

public class QrCodeElseActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_code)
    TextView tv_code;

    private String code;
    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("扫描结果");
        // getIntent is not null-checked here, unlike in MerchantListActivity.
        code = getIntent().getStringExtra("code");
        // An empty or missing code leaves tv_code with whatever text the layout gives it.
        if(!StringUtil.isEmptyStr(code)){
            tv_code.setText(code);
        }

    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }
    @Override
    protected int initLayout() {
        return R.layout.activity_code_else_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

}

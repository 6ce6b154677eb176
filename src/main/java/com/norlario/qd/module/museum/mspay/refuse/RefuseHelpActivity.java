/*
 * Static refund help screen: it shows its layout with a title and closes when the back arrow is
 * tapped.
 */
package com.norlario.qd.module.museum.mspay.refuse;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.R2;

//退款帮助页面
public class RefuseHelpActivity extends BaseActivity {
    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    @Override
    protected int initLayout() {
        return R.layout.museum_refusehelp_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("退款帮助");
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }
    /**
     * Only the back arrow is bound, so the id check has a single branch.
     */
    @OnClick({R2.id.toolbar_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        }
    }
    /**
     * Returns null, so this screen has no presenter; it loads no data.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

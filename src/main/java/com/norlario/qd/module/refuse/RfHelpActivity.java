/*
 * Shows a static help screen with the title "使用帮助" and a bundled image loaded through Glide. The
 * toolbar's left button closes the screen. No presenter is created, so the screen loads no data.
 */
package com.norlario.qd.module.refuse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

public class RfHelpActivity extends BaseActivity {
    @BindView(R.id.img_refuse_help)
    ImageView imgRefuseHelp;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    protected int initLayout() {
        return R.layout.refuse_rfhelp_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("使用帮助");
        // dontAnimate turns off Glide's transition, so the image appears at once.
        Glide.with(this).load(R.mipmap.refuse_info).dontAnimate().into(imgRefuseHelp);
    }

    @OnClick({R.id.toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, the status-bar handling is tied to the toolbar view base_toorbar.
        setStatusBar(R.id.base_toorbar);
    }
}

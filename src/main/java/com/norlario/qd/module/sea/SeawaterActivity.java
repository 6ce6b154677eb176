package com.norlario.qd.module.sea;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.NoScrollListView;
import com.norlario.qd.module.sea.presenter.SeawaterAtPresenter;
import com.norlario.qd.module.sea.view.ISeawaterAtView;

/**
 * 海水浴场首页：轮播图、简介、标签与票种列表，数据由 SeawaterAtPresenter 加载
 */
public class SeawaterActivity extends BaseActivity<ISeawaterAtView, SeawaterAtPresenter> implements ISeawaterAtView, View.OnClickListener, BGABanner.Adapter<ImageView, String> {

    @Override
    protected int initLayout() {
        return R.layout.sea_activity_seawater;
    }

    @Override
    protected SeawaterAtPresenter createPresenter() {
        return new SeawaterAtPresenter(this, this);
    }

    @Override
    public void initView() {
        setStatusBar(R.id.water_title_layout);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getSeawaterInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tickets_info).setOnClickListener(this);
        findViewById(R.id.map_info).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 400 && !isFinishing()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tickets_info) {
            mPresenter.toDetails();
        } else if (v.getId() == R.id.map_info) {
            mPresenter.toMap();
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(activity);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String error) {
        if (!StringUtil.isEmptyStr(error)) {
            ToastUtils.showShort(error);
        }
    }

    @Override
    public BGABanner getBannerView() {
        return (BGABanner) findViewById(R.id.sea_layout_banner);
    }

    @Override
    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.sea_title);
    }

    @Override
    public TextView getLabelGridView() {
        return (TextView) findViewById(R.id.sea_label);
    }

    @Override
    public NoScrollListView getTicketsListView() {
        return (NoScrollListView) findViewById(R.id.sea_list);
    }

    @Override
    public TextView getAddressTextView() {
        return (TextView) findViewById(R.id.sea_address);
    }

    @Override
    public LinearLayout getLabelLinearLayout() {
        return (LinearLayout) findViewById(R.id.layout_label);
    }

    @Override
    public TextView getTipsTextView() {
        return (TextView) findViewById(R.id.sea_tips);
    }

    @Override
    public LinearLayout getMiddleLayout() {
        return (LinearLayout) findViewById(R.id.sea_middle);
    }

    @Override
    public TextView getTopTitleTextView() {
        return (TextView) findViewById(R.id.title);
    }

    @Override
    public RelativeLayout getMapView() {
        return (RelativeLayout) findViewById(R.id.map_info);
    }

    @Override
    public CustomNestedScrollView getNestedScrollView() {
        return (CustomNestedScrollView) findViewById(R.id.sea_nested_scroll);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        ImageLoader.loadImg(itemView.getContext(), model, R.drawable.museum_drawer_shadow, itemView);
    }
}

/*
 * Hands the presenter references to the museum home page views; the presenter fills them itself.
 */
package com.norlario.qd.module.museum.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.core.widget.NoScrollListView;

/**
 * 博物馆首页的视图：presenter 通过这些方法填充页面
 */
public interface IMuseumAtView extends BaseView {

    /**
     * These views belong to the implementing screen and should not be held after it is destroyed.
     */
    CustomNestedScrollView getNestedScrollView();

    NoScrollListView getTicketsListView();

    TextView getTopTitleTextView();

    TextView getTitleTextView();

    TextView getTipsTextView();

    TextView getAddressTextView();

    LinearLayout getLabelLinearLayout();

    BGABanner getBannerView();

    LinearLayout getMiddleLayout();

    RelativeLayout getLayoutEmpty();

    FrameLayout getLayoutBanner();
}

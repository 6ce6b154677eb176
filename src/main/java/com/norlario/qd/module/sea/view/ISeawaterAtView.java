/*
 * View contract that a presenter reaches through BaseView to get the widgets of one screen: a
 * banner, several text views, a non-scrolling list, label and middle layouts, a map container and
 * the nested scroll view. Implementations hand back their existing views, so callers fill and show
 * them directly.
 */
package com.norlario.qd.module.sea.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.core.widget.NoScrollListView;

public interface ISeawaterAtView extends BaseView {

    BGABanner getBannerView();

    TextView getTitleTextView();

    TextView getLabelGridView();

    NoScrollListView getTicketsListView();

    TextView getAddressTextView();

    LinearLayout getLabelLinearLayout();

    TextView getTipsTextView();

    LinearLayout getMiddleLayout();

    TextView getTopTitleTextView();

    RelativeLayout getMapView();

    CustomNestedScrollView getNestedScrollView();

}

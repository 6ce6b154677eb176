/*
 * Exposes three list views and a text view of the screen on top of BaseView.
 */
package com.welrator.coband.my;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseView;

public interface IMyAtView extends BaseView{
    RecyclerView getItemListView();
    RecyclerView getHlListView();
    RecyclerView getBannerListView();
    TextView getTvCarbonView();
}

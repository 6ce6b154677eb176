/*
 * Callbacks the presenter uses to push banner, grid, service and theme lists into the screen, to
 * switch between content and empty states, and to reach the refresh widget.
 */
package com.welrator.coband.life;

import android.support.v4.widget.SwipeRefreshLayout;

import com.welrator.coband.net.bean.SubModule;
import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public interface ILifeAtView extends BaseView {

    void onItemGridList(List<SubModule> gridList);

    void onServiceList(List<SubModule> serviceList);

    void onThemeList(List<MenuTab> themeList);

    SwipeRefreshLayout getSwipeRefreshLayout();

    void onRefreshUI(int status);

    void onBannerData(List<MenuTab> navList);
}

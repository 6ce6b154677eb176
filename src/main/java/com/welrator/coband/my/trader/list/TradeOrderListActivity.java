/*
 * Hosts a two-tab order screen: a ViewPager shows one TradeOrderListFragment for each entry of
 * titles, and each fragment is created with the matching value of keys. A custom tab strip mirrors
 * the pager. initView sets the screen title from the "name" extra, attaches the adapter and the
 * tabs, styles the strip, then fills fragments and registers a page listener. Selecting a tab
 * reloads page 1 of that fragment. The fragments call back into setTitleCount and refreshData to
 * update the pending-tab badge and the other list.
 */
package com.welrator.coband.my.trader.list;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.widget.PagerSlidingTabStripWithCount;
import com.norlario.qd.core.widget.TitleViewWithCount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单管理
 */
@Route(path = "/app/TradeOrderListActivity")
public class TradeOrderListActivity extends BaseActivity<TradeOrderListActivity, TradeOrderListPresenter> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_layout)
    RelativeLayout order_layout;
    @BindView(R.id.tabs)
    PagerSlidingTabStripWithCount tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * titles and keys are parallel arrays: index i gives both the tab label and the key passed to
     * fragment i, so the two must stay the same length.
     */
    private String[] titles = new String[]{"待处理订单", "已完成订单"};
    private int[] keys = new int[]{999, 1000};
    /**
     * Read by the adapter's getItem and by refreshData. It must be filled before the pager asks
     * for pages, and its order matches titles.
     */
    public List<TradeOrderListFragment> fragments = new ArrayList<>();

    private int currentItem = 0;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);

        title.setText(getIntent().getStringExtra("name"));
        // A limit of 2 keeps both pages alive, so neither fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyOrderPagerAdapter(getSupportFragmentManager()));
        tabs.setViewPager(viewPager);
        setTabsValue();
        initOrderData();
    }

    private void setTabsValue() {
        // Stops the parent from intercepting touches, so horizontal swipes reach the pager.
        viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        tabs.setViewPager(viewPager);
        tabs.setTextSize(14);
        tabs.setSelectedTextColor(getResources().getColor(R.color.trader_order_tab_select));
        tabs.setTextColor(getResources().getColor(R.color.trader_order_tab_normal));
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0.1f);
        tabs.setTabPaddingLeftRight(58);
        tabs.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tabs.setUnderlineHeight(0);
        tabs.setIndicatorHeight(3);
        tabs.setIndicatorColorResource(R.color.trader_order_tab_select);
        tabs.setIndicatorPaddingBottom(7);
        tabs.setZoomMax(0);
        tabs.setShouldExpand(true);
    }

    public void initOrderData() {
        for (int i = 0; i < titles.length; i++) {
            TradeOrderListFragment fragment = TradeOrderListFragment.newInstance(keys[i]);
            fragments.add(fragment);
        }
        //初始化完成才设置显示
        viewPager.setCurrentItem(currentItem);
        // The listener is added after setCurrentItem, so the first page gets no callback; that
        // fragment loads through its own auto-refresh.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every tab switch refetches page 1 of the selected list without a loading dialog.
                currentItem = position;
                fragments.get(position).getData(1, false);
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected TradeOrderListPresenter createPresenter() {
        return new TradeOrderListPresenter(this, this);
    }

    /**
     * Serves the fragments already held in fragments by position instead of creating new ones.
     * Page titles come from titles, so the tab labels follow the same order.
     */
    public class MyOrderPagerAdapter extends FragmentPagerAdapter {

        private MyOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    TextView countView;

    /**
     * Shows count in the view with id title_dot inside the first tab's title view. That view is
     * looked up once and cached in countView. If the lookup finds nothing, countView stays null
     * and the next call searches again. Any exception, such as a missing or differently typed tab
     * entry, is printed and ignored, so a badge failure never breaks the list.
     */
    public void setTitleCount(int count) {
        try {
            if (countView == null) {
                TitleViewWithCount titleView = (TitleViewWithCount) ((Map) tabs.getTabViews().get(0)).get("titleView");
                TextView view = titleView.findViewById(R.id.title_dot);
                if (view != null) {
                    view.setText("" + count);
                    view.setVisibility(View.VISIBLE);
                }
                countView = view;
            } else {
                countView.setText("" + count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads page 1 of the fragment at index curent and ignores an index outside the list. The
     * fragment passes 1 here to refresh the completed-orders tab after an order action.
     */
    public void refreshData(int curent) {
        if (fragments != null && !fragments.isEmpty() && fragments.size() > curent) {
            fragments.get(curent).getData(1, false);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_trader_order_list;
    }
}

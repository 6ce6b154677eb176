/*
 * Hosts a five-tab order list: a ViewPager whose pages are UserOrderChildFragment instances, each
 * created with its tab index. initView registers with the event bus, attaches the pager adapter,
 * styles the tab strip and calls initOrderData, which creates the fragments only when stored user
 * info exists. A tab is refreshed by sending a message with what set to 100 and the position to
 * that fragment's mHandler. This happens on page selection, on restart while on tab 1, and for bus
 * events with codes 1 and 6. Code 5 switches the page after a delay. currentItem holds the
 * selected tab between these paths.
 */
package com.norlario.qd.module.user.order;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserCode;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.PagerSlidingTabStrip;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.order.fragment.UserOrderChildFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module_user/order/UserOrderActivity")
public class UserOrderActivity extends BaseUserActivity {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    private MyOrderPagerAdapter mAdapter;
    @BindView(R2.id.order_layout)
    RelativeLayout order_layout;

    /**
     * Array order fixes each tab's index, the index passed to its fragment, and the analytics
     * mapping in onPageSelected; its length sets how many fragments are made.
     */
    private String[] titles = {"全部", "待付款", "已支付", "已完成", "已取消"};
    /**
     * Filled once by initOrderData and left empty when there is no user info, in which case the
     * adapter reports zero pages.
     */
    public List<UserOrderChildFragment> fragments = new ArrayList<>();
    /**
     * Last selected tab index, written by onPageSelected and code-5 events, and read by code-6
     * events and onRestart.
     */
    private int currentItem = 0;

    @Override
    protected int initLayout() {
        return R.layout.user_activity_order;
    }

    @Override
    public void initView() {
        EventBusUtils.register(this);

        title.setText("我的订单");

        // With five tabs, a limit of 5 on each side covers the other four pages, so every fragment
        // stays attached while the pager is shown.
        viewPager.setOffscreenPageLimit(5);
        mAdapter = new MyOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        setTabsValue();
        initOrderData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("pg2013002");
        // Posts a code-6 event on every resume; onOrderRefreshEvent's case 6 handles that code by
        // refreshing the tab at currentItem.
        EventBusUtils.sendEvent(new Event<>(6));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pg2013002");
    }

    /**
     * 更新Tabs样式
     */
    private void setTabsValue() {
        viewPager.getParent().requestDisallowInterceptTouchEvent(true);

        // Called here before the fragments exist and again in initOrderData, so the strip picks up
        // the final page count.
        tabs.setViewPager(viewPager);

        tabs.setTextSize(16);

        tabs.setSelectedTextColor(getResources().getColor(R.color.user_tab_select));
        tabs.setTextColor(getResources().getColor(R.color.user_tab_normal));
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0.1f);
        tabs.setTabPaddingLeftRight(6);
        tabs.setUnderlineHeight(0);

        tabs.setIndicatorHeight(3);
        tabs.setShouldExpand(true);
    }

    public void initOrderData() {
        if (UserDBHelper.getInstance().getUserInfo() != null) {
            for (int i = 0; i < titles.length; i++) {
                UserOrderChildFragment fragment = new UserOrderChildFragment();
                // The tab index i goes to newInstance, and the returned fragment is kept in place
                // of the first one.
                fragment = fragment.newInstance(i);
                fragments.add(fragment);
            }

            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();

            tabs.setViewPager(viewPager);
            viewPager.setCurrentItem(currentItem);

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentItem = position;
                    // Each refresh path builds the same message shape: what is 100 and obj is the
                    // tab index being refreshed.
                    Message message = new Message();
                    message.what = 100;
                    message.obj = position;
                    fragments.get(position).mHandler.sendMessage(message);
                    // The analytics id is chosen by matching title text, so a tab whose title is
                    // not listed here sends no event.
                    if ("全部".equals(titles[position])) {
                        UMEventUtil.onEventObject(UserOrderActivity.this, "2001002", "");
                    } else if ("待付款".equals(titles[position])) {
                        UMEventUtil.onEventObject(UserOrderActivity.this, "2001003", "");
                    } else if ("已支付".equals(titles[position])) {
                        UMEventUtil.onEventObject(UserOrderActivity.this, "2001004", "");
                    } else if ("已完成".equals(titles[position])) {
                        UMEventUtil.onEventObject(UserOrderActivity.this, "2001005", "");
                    } else if ("已取消".equals(titles[position])) {
                        UMEventUtil.onEventObject(UserOrderActivity.this, "2001006", "");
                    }
                }
            });
        }
    }

    @Subscribe
    public void onOrderRefreshEvent(Event<UserCode> event) {
        switch (event.getCode()) {
            case 1:
                if (viewPager != null) {
                    Message message = new Message();
                    message.what = 100;
                    // The position comes from the event data and directly indexes fragments, so it
                    // must lie between 0 and 4.
                    message.obj = event.getData().getPosition();
                    fragments.get(event.getData().getPosition()).mHandler.sendMessage(message);
                }
                break;
            case 5:
                currentItem = event.getData().getPosition();

                // The page change waits 200 ms; when the page actually changes, onPageSelected
                // then sends that tab its refresh message.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserOrderActivity.this.viewPager.setCurrentItem(currentItem);
                    }
                }, 200);

                break;
            case 6:
                if (viewPager != null) {
                    Message message2 = new Message();
                    message2.what = 100;
                    message2.obj = currentItem;
                    // Refreshes whichever tab was last selected; with currentItem at its start
                    // value, that is tab 0.
                    fragments.get(currentItem).mHandler.sendMessage(message2);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 功能：重启刷新订单列表
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (viewPager == null) {
            return;
        }
        // Only tab index 1, the "待付款" tab, is refreshed on restart; other tabs keep their content.
        if (currentItem == 1) {
            Message message = new Message();
            message.what = 100;
            message.obj = currentItem;
            fragments.get(currentItem).mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no bus event reaches the activity while it is being
        // destroyed.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Titles come from the titles array by position, while the count comes from the fragments
     * list, so the two must stay the same length.
     */
    public class MyOrderPagerAdapter extends FragmentPagerAdapter {
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        private MyOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position beyond the created fragments yields null instead of throwing.
            if (position >= fragments.size())
                return null;
            return fragments.get(position);
        }
    }
}

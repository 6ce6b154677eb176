/*
 * Shows the user's coupons in three swipeable tabs, one QuanNoUseFragment per tab, each given a
 * "status" argument of 1, 2 or 3. initView builds the fragments into the shared list, and
 * MyAdapter hands out those same instances by position, with tab labels taken from titles at the
 * same index. So the list and titles must keep the same length and order. The back button finishes
 * the activity.
 */
package com.welrator.coband.qdScore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.qdScore.fragment.QuanNoUseFragment;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 *
 */
@Route(path = "/app/MyQuanActivity")
public class MyQuanActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Created once in initView; it reads the outer list and titles directly instead of holding
     * copies.
     */
    private MyAdapter adapter;
    //存储Fragment的集合
    private List<Fragment> list = new ArrayList<>();

    /**
     * Indexed by getPageTitle with the same position as list, so entry 0 labels the status 1
     * fragment, entry 1 status 2 and entry 2 status 3.
     */
    private String titles[] = {"未使用", "已使用", "已过期"};

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText(R.string.my_coupon_qdt);
        //未使用
        Bundle bundle1 = new Bundle();
        // The three fragments are the same class and differ only by this status value in their
        // arguments.
        bundle1.putInt("status", 1);

        QuanNoUseFragment fragment1 = new QuanNoUseFragment();
        fragment1.setArguments(bundle1);
        //已使用
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", 2);

        QuanNoUseFragment fragment2 = new QuanNoUseFragment();
        fragment2.setArguments(bundle2);
        //已过期
        Bundle bundle3 = new Bundle();
        bundle3.putInt("status", 3);

        QuanNoUseFragment fragment3 = new QuanNoUseFragment();
        fragment3.setArguments(bundle3);

        // The order of these adds fixes the tab position: index 0 holds status 1, index 1 status 2
        // and index 2 status 3, matching titles.
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);

        adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        //保留全部三个页面，滑动时不重新加载Fragment
        viewPager.setOffscreenPageLimit(3);
        // The strip takes its tab labels from the adapter's getPageTitle, so the adapter must be
        // set on the pager before this call.
        tabs.setViewPager(viewPager);
        setTabsValue();
    }

    /**
     * 对PagerSlidingTabStrip的各项属性进行赋值。
     */
    private void  setTabsValue() {
        // Asks the pager's parent not to intercept touch events, so horizontal swipes reach the
        // pager.
        viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        tabs.setViewPager(viewPager);
        // 设置Tab标题文字的大小
        tabs.setTextSize(16);
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(getResources().getColor(R.color.user_tab_select));
        // 设置正常Tab文字的颜色
        tabs.setTextColor(getResources().getColor(R.color.user_tab_normal));
        tabs.setFadeEnabled(false);//渐变
        // 设置缩放的幅度
        tabs.setZoomMax(0.1f);
        tabs.setTabPaddingLeftRight(6);
        tabs.setUnderlineHeight(0);
        tabs.setIndicatorHeight(3);
        tabs.setShouldExpand(true);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so it returns null to the base class.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_quan_layout;
    }

    //集合中Fragment
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already built in initView rather than creating a new one, so
            // each fragment keeps the arguments set on it there.
            return list.get(position);
        }
        @Override
        public int getCount() {
            // The page count follows the list, so a fragment added without a matching title would
            // make getPageTitle index past the end of titles.
            return list.size();
        }
        //Title需要返回的是集合中CharSequence对象（集合中只有String，String实现了CharSequence）
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

/*
 * Hosts the app's five main pages in one ViewPager and switches between them from a bottom bar.
 * Its four radio buttons map to pages 0, 1, 3 and 4. The centre card bag button sits outside the
 * radio group and opens page 2. All five fragments are built once in initView, kept alive together
 * and served by index, so the PAGE_ constants must follow the order the fragments are added. A
 * "menuTab" extra on the starting intent, or on a later one, is routed once after the pages are
 * set up and then removed from the intent.
 */
package com.welrator.coband;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.cardbag.CardbagFragment;
import com.welrator.coband.cardbag.RightsFragment;
import com.welrator.coband.home.Home2Fragment;
import com.welrator.coband.life.LifeFragment;
import com.welrator.coband.my.MyFragment;
import com.welrator.coband.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页框架：首页、生活、卡包（中间按钮）、权益、我的 五个页面，由底部按钮切换。
 * An extra "menuTab" (from a push notification or the splash ad) is opened once the tabs are up.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity<MainActivity, BasePresenter<MainActivity>> {

    /**
     * These are indices into mFragments, so if the adds in initView are reordered without changing
     * these values, each button opens the wrong page.
     */
    private static final int PAGE_HOME = 0;
    private static final int PAGE_LIFE = 1;
    private static final int PAGE_CARDBAG = 2;
    private static final int PAGE_RIGHTS = 3;
    private static final int PAGE_MY = 4;

    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.llt_cardyards)
    LinearLayout mLltCardyards;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.rb_my)
    RadioButton rbMy;

    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter<MainActivity> createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mFragments.add(Home2Fragment.newInstance());
        mFragments.add(LifeFragment.newInstance());
        mFragments.add(new CardbagFragment());
        mFragments.add(RightsFragment.newInstance());
        mFragments.add(new MyFragment());
        mViewPager.setPagingEnabled(false);
        // With five pages the limit is 4, so from any page every other page stays in range and no
        // fragment is torn down on a switch, which keeps their loaded state.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The list holds ready-made instances, and FragmentPagerAdapter asks for a
                // position only when its fragment manager has not stored a fragment for it yet.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

    @Override
    protected void initListener() {
        // Clearing the check from the card bag button calls this with -1, which matches no branch,
        // so the pager stays put and onViewClicked moves it.
        mRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_home) {
                mViewPager.setCurrentItem(PAGE_HOME, false);
            } else if (checkedId == R.id.rb_life) {
                mViewPager.setCurrentItem(PAGE_LIFE, false);
            } else if (checkedId == R.id.rb_rights) {
                mViewPager.setCurrentItem(PAGE_RIGHTS, false);
            } else if (checkedId == rbMy.getId()) {
                mViewPager.setCurrentItem(PAGE_MY, false);
            }
        });
    }

    @Override
    protected void initData() {
        // Home is checked before the menu tab is forwarded, so a routed screen opens over the home
        // page.
        mRadiogroup.check(R.id.rb_home);
        forwardMenuTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that later getIntent calls see the newest intent and not the
        // one that started the activity.
        setIntent(intent);
        forwardMenuTab(intent);
    }

    /**
     * 卡包：中间按钮
     */
    @OnClick(R.id.llt_cardyards)
    void onViewClicked() {
        // Unchecks every radio button so that none looks selected while the card bag page, which
        // has no radio button, is shown.
        mRadiogroup.clearCheck();
        mViewPager.setCurrentItem(PAGE_CARDBAG, false);
    }

    /**
     * 通知栏等带来的 menuTab：打开它要去的页面
     */
    private void forwardMenuTab(Intent intent) {
        MenuTab menuTab = intent == null ? null : (MenuTab) intent.getSerializableExtra("menuTab");
        if (menuTab == null) {
            return;
        }
        // Removing the extra makes it one-shot, so a later forwardMenuTab on the same intent finds
        // nothing and does not reopen the target.
        intent.removeExtra("menuTab");
        //只回到首页的不再跳转
        if (menuTab.getAppType() == 0 && (TextUtils.isEmpty(menuTab.getAndroidGoPage())
                || "/app/MainActivity".equals(menuTab.getAndroidGoPage()))) {
            return;
        }
        ARouterUtils.navigation(menuTab, this);
    }
}

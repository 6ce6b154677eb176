/*
 * Hosts two WalletBankCardFragment tabs in a pager: index 0 is the payment-code card list and
 * index 1 the wallet card list. A "type" extra equal to "1" opens the wallet tab first. initData
 * fetches wallet info, and its success sets mAccountOpen and mPaymentCodeOpen, which the fragments
 * read when their add-card footer is tapped. Selecting a tab, and every resume after the first,
 * reloads the current tab's list without the loading dialog.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.PagerSlidingTabStripWithCount;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.bean.WalletInfoResultBean;
import com.norlario.qd.module.pay.wallet.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_pay/WalletBankCardManagerActivity")
public class WalletBankCardManagerActivity extends BaseActivity {
    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R2.id.tabs)
    PagerSlidingTabStripWithCount tabs;
    /**
     * Tab titles by index. They must follow the order of fragments: index 0 is newInstance(false),
     * index 1 is newInstance(true).
     */
    private String[] titles = {"银联付款码卡管理", "电子钱包卡管理"};
    /**
     * Public because each fragment compares its own mode with it to decide whether it starts as
     * the visible tab.
     */
    public boolean isFromWallet = true;
    public List<WalletBankCardFragment> fragments = new ArrayList<>();
    /**
     * Selected tab index. The page listener keeps it current, and onResume uses it to pick the
     * fragment to reload.
     */
    private int currentItem = 1;
    /**
     * Skips the first resume because each fragment's initView already runs a load with the dialog.
     */
    private boolean isFirstResume = true;
    private WalletInfoResultBean mWalletInfo;
    public boolean mAccountOpen;
    public boolean mPaymentCodeOpen;

    @Override
    protected int initLayout() {
        return R.layout.pay_wallet_bank_card_manager_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("银行卡管理");
        // A missing extra or any value other than "1" gives false, which selects tab 0.
        isFromWallet = "1".equals(getIntent().getStringExtra("type"));
        currentItem = isFromWallet ? 1 : 0;
        // This order has to match titles and the currentItem mapping in the line above.
        fragments.add(WalletBankCardFragment.newInstance(false));
        fragments.add(WalletBankCardFragment.newInstance(true));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.setPagingEnabled(false);
        this.setTabsValue();
        initOrderData();
    }

    @Override
    protected void initData() {
        queryWalletInfoV2();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No activity presenter. Each fragment builds its own from this activity in
        // createPresenter.
        return null;
    }

    @OnClick({R2.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {
            // For example, coming back from the add-card page with the wallet tab selected calls
            // fragments.get(1).getData().
            fragments.get(currentItem).getData();
        }
        isFirstResume = false;
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from fragments, so titles needs an entry for every fragment index.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    private void setTabsValue() {
        viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        tabs.setViewPager(viewPager);
        tabs.setTextSize(14);
        tabs.setSelectedTextColor(getResources().getColor(R.color.bank_card_tab_select));
        tabs.setTextColor(getResources().getColor(R.color.bank_card_tab_normal));
        tabs.setFadeEnabled(false);
        tabs.setZoomMax((float) 0.1);
        tabs.setTabPaddingLeftRight(58);
        tabs.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabs.setUnderlineHeight(0);
        tabs.setIndicatorHeight(3);
        tabs.setIndicatorColorResource(R.color.bank_card_tab_select);
        tabs.setIndicatorPaddingBottom(7);
        tabs.setZoomMax(0);
        tabs.setShouldExpand(true);
    }

    public void initOrderData() {
        // The current item is set before the listener is attached. That keeps this initial
        // selection from firing onPageSelected and loading a second time alongside initView.
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // Each tab switch reloads the newly selected tab without the loading dialog.
                fragments.get(position).getData();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
    }

    private void queryWalletInfoV2() {
        PayModuleNew.getInstance().queryWalletInfoV2(new BaseHttpObserver<BaseResBean<WalletInfoResultBean>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResultBean> baseBeanResult) {
                if (isActivityFinish()) {
                    //界面已经关闭
                    return;
                }
                //更新本地数据
                mWalletInfo = baseBeanResult.getResult();
                // The account counts as open when the class-two account object exists and its
                // status is not "-1". The payment code counts as open when its object exists and
                // reports isOpen.
                mAccountOpen = mWalletInfo.getClassTwoAccountVo() != null && !"-1".equals(mWalletInfo.getClassTwoAccountVo().getClassTwoAccountStatus());
                mPaymentCodeOpen = mWalletInfo.getPaymentCodeVo() != null && mWalletInfo.getPaymentCodeVo().isOpen();
            }

            // On failure both flags keep their previous values, false before any success. Footer
            // taps then show the not-opened toast.
            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }
}

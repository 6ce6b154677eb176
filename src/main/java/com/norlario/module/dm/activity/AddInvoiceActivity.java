/*
 * Shows a two-page invoice form in which a tab strip switches between a personal invoice page and
 * a company invoice page. initListener looks up the views, builds the ordered fragment list, wraps
 * it in the inner Adapter and binds the tabs to the pager. The adapter reads the outer table array
 * for tab titles, so titles and fragments are matched by position.
 */
package com.norlario.module.dm.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.norlario.module.dm.R;
import com.norlario.module.dm.adapter.InvoiceAdapter;
import com.norlario.module.dm.fragment.CompanyInvoiceFragment;
import com.norlario.module.dm.fragment.PersionInvoiceFragment;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AddInvoiceActivity extends BaseActivity {

    private TabLayout mTabLayoutInvoice;
    private ViewPager mViewPagerInvoice;
    private InvoiceAdapter invoiceAdapter;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    List<Fragment> fragments=null;
    /**
     * Tab titles by page position. Entry 0 labels the first fragment added in initListener and
     * entry 1 the second, so this array's length must equal the fragment list size.
     */
    String table[]={"个人","单位"};

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_add_invoice;
    }

    @Override
    protected void initView() {
        setTitle("添加发票");
    }

    @Override
    protected void initListener() {
        super.initListener();

        mTabLayoutInvoice = findViewById(R.id.tabLayout_invoice);
        mViewPagerInvoice = findViewById(R.id.viewPager);

        // List order fixes page order: PersionInvoiceFragment is page 0 and CompanyInvoiceFragment
        // page 1, matching table.
        fragments=new ArrayList<>();
        fragments.add(new PersionInvoiceFragment());
        fragments.add(new CompanyInvoiceFragment());


        Adapter adapter=new Adapter(getSupportFragmentManager(),fragments);
        // setupWithViewPager is called after setAdapter so the TabLayout creates its tabs from the
        // adapter's page count and getPageTitle values.
        mViewPagerInvoice.setAdapter(adapter);
        //tablayout中的tablelayout与viewpager联系
        mTabLayoutInvoice.setupWithViewPager(mViewPagerInvoice);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Supplies no presenter for this screen.
        return null;
    }

    public class Adapter extends FragmentPagerAdapter {

        private List<Fragment> list;


        public Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return table[position];
        }

    }
}

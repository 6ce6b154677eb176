/*
 * Feeds a two-page fragment pager. getCount and getPageTitle both read mTitles, so the title array
 * fixes the page count, and getItem builds a new fragment for each position the pager asks for.
 */
package com.norlario.module.dm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlario.module.dm.fragment.CompanyInvoiceFragment;
import com.norlario.module.dm.fragment.PersionInvoiceFragment;

public class InvoiceAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"个人", "单位"};

    public InvoiceAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {

        // Only position 1 gets CompanyInvoiceFragment; position 0 and any other index get
        // PersionInvoiceFragment.
        if (position == 1) {
            return new CompanyInvoiceFragment();
        } else if (position == 0) {
            return new PersionInvoiceFragment();

        } else {
            return new PersionInvoiceFragment();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}

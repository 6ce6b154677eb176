/*
 * Pager adapter over two parallel lists: the fragment at each position and the tab title at the
 * same position.
 */
package com.norlario.module.dm.ticket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分类/订单状态页签的 Fragment 适配器, 页签标题取自 titles
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Both lists are kept by reference, not copied. titles needs at least as many entries as
     * fragments, because getPageTitle indexes it with the same positions.
     */
    private final List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

/*
 * Serves a prebuilt list of pages to a ViewPager. Each page's view is added when instantiated and
 * removed when destroyed, and the view itself is the page key, which is why isViewFromObject
 * compares by identity. A null list gives zero pages.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private List<View> viewLists;

    //加载数据
    public MyViewPagerAdapter(List<View> lists){
        // The list reference is stored, not copied, so later changes to the caller's list show
        // through.
        viewLists = lists;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public int getCount() {
        return  viewLists!=null?viewLists.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

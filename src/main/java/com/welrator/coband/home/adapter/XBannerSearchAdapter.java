/*
 * Shows each search-banner entry's app name in the page's search text view. The model must be a
 * SearchBean.
 */
package com.welrator.coband.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SearchBean;
import com.stx.xhb.xbanner.XBanner;

public class XBannerSearchAdapter implements XBanner.XBannerAdapter {
    private TextView tv_search;

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The field is looked up again for each page and keeps only the last page's view.
        tv_search = view.findViewById(R.id.tv_home_search);
        SearchBean bean = (SearchBean) model;
        tv_search.setText(bean.getAppName());
    }
}

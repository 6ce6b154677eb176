/*
 * Multi-type list adapter. Each bean is drawn by the registered provider whose viewType equals the
 * hashCode of the bean's type string, and six providers are registered.
 */
package com.welrator.coband.cyl;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class CYLAdapter extends MultipleItemRvAdapter<CYLBean, BaseViewHolder> {

    public CYLAdapter(@Nullable List<CYLBean> data) {
        super(data);
        // MultipleItemRvAdapter requires this call after super; it is what runs
        // registerItemProvider and sets up the provider lookup.
        finishInitialize();
    }

    @Override
    protected int getViewType(CYLBean dataBean) {
        // Beans with equal type strings share a provider; a null type throws NullPointerException
        // here.
        return dataBean.getType().hashCode();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CYLBannerView());
        mProviderDelegate.registerProvider(new CYLAppView());
        mProviderDelegate.registerProvider(new CYLAdView());
        mProviderDelegate.registerProvider(new CYLAd2View());
        mProviderDelegate.registerProvider(new CYLYoungView());
        mProviderDelegate.registerProvider(new CYLNewsView());
    }
}

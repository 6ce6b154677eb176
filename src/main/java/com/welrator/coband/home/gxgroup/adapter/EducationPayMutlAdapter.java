/*
 * Multi-type adapter for the education pay list: each SmartEduPayItemBean's content type picks
 * which of the four registered providers draws it.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.support.annotation.Nullable;

import com.welrator.coband.home.bean.SmartEduPayItemBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class EducationPayMutlAdapter
        extends MultipleItemRvAdapter<SmartEduPayItemBean, BaseViewHolder> {


    public EducationPayMutlAdapter(@Nullable List<SmartEduPayItemBean> data) {
        super(data);
        // Providers are registered during finishInitialize, so this call must follow super and
        // come before any binding.
        finishInitialize();
    }

    @Override
    protected int getViewType(SmartEduPayItemBean smartLifeItemBean) {
        // The returned value must equal some provider's viewType(), such as TYPE_BANNER.
        return smartLifeItemBean.getContentType();
    }

    @Override
    public void registerItemProvider() {

        mProviderDelegate.registerProvider(new EduPayItemView());

        mProviderDelegate.registerProvider(new EduPayBannerView());

        mProviderDelegate.registerProvider(new EduPaySelectView());

        mProviderDelegate.registerProvider(new EduPayNewsView());
    }
}

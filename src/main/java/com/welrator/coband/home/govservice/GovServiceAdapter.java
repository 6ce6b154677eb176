/*
 * Renders the mixed list of service sections, picking a row provider for each bean by the int the
 * bean returns from getItemType. The list passed in is the presenter's own mData, so the presenter
 * updates the screen by changing that list and calling notifyDataSetChanged.
 */
package com.welrator.coband.home.govservice;

import android.support.annotation.Nullable;

import com.welrator.coband.home.govservice.bean.BaseGovServiceBean;
import com.welrator.coband.home.govservice.viewholder.GovServiceAdvertisingView;
import com.welrator.coband.home.govservice.viewholder.GovServiceBannerView;
import com.welrator.coband.home.govservice.viewholder.GovServiceLearningView;
import com.welrator.coband.home.govservice.viewholder.GovServiceMycardView;
import com.welrator.coband.home.govservice.viewholder.GovServiceServiceView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class GovServiceAdapter extends MultipleItemRvAdapter<BaseGovServiceBean, BaseViewHolder> {
    public GovServiceAdapter(@Nullable List<BaseGovServiceBean> data) {
        super(data);
        // Must come after super(data): it sets up the provider delegate and calls
        // registerItemProvider, and without it no view type has a provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(BaseGovServiceBean baseGovServiceBean) {
        // Each bean subclass returns the hash of its TAG; for example, a GovServiceMycardBean
        // yields "mycard".hashCode(). A type with no matching registered provider has nothing to
        // render it.
        return baseGovServiceBean.getItemType();
    }

    @Override
    public void registerItemProvider() {
        // There is one provider per bean subclass the presenter's parser registers, so a new
        // section type needs a bean, a parser subtype and a provider here.
        mProviderDelegate.registerProvider(new GovServiceBannerView());
        mProviderDelegate.registerProvider(new GovServiceAdvertisingView());
        mProviderDelegate.registerProvider(new GovServiceMycardView());
        mProviderDelegate.registerProvider(new GovServiceLearningView());
        mProviderDelegate.registerProvider(new GovServiceServiceView());
    }
}

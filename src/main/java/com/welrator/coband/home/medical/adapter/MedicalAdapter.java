/*
 * Drives the medical home page list by pairing each MedicalHomeBean with a view provider. Each
 * item's type string is turned into a view type, and the four registered providers (banner, app,
 * service, news) each draw their own kind of module.
 */
package com.welrator.coband.home.medical.adapter;

import android.support.annotation.Nullable;

import com.welrator.coband.home.medical.bean.MedicalHomeBean;
import com.welrator.coband.home.medical.viewholder.MedicalAppView;
import com.welrator.coband.home.medical.viewholder.MedicalBannerView;
import com.welrator.coband.home.medical.viewholder.MedicalNewsView;
import com.welrator.coband.home.medical.viewholder.MedicalServiceView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

/**
 * <p>Description:  医疗医学首页adapter</p>
 * <p>
 */
public class MedicalAdapter extends MultipleItemRvAdapter<MedicalHomeBean, BaseViewHolder> {

    /**
     * The data list may be null. finishInitialize must run after super so that the library calls
     * registerItemProvider and the providers exist before any row is bound.
     */
    public MedicalAdapter(@Nullable List<MedicalHomeBean> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(MedicalHomeBean medicalHomeBean) {
        // The view type comes from the hash of the type string, so a type must be non-null. Equal
        // strings always give equal view types.
        return medicalHomeBean.getType().hashCode();
    }

    @Override
    public void registerItemProvider() {
        // Registration order does not choose a provider; each provider is looked up by the view
        // type it declares.
        mProviderDelegate.registerProvider(new MedicalBannerView());
        mProviderDelegate.registerProvider(new MedicalAppView());
        mProviderDelegate.registerProvider(new MedicalServiceView());
        mProviderDelegate.registerProvider(new MedicalNewsView());
    }
}

/*
 * Binds the service row as two nested lists: a vertical list of modules, each with a picture and
 * name, and inside each module a two-column grid of link names. convert shows the title when
 * configured and feeds the module list to ModuleListAdapter. That adapter's convert builds a
 * ModuleItemAdapter for each module from its link list. Only link cells react to taps, handing the
 * tapped MenuTab to ARouterUtils.verifyNavigation.
 */
package com.welrator.coband.home.govservice.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.govservice.bean.GovServiceServiceBean;
import com.welrator.coband.home.govservice.bean.GovServiceServiceBeanModule;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

/**
 * 政务服务 -- 服务
 */

public class GovServiceServiceView extends BaseItemProvider<GovServiceServiceBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return GovServiceServiceBean.TYPE;
    }

    @Override
    public void convert(BaseViewHolder helper, GovServiceServiceBean data, int position) {
        // Through the library's setGone(id, visible), the title is shown only when
        // getHaveModuleName() is 1.
        helper.setGone(R.id.tv_module_name, data.getHaveModuleName() == 1);
        helper.setText(R.id.tv_module_name, data.getModuleName());

        RecyclerView rvModuleList = helper.getView(R.id.rv_module_list);
        // A null or empty module list hides the list, while the title above is still bound.
        if (data.getModuleVoList() == null || data.getModuleVoList().isEmpty()) {
            rvModuleList.setVisibility(View.GONE);
        } else {
            rvModuleList.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are set on every bind, replacing whatever a
            // recycled holder held.
            rvModuleList.setLayoutManager(new LinearLayoutManager(mContext));
            ModuleListAdapter listAdapter = new ModuleListAdapter(data.getModuleVoList());
            rvModuleList.setAdapter(listAdapter);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_gov_service_service;
    }

    static class ModuleListAdapter extends BaseQuickAdapter<GovServiceServiceBeanModule, BaseViewHolder> {
        ModuleListAdapter(@Nullable List<GovServiceServiceBeanModule> data) {
            super(R.layout.item_gov_service_service_module_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GovServiceServiceBeanModule item) {
            Glide.with(mContext).load(item.getModulePicUrl()).into(((ImageView) helper.getView(R.id.iv_icon)));
            helper.setText(R.id.tv_icon, item.getModuleName());

            RecyclerView rvModuleItemList = helper.getView(R.id.rv_module_item_list);
            // Each module hides its own grid when it has no links, while its picture and name stay
            // visible.
            if (item.getLinkList() == null || item.getLinkList().isEmpty()) {
                rvModuleItemList.setVisibility(View.GONE);
            } else {
                rvModuleItemList.setVisibility(View.VISIBLE);

                // With two columns, five links fill rows of 2, 2 and 1.
                rvModuleItemList.setLayoutManager(new GridLayoutManager(mContext, 2));
                ModuleItemAdapter moduleItemAdapter = new ModuleItemAdapter(item.getLinkList());
                rvModuleItemList.setAdapter(moduleItemAdapter);
                moduleItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The lookup uses this module's adapter, so the position indexes only that
                    // module's links.
                    MenuTab menuTab = moduleItemAdapter.getData().get(position);
                    ARouterUtils.verifyNavigation(menuTab, mContext);
                });
            }
        }
    }

    /**
     * Cells show only the MenuTab name, and no icon is loaded here.
     */
    static class ModuleItemAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

        ModuleItemAdapter(@Nullable List<MenuTab> data) {
            super(R.layout.item_gov_service_service_module_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuTab item) {
            helper.setText(R.id.tv_icon, item.getAppName());
        }
    }
}

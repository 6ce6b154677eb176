package com.welrator.coband.cyl;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

/**
 * Provider for "icon" rows. It fills a nested four-column grid with the row's icon tabs, and a tap
 * on either an icon or its name routes to that tab.
 */
public class CYLAppView extends BaseItemProvider<CYLBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return CYLBean.DATA_TYPE_1.hashCode();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CYLBean data, int i) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // A new layout manager and adapter are made on every bind, so a recycled holder only shows
        // this row's icons.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        MyAdapter mAdapter = new MyAdapter(data.getIconList());
        recyclerView.setAdapter(mAdapter);
        // Fires for both iv_icon and tv_name, which MyAdapter.convert registers; position indexes
        // the nested adapter's data, not the outer list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> ARouterUtils.navigation((MenuTab) adapter.getData().get(position), mContext));
    }

    @Override
    public int layout() {
        return R.layout.item_cyl_app;
    }

    /**
     * Grid cell adapter: loads the icon URL into iv_icon, sets the app name, and registers both
     * views as child-click targets.
     */
    public static class MyAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

        public MyAdapter(@Nullable List<MenuTab> data) {
            super(R.layout.item_cyl_app_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MenuTab bean) {
            Glide.with(mContext).load(bean.getAppIconUrl())
                    .into((ImageView) baseViewHolder.getView(R.id.iv_icon));
            baseViewHolder.setText(R.id.tv_name, bean.getAppName());
            baseViewHolder.addOnClickListener(R.id.iv_icon);
            baseViewHolder.addOnClickListener(R.id.tv_name);
        }

    }

}

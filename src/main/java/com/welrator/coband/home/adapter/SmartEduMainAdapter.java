/*
 * Renders the education page as a list of sections whose view type picks a layout and an inner
 * list style: 1 is a three-column icon grid with its title hidden, 2 a vertical list of rounded
 * images, 3 a two-column grid of images with name and subtitle, and 4 a vertical list fed from
 * getOrgList by SmartEduType4Adapter. Each bind builds a new inner adapter for the section's
 * recyclerView, and every inner tap opens the tapped entry through ARouterUtils with mContext.
 */
package com.welrator.coband.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class SmartEduMainAdapter extends BaseMultiItemQuickAdapter<SmartEduItemBean, BaseViewHolder> {


    public SmartEduMainAdapter(List<SmartEduItemBean> data) {
        super(data);
        // Types 3 and 4 share one layout; they differ only in the layout manager and inner adapter
        // chosen in convert.
        addItemType(1, R.layout.item_smart_edu_main_type_1);
        addItemType(2, R.layout.item_smart_edu_main_type_2);
        addItemType(3, R.layout.item_smart_edu_main_type_3);
        addItemType(4, R.layout.item_smart_edu_main_type_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEduItemBean item) {
        BaseQuickAdapter adapter = null;
        // Every section layout must contain R.id.recyclerView, since all four types bind into it.
        final RecyclerView mGridRecycler = helper.getView(R.id.recyclerView);

        // An unknown type leaves adapter null, so the recycler is given no adapter.
        switch (helper.getItemViewType()) {
            case 1:
                // Only type 1 hides the title; RecyclerView reuses holders only within the same
                // view type, so rows of other types never arrive with it hidden.
                helper.getView(R.id.tv_grid_title).setVisibility(View.GONE);
                adapter = new SmartEduType1Adapter(item.getLinkList());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                mGridRecycler.setLayoutManager(gridLayoutManager);
                adapter.setOnItemClickListener((adapter1, view, position) -> ARouterUtils
                        .navigation((MenuTab) adapter1.getData().get(position), mContext));
                break;
            case 2:
                adapter = new SmartEduType2Adapter(item.getLinkList());
                mGridRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                adapter.setOnItemClickListener((adapter1, view, position) -> ARouterUtils
                        .navigation((MenuTab) adapter1.getData().get(position), mContext));
                break;
            case 3:
                mGridRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                adapter = new SmartEduType3Adapter(item.getLinkList());
                adapter.setOnItemClickListener((adapter1, view, position) -> ARouterUtils
                        .navigation((MenuTab) adapter1.getData().get(position), mContext));
                break;
            case 4:
                mGridRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                adapter = new SmartEduType4Adapter(item.getOrgList());
                adapter.setOnItemClickListener((adapter1, view, position) -> ARouterUtils
                        .navigation((MenuTab) adapter1.getData().get(position), mContext));
                break;
        }
        mGridRecycler.setAdapter(adapter);
    }
}

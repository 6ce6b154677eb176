/*
 * Renders module beans, each as a nested RecyclerView whose layout and child adapter depend on the
 * item's view type. The constructor maps types 1, 2 and 3 to layouts. On each bind, convert builds
 * a new child adapter from the bean's link list, picks a layout manager, and wires every child
 * item click to ARouterUtils.navigation with the tapped MenuTab. Type 3 also routes its more
 * button to the bean's more info.
 */
package com.welrator.coband.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.GxtItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class GxtMainAdapter extends BaseMultiItemQuickAdapter<GxtItemBean, BaseViewHolder> {
    public GxtMainAdapter(List<GxtItemBean> data) {
        super(data);
        // Only these three types have layouts, and BaseMultiItemQuickAdapter matches them against
        // each item's type.
        addItemType(1, R.layout.item_gxt_main_type_1);
        addItemType(2, R.layout.item_gxt_main_type_2);
        addItemType(3, R.layout.item_gxt_main_type_3);
    }

    @Override
    protected void convert(BaseViewHolder holder,  GxtItemBean data) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        BaseQuickAdapter adapter = null;

        // For a type outside 1 to 3, adapter stays null, and setAdapter(null) at the end clears
        // the nested list.
        switch (holder.getItemViewType()) {
            case 1:
                adapter = new GxtType1Adapter(data.getLinkList());
                // Type 1 is an untitled four-column grid.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));

                // The cast holds because the child adapter only holds MenuTab entries.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    ARouterUtils.navigation((MenuTab) adapter1.getData().get(position),mContext);
                });

                break;
            case 2:
                holder.setText(R.id.tv_grid_title,data.getModuleName());
                adapter = new GxtType2Adapter(data.getLinkList());
                // Type 2 adds the module title and uses two columns.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));

                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    ARouterUtils.navigation((MenuTab) adapter1.getData().get(position),mContext);
                });


                break;
            case 3:

                holder.setText(R.id.tv_grid_title,data.getModuleName());
                // Type 3 is a titled vertical list with a more button.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                adapter = new GxtType3Adapter(data.getLinkList());
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    ARouterUtils.navigation((MenuTab) adapter1.getData().get(position),mContext);
                });

                holder.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The more button reads the bean captured at this bind, so it opens the
                        // module most recently bound to this row.
                        ARouterUtils.navigation(data.getMoreInfo(),mContext);
                    }
                });
                break;

        }

        recyclerView.setAdapter(adapter);

    }



}

/*
 * Item provider for the TYPE_SELECT block: a titled, horizontally scrolling row of
 * SelectListAdapter cards built from the block's link list. Tapping a card routes to that card's
 * entry, and tapping the more link routes to the block's more info, both through ARouterUtils. It
 * reuses the layout of EduPayNewsView but keeps the more link active.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduPayItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;

public class EduPaySelectView extends BaseItemProvider<SmartEduPayItemBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, final SmartEduPayItemBean data, int position) {

        helper.setText(R.id.tv_grid_title, data.getModuleName());

        // 得到需要进行设置的RecyclerView
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // Vertical scrolling is switched off so vertical drags inside this row are left to the
        // enclosing list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);
        // Only the left edge gets padding, 15dp converted to pixels, so the first card is inset
        // while the row still runs to the right edge.
        recyclerView.setPadding(SizeUtils.dp2px(15),0,0,0);

        SelectListAdapter mGridHorizontalAdapter = new SelectListAdapter(data.getLinkList());
        recyclerView.setAdapter(mGridHorizontalAdapter);
        mGridHorizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each card's data is cast to MenuTab before it is routed.
                ARouterUtils.navigation((MenuTab) mGridHorizontalAdapter.getData().get(position), mContext);
            }
        });

        recyclerView.setAdapter(mGridHorizontalAdapter);
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.navigation(data.getMoreInfo(), mContext);
            }
        });
    }


    @Override
    public int viewType() {
        return SmartEduPayItemBean.TYPE_SELECT;
    }

    @Override
    public int layout() {
        return R.layout.item_gxt_main_type_3;
    }

}

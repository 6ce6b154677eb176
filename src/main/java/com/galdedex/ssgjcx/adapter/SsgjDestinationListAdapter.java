/*
 * Shows address search results as plain rows, one address per row, from the list held by the base
 * adapter, with no tap handling of its own.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjSearchModel;

/**
 * 根据关键词搜索目的地列表
 */
public class SsgjDestinationListAdapter extends ListBaseAdapter<SsgjSearchModel.AddressListBean> {

    public SsgjDestinationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_destination;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Marks the holder as not reusable, so each row keeps the view it was first bound with.
        holder.setIsRecyclable(false);

        SsgjSearchModel.AddressListBean data = mDataList.get(position);
        AppCompatTextView tvDestination = (AppCompatTextView) holder.getView(R.id.tv_destination);
        tvDestination.setText(data.getAddress());
    }
}

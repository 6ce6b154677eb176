/*
 * Binds a read-only vertical list of stations for a route sheet, with no click handling. Each row
 * gets the station name and one of three track icons chosen by its row position.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;

public class SsgjSheetRouteAdapter extends ListBaseAdapter<SsgjLineDetailMapModel.SitelistBean> {
    /**
     * When true, names are shown as given; when false, stations of type 1 get the （区间） suffix.
     * Rows that are already bound keep their text until they are bound again.
     */
    private boolean isSubline = false;

    public SsgjSheetRouteAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_route_vertical_center;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final SsgjLineDetailMapModel.SitelistBean model = mDataList.get(position);
        final AppCompatImageView ivStart = holder.getView(R.id.iv_start);
        final AppCompatImageView ivCenter = holder.getView(R.id.iv_center);
        final AppCompatImageView ivEnd = holder.getView(R.id.iv_end);
        final AppCompatTextView tvStation = holder.getView(R.id.tv_bus_station);

        if (isSubline) {
            tvStation.setText(model.getSname());
        } else {
            tvStation.setText(model.getType() == 1 ? String.format("%s（区间）", model.getSname()) : model.getSname());
        }

        // Row 0 gets the start icon, the last row the end icon, and the rest the center icon. A
        // one-row list shows only the start icon.
        if (position == 0) {
            ivStart.setVisibility(View.VISIBLE);
            ivCenter.setVisibility(View.GONE);
            ivEnd.setVisibility(View.GONE);
        } else if (position == mDataList.size() - 1) {
            ivStart.setVisibility(View.GONE);
            ivCenter.setVisibility(View.GONE);
            ivEnd.setVisibility(View.VISIBLE);
        } else {
            ivStart.setVisibility(View.GONE);
            ivCenter.setVisibility(View.VISIBLE);
            ivEnd.setVisibility(View.GONE);
        }
    }

    public boolean isSubline() {
        return isSubline;
    }

    public void setSubline(boolean subline) {
        isSubline = subline;
    }
}

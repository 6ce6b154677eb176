/*
 * Lists station names from a search result and reports a tap on a station card to
 * OnItemClickListener with the row position.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjSearchModel;

/**
 * 公交车站点Adapter
 */

public class SsgjStationListAdapter extends ListBaseAdapter<SsgjSearchModel.SiteListBean> {

    /**
     * Optional; while it is null, card taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public SsgjStationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_station;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Rows are not recycled, so each bind uses a fresh view holder.
        holder.setIsRecyclable(false);

        final SsgjSearchModel.SiteListBean model = mDataList.get(position);

        AppCompatTextView tvStation = (AppCompatTextView) holder.getView(R.id.tv_station);
        tvStation.setText(model.getSname());

        CardView cardStation = (CardView) holder.getView(R.id.card_station);
        // A tap is dropped when no listener is set or when ButtonUtils flags a fast repeat for the
        // fixed card_route id, not for the tapped view's own id.
        cardStation.setOnClickListener(view -> {
            if (null == mOnItemClickListener || ButtonUtils.isFastDoubleClick(R.id.card_route)) {
                return;
            }
            mOnItemClickListener.onItemClick(position);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}

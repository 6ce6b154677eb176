/*
 * Binds a list of search-result lines, showing each line name after passing it through
 * SsgjDataUtils.checkLname, and reports a card tap to the item listener.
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
import com.galdedex.ssgjcx.util.SsgjDataUtils;

public class SsgjRouteListAdapter extends ListBaseAdapter<SsgjSearchModel.LineListBean> {
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SsgjRouteListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_route;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final SsgjSearchModel.LineListBean model = mDataList.get(position);
        AppCompatTextView tvRoute = holder.getView(R.id.tv_route);
        tvRoute.setText(SsgjDataUtils.checkLname(model.getLname()));
        CardView card = holder.getView(R.id.card_route);
        // The debounce is keyed by the card's resource id rather than v.getId(). The listener
        // receives the position captured at bind time, and with no listener set the tap is
        // ignored.
        card.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                if (!ButtonUtils.isFastDoubleClick(R.id.card_route)) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Can be set after binding, because the click handler reads this field only when the card is
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}

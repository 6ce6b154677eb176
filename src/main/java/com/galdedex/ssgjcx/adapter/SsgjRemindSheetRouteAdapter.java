/*
 * Binds station rows for a vertical route list in which the rider picks a destination stop. Three
 * pieces of adapter state drive each bind: the waiting stop (currentPosition), the bus's position
 * along the line (currentBusPosition), which may be fractional, and the chosen destination
 * (desPosition). Callers set the first two through the setters before the list is shown. A tap on
 * an eligible row records the destination, reports it to the listener and rebinds every row so the
 * highlight moves.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;

import java.util.Locale;

public class SsgjRemindSheetRouteAdapter extends ListBaseAdapter<SsgjLineDetailMapModel.SitelistBean> {
    private boolean isSubline = false;
    private OnStationClickListener mOnStationClickListener;
    /**
     * Matched against each station's sindex, not the row position, to find the waiting stop.
     */
    private int currentPosition = 0;
    /**
     * A double, so a bus between stops can be placed; for example, 4.5 sits between stops 4 and 5.
     */
    private double currentBusPosition = 0;
    /**
     * sindex of the destination the rider tapped. -1 means none has been chosen, and in that case
     * the last row is highlighted as the destination.
     */
    private int desPosition = -1;

    public interface OnStationClickListener {
        void onStationClick(int position);
    }

    public SsgjRemindSheetRouteAdapter(Context context) {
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

        // Sublines show plain names; only main-line stations of type 1 get the （区间） suffix.
        if (isSubline) {
            // The waiting stop is found by sindex and shown in blue, with the 候车站 prefix and a tab
            // before its name.
            if (model.getSindex() == currentPosition) {
                tvStation.setText(String.format(Locale.CHINA, "候车站\t%s", model.getSname()));
                tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_blue));
            } else {
                tvStation.setText(model.getSname());
                tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_gray));
            }
        } else {
            if (model.getSindex() == currentPosition) {
                String stationName = model.getType() == 1 ? String.format("候车站\t%s（区间）", model.getSname()) : String.format(Locale.CHINA, "候车站\t%s", model.getSname());
                tvStation.setText(stationName);
                tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_blue));
            } else {
                tvStation.setText(model.getType() == 1 ? String.format("%s（区间）", model.getSname()) : model.getSname());
                tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_gray));
            }
        }

        // Only stops ahead of both the waiting stop and the bus turn black and get a click
        // handler. With currentPosition 3 and currentBusPosition 4.5, stop 4 stays unclickable
        // because 4 < 4.5, while stop 5 becomes selectable.
        if (model.getSindex() > currentPosition && model.getSindex() > currentBusPosition) {
            tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
            tvStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (mOnStationClickListener != null) {
                            // The position is read from the holder at click time. The sindex is
                            // stored as the destination, but the adapter position is what goes to
                            // the listener. notifyDataSetChanged then rebinds all rows so the
                            // orange mark moves to the new choice.
                            desPosition = mDataList.get(holder.getAdapterPosition()).getSindex();
                            mOnStationClickListener.onStationClick(holder.getAdapterPosition());
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        // Runs after the colour steps above, so orange overrides black or gray. The waiting stop
        // is never marked orange, even when it is the last row and no destination is chosen.
        if (currentPosition != model.getSindex() && (desPosition == model.getSindex() || (desPosition == -1 && position == mDataList.size() - 1))) {
            tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_orange));
        }

        // Row 0 gets the start icon, the last row the end icon, and the rows between the center
        // icon. A one-row list shows only the start icon.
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

    public void setCurrentPosition(int mCurrentPosition) {
        currentPosition = mCurrentPosition;
    }

    public void setCurrentBusPosition(double mCurrentBusPosition) {
        currentBusPosition = mCurrentBusPosition;
    }

    public void setOnStationClickListener(OnStationClickListener onStationClickListener) {
        mOnStationClickListener = onStationClickListener;
    }
}

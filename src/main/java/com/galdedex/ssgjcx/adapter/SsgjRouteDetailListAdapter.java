/*
 * Binds the rows of a route detail strip, one row per station, and draws the buses near each
 * station over it. For each row it sets the shared default label and marks the current station in
 * blue with its marker and circle. It then renders the name with vertical-form brackets and picks
 * the start, center or end track icon. Next it inflates one small view per bus into the rl_cars
 * container, first from the row's shuttle list and then from its main list. Bus taps go to
 * onSubBusClick or onMainBusClick, and taps on the station or line area go to onStationClick.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjBusInfoModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;

import java.util.List;
import java.util.Locale;

public class SsgjRouteDetailListAdapter extends ListBaseAdapter<SsgjLineDetailMapModel.SitelistBean> {
    private OnStationClickListener mOnStationClickListener;
    /**
     * Written unchanged into every row's tv_station_default. Rows that are already bound keep the
     * old text until they are bound again.
     */
    private String mStationDefault = "";

    /**
     * Every callback receives the row position captured when the row was bound, not a value read
     * at click time.
     */
    public interface OnStationClickListener {
        void onMainBusClick(int stationPosition, SsgjBusInfoModel.BusListBean bus);

        void onSubBusClick(int stationPosition, SsgjBusInfoModel.BusListBean bus);

        void onStationClick(int position);
    }

    public SsgjRouteDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_route_horizontal_center;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final SsgjLineDetailMapModel.SitelistBean model = mDataList.get(position);
        AppCompatTextView tvStationDefault = holder.getView(R.id.tv_station_default);
        tvStationDefault.setText(mStationDefault);
        final AppCompatImageView ivCurrentStation = holder.getView(R.id.iv_current_station);
        final AppCompatImageView ivStart = holder.getView(R.id.iv_start);
        final AppCompatImageView ivCenter = holder.getView(R.id.iv_center);
        final AppCompatImageView ivEnd = holder.getView(R.id.iv_end);
        final AppCompatTextView tvStation = holder.getView(R.id.tv_bus_station);
        final AppCompatImageView ivCircle = holder.getView(R.id.iv_current_circle);
        tvStation.setTextColor(mContext.getResources().getColor(model.isCurrentStation() ? R.color.ssgj_text_color_blue : R.color.ssgj_text_color_black));
        RelativeLayout rlCars = holder.getView(R.id.rl_cars);
        ivCurrentStation.setVisibility(model.isCurrentStation() ? View.VISIBLE : View.INVISIBLE);
        ivCircle.setVisibility(model.isCurrentStation() ? View.VISIBLE : View.INVISIBLE);
        tvStation.setText(model.getType() == 1 ? String.format("%s﹵区间ﹶ", model.getSname().replace("（", "﹵").replace("(", "﹵").replace("）", "ﹶ").replace(")", "ﹶ")) : model.getSname().replace("（", "﹵").replace("(", "﹵").replace("）", "ﹶ").replace(")", "ﹶ"));

        // Row 0 gets the start icon, the last row the end icon, and every row in between the
        // center icon.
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

        // Shuttle buses are handled first, so the main-line bus views added later to the same
        // RelativeLayout are drawn over them.
        List<SsgjBusInfoModel.BusListBean> subbuslist = model.getSubbuslist();
        if (subbuslist != null && subbuslist.size() > 0) {
            // These counters run across the whole list rather than per view, so the totals are
            // only complete at the last bus.
            int leftNum = 0;
            int centerNum = 0;
            int rightNum = 0;
            for (int i = 0; i < subbuslist.size(); i++) {
                final SsgjBusInfoModel.BusListBean bus = subbuslist.get(i);
                // Inflated without a parent, so the root layout parameters in the XML are not
                // applied, and addView later gives the view the container's default ones.
                View view = LayoutInflater.from(mContext).inflate(R.layout.ssgj_item_route_car_shuttle, null, false);
                final AppCompatImageView ivLeft = view.findViewById(R.id.iv_bus_left);
                final AppCompatImageView ivCenter1 = view.findViewById(R.id.iv_bus_center);
                final AppCompatImageView ivRight = view.findViewById(R.id.iv_bus_right);
                // mainposition is compared with position + 1, so it counts stations from 1. For
                // the row at position 2, a bus with mainposition 3 shows the center icon, 1 or 2
                // shows the left icon, and 4 or more shows the right icon.
                if (bus.getMainposition() == position + 1) {
                    ivCenter1.setVisibility(View.VISIBLE);
                    centerNum++;
                } else if (bus.getMainposition() < position + 1) {
                    ivLeft.setVisibility(View.VISIBLE);
                    leftNum++;
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                    rightNum++;
                }
                // Counts are written only into the last bus's view, and only for a side holding
                // more than one bus. With three buses left of the row, the last view shows 3 in
                // tv_num_left, whichever icon that view displays itself.
                if (i == subbuslist.size() - 1) {
                    if (leftNum > 1) {
                        AppCompatTextView tvNum = view.findViewById(R.id.tv_num_left);
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(String.format(Locale.CHINA, "%d", leftNum));
                    }
                    if (centerNum > 1) {
                        AppCompatTextView tvNum = view.findViewById(R.id.tv_num_center);
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(String.format(Locale.CHINA, "%d", centerNum));
                    }
                    if (rightNum > 1) {
                        AppCompatTextView tvNum = view.findViewById(R.id.tv_num_right);
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(String.format(Locale.CHINA, "%d", rightNum));
                    }
                }
                // All three icons report the same bus, and this code only makes the chosen one
                // visible. The view id is passed to ButtonUtils.isFastDoubleClick, and the click
                // is dropped when that returns true.
                ivLeft.setOnClickListener(v -> {
                    if (mOnStationClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            mOnStationClickListener.onSubBusClick(position, bus);
                        }
                    }
                });
                ivCenter1.setOnClickListener(v -> {
                    if (mOnStationClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            mOnStationClickListener.onSubBusClick(position, bus);
                        }
                    }
                });
                ivRight.setOnClickListener(v -> {
                    if (mOnStationClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            mOnStationClickListener.onSubBusClick(position, bus);
                        }
                    }
                });
                // Every bus view goes into the same rl_cars container of this row.
                rlCars.addView(view);
            }
        }
        // Uses the same placement and counting as the shuttle loop, but with the normal bus
        // layout, and reports taps through onMainBusClick.
        List<SsgjBusInfoModel.BusListBean> mainbuslist = model.getMainbuslist();
        if (mainbuslist != null && mainbuslist.size() > 0) {
            int leftNum = 0;
            int centerNum = 0;
            int rightNum = 0;
            for (int i = 0; i < mainbuslist.size(); i++) {
                final SsgjBusInfoModel.BusListBean bus = mainbuslist.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.ssgj_item_route_car_normal, null, false);
                final AppCompatImageView ivLeft = view.findViewById(R.id.iv_bus_left);
                final AppCompatImageView ivCenter1 = view.findViewById(R.id.iv_bus_center);
                final AppCompatImageView ivRight = view.findViewById(R.id.iv_bus_right);
                if (bus.getMainposition() == position + 1) {
                    ivCenter1.setVisibility(View.VISIBLE);
                    centerNum++;
                } else if (bus.getMainposition() < position + 1) {
                    ivLeft.setVisibility(View.VISIBLE);
                    leftNum++;
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                    rightNum++;
                }
                if (i == mainbuslist.size() - 1) {
                    if (leftNum > 1) {
                        AppCompatTextView tvNum = view.findViewById(R.id.tv_num_left);
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(String.format(Locale.CHINA, "%d", leftNum));
                    }
                    if (centerNum > 1) {
                        AppCompatTextView tvNum = view.findViewById(R.id.tv_num_center);
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(String.format(Locale.CHINA, "%d", centerNum));
                    }
                    if (rightNum > 1) {
                        AppCompatTextView tvNum = view.findViewById(R.id.tv_num_right);
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(String.format(Locale.CHINA, "%d", rightNum));
                    }
                }
                ivLeft.setOnClickListener(v -> {
                    if (mOnStationClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            mOnStationClickListener.onMainBusClick(position, bus);
                        }
                    }
                });
                ivCenter1.setOnClickListener(v -> {
                    if (mOnStationClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            mOnStationClickListener.onMainBusClick(position, bus);
                        }
                    }
                });
                ivRight.setOnClickListener(v -> {
                    if (mOnStationClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            mOnStationClickListener.onMainBusClick(position, bus);
                        }
                    }
                });
                rlCars.addView(view);
            }
        }

        // Taps on the station area and on the line area both report the same bind-time position
        // through onStationClick.
        holder.getView(R.id.rl_route_station).setOnClickListener(v -> {
            if (mOnStationClickListener != null) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    mOnStationClickListener.onStationClick(position);
                }
            }
        });

        holder.getView(R.id.rl_route_line).setOnClickListener(v -> {
            if (mOnStationClickListener != null) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    mOnStationClickListener.onStationClick(position);
                }
            }
        });
    }

    /**
     * Takes effect for rows bound after the call.
     */
    public void setStationDefault(String stationDefault) {
        mStationDefault = stationDefault;
    }

    public void setOnStationClickListener(OnStationClickListener onStationClickListener) {
        mOnStationClickListener = onStationClickListener;
    }
}

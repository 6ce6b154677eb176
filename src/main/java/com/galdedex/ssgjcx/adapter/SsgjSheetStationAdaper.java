/*
 * Binds rows of nearby stations, each showing the station name, a distance formatted by
 * SsgjDataUtils.getDistance and the names of the lines that serve it. The row has two touch
 * targets. The navigation icon sends the station code, name and coordinates to onStationClick, and
 * the rest of the row sends the code and name to onRouteClick.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjNearLineStationModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;

import java.util.List;

public class SsgjSheetStationAdaper extends ListBaseAdapter<SsgjNearLineStationModel> {
    private OnStationClickListener mOnStationClickListener;

    /**
     * Callers implement both methods. Each call carries values read from the model captured when
     * the row was bound.
     */
    public interface OnStationClickListener {
        void onStationClick(String stationCode, String stationName, double lat, double lng);
        void onRouteClick(String stationCode, String stationName);
    }

    public SsgjSheetStationAdaper(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_sheet_station;
    }

    /**
     * Reports one item per entry in mDataList.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final SsgjNearLineStationModel model = mDataList.get(position);
        AppCompatTextView tvStation = holder.getView(R.id.tv_station);
        tvStation.setText(model.getSname());
        AppCompatTextView tvDistance = holder.getView(R.id.tv_distance);
        tvDistance.setText(String.format("%s", SsgjDataUtils.getDistance(model.getDistance())));
        // Line names are joined with a full-width comma placed only between entries. Three lines
        // A, B and C give A，B，C, and an empty bus list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        List<SsgjNearLineStationModel.BusListBean> busList = model.getBusList();
        for (int i = 0; i < busList.size(); i++) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append("，");
            }
            stringBuilder.append(SsgjDataUtils.checkLname(busList.get(i).getLname()));
        }
        AppCompatTextView tvRoute = holder.getView(R.id.tv_route);
        tvRoute.setText(stringBuilder.toString());
        View ivNavigation = holder.getView(R.id.iv_navigation);
        // Latitude comes before longitude, matching the lat and lng parameters of onStationClick.
        ivNavigation.setOnClickListener(v -> {
            if (mOnStationClickListener != null) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    mOnStationClickListener.onStationClick(model.getScode(), model.getSname(), model.getSitelat(), model.getSitelon());
                }
            }
        });
        View rlStation = holder.getView(R.id.rl_station);
        // Like the navigation icon, this handler is debounced on its own view id and does nothing
        // while no listener is set.
        rlStation.setOnClickListener(v -> {
            if (mOnStationClickListener != null) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    mOnStationClickListener.onRouteClick(model.getScode(), model.getSname());
                }
            }
        });
    }

    public void setOnStationClickListener(OnStationClickListener onStationClickListener) {
        mOnStationClickListener = onStationClickListener;
    }
}

/*
 * Shows each stop of a line as a row for choosing where to board, and forwards taps on every stop
 * except the first to a listener set by the host. The first row is styled as the origin in gray
 * with a divider and gets no tap handler, the last row is prefixed as the terminus, and the rows
 * in between show the bare name.
 */
package com.galdedex.ssgjcx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;

import java.util.Locale;

/**
 * 上车站点列表适配器
 */
public class SsgjAboardStationAdapter extends ListBaseAdapter<SsgjLineDetailMapModel.SitelistBean> {

    public SsgjAboardStationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_aboard_station;
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("WeakerAccess")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Keeps this holder tied to its position, so the first-row styling and its missing click
        // handler never carry over to other rows.
        holder.setIsRecyclable(false);

        SsgjLineDetailMapModel.SitelistBean data = mDataList.get(position);
        AppCompatTextView tvStation = (AppCompatTextView) holder.getView(R.id.tv_station);
        // Example: with three stops, position 0 reads 起点站·name, position 2 reads 终点站·name and
        // position 1 shows only the name; a one-stop list takes only this branch, so it gets no
        // terminus label and no tap handler.
        if (position == 0) {
            tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_light_gray));
            holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
            tvStation.setText(String.format(Locale.CHINA, "起点站·%s", data.getSname()));
        } else {
            if (position == mDataList.size() - 1) {
                tvStation.setText(String.format(Locale.CHINA, "终点站·%s", data.getSname()));
            } else {
                tvStation.setText(data.getSname());
            }
            tvStation.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
            holder.getView(R.id.view_divider).setVisibility(View.GONE);
            //设置点击事件
            tvStation.setOnClickListener(v -> {
                //单击防抖
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Taps made before a listener is registered are dropped.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * item中点击回调接口
     */
    @SuppressWarnings("WeakerAccess")
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}

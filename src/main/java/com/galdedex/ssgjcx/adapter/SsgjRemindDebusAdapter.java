/*
 * Lists alighting reminders with their line, their stop and the busno value, and sends cancel taps
 * to a host listener with the reminder's aid and the line and stop names.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjRemindDebusModel;

/**
 * Follows the same one-listener shape as the boarding reminder adapter, but has only a cancel
 * action and no switch.
 */
public class SsgjRemindDebusAdapter extends ListBaseAdapter<SsgjRemindDebusModel.ListBean> {

    public SsgjRemindDebusAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_remind_debus;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The holder stays recyclable, so the cancel handler reads the bean again at tap time
        // through getAdapterPosition instead of reusing data or the bound position.
        SsgjRemindDebusModel.ListBean data = mDataList.get(position);

        ((AppCompatTextView) holder.getView(R.id.tv_title)).setText(data.getLname());
        ((AppCompatTextView) holder.getView(R.id.tv_station)).setText(data.getSname());
        ((AppCompatTextView) holder.getView(R.id.tv_content)).setText(data.getBusno());
        ((TextView) holder.getView(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //单击防抖
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    SsgjRemindDebusModel.ListBean bean =
                            mDataList.get(holder.getAdapterPosition());
                    // The aid is passed as the code argument, which the interface documents as the
                    // reminder number.
                    mOnItemClickListener.onCancelClick(bean.getAid(), bean.getLname(),
                            bean.getSname());
                }
            }
        });
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * With no listener set, cancel taps return silently after the double-tap check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * item中点击回调接口
     */
    @SuppressWarnings("WeakerAccess")
    public interface OnItemClickListener {

        /**
         * 取消下车提醒
         *
         * @param code  下车提醒编号
         * @param line  线路名称
         * @param station 站点名称
         */
        void onCancelClick(String code, String line, String station);
    }
}

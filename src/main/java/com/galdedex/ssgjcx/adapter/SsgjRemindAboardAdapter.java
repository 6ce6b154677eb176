/*
 * Lists boarding reminders, each with its line, its stop and an on/off switch, and reports switch
 * changes and cancel taps to a host listener using the reminder's gid. Unlike the other adapters
 * here, the holder stays recyclable, so the click handlers look up the bean by the holder's
 * current adapter position rather than the position it was bound at.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjRemindAboardModel;

public class SsgjRemindAboardAdapter extends ListBaseAdapter<SsgjRemindAboardModel.ListBean> {

    public SsgjRemindAboardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_remind_aboard;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SsgjRemindAboardModel.ListBean data = mDataList.get(position);

        ((AppCompatTextView) holder.getView(R.id.tv_title)).setText(data.getLname());
        ((AppCompatTextView) holder.getView(R.id.tv_station)).setText(data.getSname());

        SwitchCompat mSwitchRemindOpen = ((SwitchCompat) holder.getView(R.id.switch_remind_open));
        // An isopen value of 0 means switched on; any other value shows the switch off.
        mSwitchRemindOpen.setChecked(data.getIsopen() == 0);
        // CompoundButton toggles its checked state before the click listener runs, so isChecked
        // here is the state the user just chose: checked calls onOpenClick and unchecked calls
        // onCloseClick.
        mSwitchRemindOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //单击防抖
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    if (mSwitchRemindOpen.isChecked()) {
                        mOnItemClickListener
                                .onOpenClick(mDataList.get(holder.getAdapterPosition()).getGid());
                    } else {
                        mOnItemClickListener
                                .onCloseClick(mDataList.get(holder.getAdapterPosition()).getGid());
                    }
                }
            }
        });
        ((TextView) holder.getView(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //单击防抖
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    // The cancel callback gets the gid together with the line and stop names read
                    // from the bean at the holder's current position.
                    SsgjRemindAboardModel.ListBean bean =
                            mDataList.get(holder.getAdapterPosition());
                    mOnItemClickListener.onCancelClick(bean.getGid(), bean.getLname(),
                            bean.getSname());
                }
            }
        });
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * With no listener, switch and cancel taps report nothing, though the switch still flips on
     * screen.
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
         * 开启上车提醒功能
         */
        void onOpenClick(String gid);

        /**
         * 关闭上车提醒功能
         */
        void onCloseClick(String gid);

        /**
         * 取消上车提醒
         *
         * @param code  上车提醒编号
         * @param line  线路名称
         * @param station 站点名称
         */
        void onCancelClick(String code, String line, String station);
    }
}

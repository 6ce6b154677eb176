/*
 * Shows a list of AddressBean addresses as swipeable rows with alternating background colours, and
 * sends taps to a listener set through setOnItemClickListener. Tapping the row body or its delete
 * button closes the row's SwipeMenuLayout and reports the bound position, as onClick or onDelete.
 * The listener is looked up when the tap happens, so it can be set or replaced after rows are
 * bound.
 */
package com.norlario.mudule.property.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.mudule.property.R;
import com.norlario.mudule.property.bean.AddressBean;
import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 物业缴费———地址适配器
 *
 */

public class PropertyAddressAdapter extends ListBaseAdapter<AddressBean> {
    public PropertyAddressAdapter(Context context) {
        super(context);
    }
    private OnItemClickListener mOnItemClickListener;
    @Override
    public int getLayoutId() {
        return R.layout.property_item_address;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        LinearLayout linClickItem = (LinearLayout) holder.getView(R.id.lin_click_item);
        // Even positions get property_bg and odd ones get property_f6, so rows alternate colours.
        // Both branches set a colour because holders are reused and may still carry the other
        // colour.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.property_bg));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.property_f6));
        }

        tvAddress.setText(mDataList.get(position).getAddress());
        // The position is captured when the row is bound, so the callback receives the index the
        // row had at bind time. The menu closes even when no listener is set.
        linClickItem.setOnClickListener(v -> {
            SwipeMenuLayout sml = (SwipeMenuLayout) holder.getView(R.id.sml);
            sml.quickClose();
            if(mOnItemClickListener != null)
            mOnItemClickListener.onClick(position);
        });
        // Unlike the row tap, the delete tap does nothing at all without a listener, not even
        // close the menu. With a listener, onDelete runs before the menu closes.
        tvDelete.setOnClickListener(v -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onDelete(position);
                SwipeMenuLayout sml = (SwipeMenuLayout) holder.getView(R.id.sml);
                sml.quickClose();
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Item 中控件的点击事件
     */

    public interface OnItemClickListener {

        void onDelete(int position);

        void onClick(int position);
    }

}

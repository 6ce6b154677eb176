/*
 * Lists payment records, each showing the community name plus building, unit and room, the
 * creation time, the paid amount as a negative and a status. getItemViewType, onCreateViewHolder,
 * onBindItemHolder and getItemCount all share the headeraccount and footaccount counts. Adapter
 * positions run header rows first, then one row per mDataList entry, then footer rows, and a
 * content row's data index is its position minus headeraccount. Records with payment status "1"
 * show a pay button that reports the order number, while other records report a row tap by
 * position. Both go to a listener that must be set before binding.
 */
package com.norlario.mudule.property.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.mudule.property.R;
import com.norlario.mudule.property.bean.PropertyRecordBean;
import com.norlario.mudule.property.utils.MoneyUtil;
import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;

public class PropertyRecordAdapter extends ListBaseAdapter<PropertyRecordBean.DataEntity> {
    public static final int ITEM_TYPE_HEADER = 0; //头部
    public static final int ITEM_TYPE_CONTENT = 1; //内容
    public static final int ITEM_TYPE_BOTTOM = 2; //底部
    /**
     * Number of header rows placed before the records. With both counts at zero, every position
     * maps straight to an mDataList index.
     */
    int headeraccount = 0;
    int footaccount = 0;

    public PropertyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.property_item_record;
    }


    @Override
    public int getItemViewType(int position) {
        // For example, with headeraccount 1, footaccount 1 and three records, position 0 is the
        // header, positions 1 to 3 are content and position 4 is the footer. This matches
        // getItemCount's 3 + 1 + 1 = 5.
        if (headeraccount != 0 && position < headeraccount) { //头部
            return ITEM_TYPE_HEADER;
        } else if (footaccount != 0 && position >= headeraccount + mDataList.size()) { //底部
            return ITEM_TYPE_BOTTOM;
        } else { //内容
            return ITEM_TYPE_CONTENT;
        }
    }

    class HeaderViewHolder extends SuperViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bottom type is inflated from the footer layout but wrapped in HeaderViewHolder, so
        // the header branch of onBindItemHolder, which binds nothing, handles it. A viewType
        // outside the three constants gets null.
        if (viewType == ITEM_TYPE_HEADER) {
            //返回头部 ViewHolder
            return new HeaderViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.header_layout, parent, false));
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            //返回底部 ViewHolder
            return new HeaderViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_refresh_footer, parent, false));

        } else if (viewType == ITEM_TYPE_CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.property_item_record, parent, false);
            return new ContextViewHolder(view);
        }
        return null;
    }

    class ContextViewHolder extends SuperViewHolder {


        public ContextViewHolder(@NonNull View view) {
            super(view);
        }
    }

    class FootViewHolder extends SuperViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Appends each non-empty part with its suffix and skips null or empty parts. For example,
     * ("3", "2", "501") gives "3号楼2单元501户", ("3", "", "501") gives "3号楼501户", and three empty
     * parts give "".
     */
    public static String createAdressBydata(String building, String unit, String room) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(building)) {
            stringBuffer.append(building);
            stringBuffer.append("号楼");
        }
        if (!TextUtils.isEmpty(unit)) {
            stringBuffer.append(unit);
            stringBuffer.append("单元");
        }
        if (!TextUtils.isEmpty(room)) {
            stringBuffer.append(room);
            stringBuffer.append("户");
        }
        return stringBuffer.toString();
    }
    private OnItemClickListener mOnItemClickListener;

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {

        } else if (holder instanceof FootViewHolder) {

        } else if (holder instanceof ContextViewHolder) {
            // Subtracting the header count turns the adapter position into an mDataList index.
            final PropertyRecordBean.DataEntity dataEntity = mDataList.get(position - headeraccount);
            LinearLayout ll_wuye_record = (LinearLayout) holder.getView(R.id.ll_wuye_record);
            RelativeLayout rl_to_pay = (RelativeLayout) holder.getView(R.id.rl_to_pay);
            TextView tv_address = (TextView) holder.getView(R.id.tv_address);
            TextView tv_to_pay = (TextView) holder.getView(R.id.tv_to_pay);
            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            TextView tv_date = (TextView) holder.getView(R.id.tv_date);
            String address = dataEntity.getCommunityName() + createAdressBydata(dataEntity.getBuildingCode(), dataEntity.getUnitCode(), dataEntity.getRoomCode());
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            tv_address.setText(address);
            tv_date.setText(dataEntity.getCreateTime());
            // The paid amount is formatted by MoneyUtil.fmtMicrometer and shown with a leading
            // minus sign.
            tv_price.setText("-" + MoneyUtil.fmtMicrometer(dataEntity.getRealAmt()));
            tv_status.setText(dataEntity.getPaymentStatusVal());
            // Status "1" shows the pay row and clears any row click left on this recycled holder
            // by an earlier bind, so only the pay button reacts. The pay button's listener is
            // attached only if a listener was set before this bind.
            if ("1".equals(dataEntity.getPaymentStatus())) {
                rl_to_pay.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(null);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));

                if (mOnItemClickListener != null)
                    tv_to_pay.setOnClickListener((v) -> mOnItemClickListener.toCheckPayStatus(dataEntity.getOrderNo()));
            } else {
                // Other statuses hide the pay row, so a pay-button listener left on a reused
                // holder cannot be reached. The row click passes the adapter position, which
                // includes the header offset, not the data index.
                rl_to_pay.setVisibility(View.GONE);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.property_bc));
                if (mOnItemClickListener != null)
                    holder.itemView.setOnClickListener((v) -> mOnItemClickListener.onClick(position));
            }

            // Stripe colours alternate by adapter position, not by data index.
            if (position % 2 == 0) {
                ll_wuye_record.setBackgroundColor(mContext.getResources().getColor(R.color.property_bg));
            } else {
                ll_wuye_record.setBackgroundColor(mContext.getResources().getColor(R.color.property_f6));
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count must match the ranges in getItemViewType: headers, then records, then footers.
        return mDataList.size() + headeraccount + footaccount;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Item 中控件的点击事件
     */

    public interface OnItemClickListener {
        void toCheckPayStatus(String OrderNo);

        void onClick(int position);
    }
}

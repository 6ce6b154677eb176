/*
 * RecyclerView adapter that lists the goods of a trade, showing each item's name, quantity and
 * sale price. Tapping a row sends that row's adapter position to the listener given at
 * construction.
 */
package com.norlario.qd.module.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class GxpayGoodsAdapter extends RecyclerView.Adapter<GxpayGoodsAdapter.ViewHolder> {
    private List<TradeInfoResponse.GoodsBean> mDatas;
    private OnItemRemoveListener mOnItemRemoveListener;

    public GxpayGoodsAdapter(List<TradeInfoResponse.GoodsBean> mDatas, OnItemRemoveListener onItemRemoveListener) {
        // A null list becomes an empty list; a non-null list is stored as given, so later changes
        // to it show up only after the adapter is notified.
        this.mDatas = mDatas == null ? new ArrayList<TradeInfoResponse.GoodsBean>() : mDatas;
        mOnItemRemoveListener = onItemRemoveListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(mDatas.get(position));
        // The position is written into the row's tag on every bind and read back on click, so a
        // recycled view reports its current position; without a listener clicks are ignored.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRemoveListener != null) {
                    int pos = (int) v.getTag();
                    mOnItemRemoveListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_goodsName)
        TextView tvGoodsName;
        @BindView(R2.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R2.id.tv_salePrice)
        TextView tvSalePrice;
       Context mContext;

        public ViewHolder(ViewGroup parent) {
            // Inflates without attaching to the parent, because RecyclerView attaches row views
            // itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_adapter_goodsitem, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(TradeInfoResponse.GoodsBean goodsBean) {
            tvGoodsName.setText(goodsBean.getGoodsName());
            // A quantity of 2 shows as "x 2", and the sale price is shown after "¥ " without
            // further formatting.
            tvQuantity.setText("x "+goodsBean.getQuantity());
            tvSalePrice.setText("¥ "+goodsBean.getSalePrice());
        }
    }

    /**
     * Receives the adapter position of a row that was clicked.
     */
    public interface OnItemRemoveListener {
        void onItemClick(int position);
    }
}

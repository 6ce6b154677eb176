/*
 * Fills a RecyclerView with recycling records from an untyped list whose elements may be
 * RefuseRdsResponse or LdRecordsResponse.LdRecordBean objects. Each bind passes the element to
 * ViewHolder.setData, which picks which texts to show from the element's runtime type. It also
 * stores the row position as the item view's tag, so a click can report that position to the
 * optional listener.
 */
package com.norlario.qd.module.refuse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.refuse.R;
import com.norlario.qd.module.refuse.R2;
import com.norlario.qd.module.refuse.bean.LdRecordsResponse;
import com.norlario.qd.module.refuse.bean.RefuseRdsResponse;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    private List mDatas;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public RecordAdapter(List data, OnItemClickListener onItemClickListener) {
        // A null list is replaced by an empty one, so the adapter shows zero rows instead of
        // failing on get or size.
        mDatas = data == null ? new ArrayList() : data;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(mDatas.get(position));
        // The click handler reads the position back from the tag rather than capturing it, and
        // each rebind overwrites both the tag and the listener, so a recycled row always reports
        // the position it currently shows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag is always an Integer set in onBindViewHolder, so this unboxing cast
                    // holds.
                    int pos = (int) v.getTag();
                    mOnItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_garbageTypeName)
        TextView tvGarbageTypeName;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_bp)
        TextView tvBp;
        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Inflates the row without attaching it, since RecyclerView attaches rows itself, then
         * binds the fields through the other constructor and keeps the parent's context.
         */
        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.refuse_record_adapter_item, parent, false));
            mContext = parent.getContext();
        }

        /**
         * Elements of any other type change nothing, so the row keeps the texts it last showed.
         */
        public void setData(Object object) {
            if (object instanceof RefuseRdsResponse) {
                RefuseRdsResponse response = (RefuseRdsResponse) object;
                // 积分数
                tvBp.setText(response.getBp() + "积分");
                // 区域地点
                String str = StringUtil.getString(response.getAreaShort()) + "-" + StringUtil.getString(response.getSource());
                // Shows the short area name and the source joined by a hyphen, in the form
                // area-source.
                tvGarbageTypeName.setText(str);
                // 回收时间
                String time = StringUtil.getString(response.getTime());
                // String.replace swaps every T, not just the first, so a date and time joined by T
                // are shown separated by a space.
                time = time.replace("T", " ");
                tvTime.setText(time);
            } else if (object instanceof LdRecordsResponse.LdRecordBean) {
                // This branch shows the amount as a bare number, without the points suffix that
                // the other branch adds.
                LdRecordsResponse.LdRecordBean bean = (LdRecordsResponse.LdRecordBean) object;
                // 积分数
                tvBp.setText("" + bean.getAmount());

                int type = bean.getType();
                // Codes 1, 2 and 3 become the paper, plastic and textile labels; any other code
                // leaves the previous text in place.
                switch (type) {
                    case 1:
                        tvGarbageTypeName.setText("纸张");
                        break;
                    case 2:
                        tvGarbageTypeName.setText("塑料");
                        break;
                    case 3:
                        tvGarbageTypeName.setText("纺织物");
                        break;
                }

                tvTime.setText(StringUtil.getString(bean.getPutTime()));
            }
        }
    }
}

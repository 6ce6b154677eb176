/*
 * Shows a refund's progress as a vertical list with one row per RefundListBean, in list order.
 * onCreateViewHolder inflates each row, and ViewHolder.setData fills the tag, the time and info
 * text, and the status icon. Each row's position is stored as the row view's tag so a click can
 * report it to the optional OnItemClickListener. The inner ViewHolder reads the outer myData to
 * hide the connector line on the last row.
 */
package com.norlario.qd.module.museum.mspay.refuse.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.bean.MuseumRefuseInfo;

import java.util.List;

public class RefuseProgAdapter extends RecyclerView.Adapter<RefuseProgAdapter.ViewHolder> {

    /**
     * Held by reference and never copied, so later changes to the caller's list show up after a
     * notify call; null means no rows.
     */
    private List<MuseumRefuseInfo.RefundListBean> myData;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public RefuseProgAdapter(List<MuseumRefuseInfo.RefundListBean> myData, OnItemClickListener onItemClickListener) {
        this.myData = myData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RefuseProgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RefuseProgAdapter.ViewHolder holder, int position) {
        holder.setData(myData.get(position), position);
        // The click handler reads the position back from this tag rather than capturing it, so one
        // listener shape serves every bound row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes rows inert instead of failing on tap.
                if (onItemClickListener != null) {
                    int pos = (int) v.getTag();
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with no data.
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Context mContext;

        @BindView(R.id.iv_line)
        View ivLine;

        @BindView(R.id.tv_handelInfo)
        TextView tvHandelInfo;

        @BindView(R.id.tv_handelTime)
        TextView tvHandelTime;

        @BindView(R.id.iv_pro)
        ImageView ivPro;


        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.museum_refuse_adapter_progressitem, parent, false));
            // The context is taken from the parent, because the delegated constructor only has the
            // inflated item view.
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MuseumRefuseInfo.RefundListBean data, int position) {
            // Builds "time  info" with two spaces, for example "10:00  Approved". When the time is
            // empty the text is only the info, with no leading spaces.
            String des = "";
            if (!StringUtil.getString(data.getHandelTime()).equals("")) {
                des = StringUtil.getString(data.getHandelTime()) + "  ";
            }
            des = des + StringUtil.getString(data.getHandelInfo());
            tvHandelTime.setText(des);
            tvHandelInfo.setText(StringUtil.getString(data.getHandelTag()));
            // Any audit flag other than "1" switches the icon to museum_jindu_wancheng; a flag of
            // "1" keeps the layout's default image.
            if (!StringUtil.getString(data.getBusinessAuditFlag()).equals("1")) {
                ivPro.setImageResource(R.mipmap.museum_jindu_wancheng);
            }
            // The connector line below the icon is hidden only on the final row, so the progress
            // line ends at the last step.
            if (myData != null && myData.size() - 1 == position) {
                ivLine.setVisibility(View.INVISIBLE);
            }
        }

    }
}

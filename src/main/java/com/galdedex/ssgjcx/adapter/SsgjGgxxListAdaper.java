/*
 * Lists notices with their title, short description and bracketed modification time, and opens a
 * detail screen for the tapped notice.
 */
package com.galdedex.ssgjcx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.activity.SsgjGgxxDetailActivity;
import com.galdedex.ssgjcx.model.SsgjGgxxModel;

/**
 * Each row launches SsgjGgxxDetailActivity itself from mContext rather than reporting taps to a
 * host listener.
 */
public class SsgjGgxxListAdaper extends ListBaseAdapter<SsgjGgxxModel.ListBean> {

    public SsgjGgxxListAdaper(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_ggxx;
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("WeakerAccess")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Marks the holder as not reusable, so each row keeps the click handler bound for its own
        // notice.
        holder.setIsRecyclable(false);

        SsgjGgxxModel.ListBean data = mDataList.get(position);
        AppCompatTextView tvTitle = ((AppCompatTextView) holder.getView(R.id.tv_title));
        tvTitle.setText(data.getTitle());

        AppCompatTextView tvContent = ((AppCompatTextView) holder.getView(R.id.tv_content));
        tvContent.setText(data.getFdesc());

        ((AppCompatTextView) holder.getView(R.id.tv_moditime))
                .setText(String.format("[%s]", data.getModitime()));

        // A tap anywhere on the row passes extras under the keys actionBarTitle, title and
        // content: a fixed bar title, the notice title and its full fcontent text, not the fdesc
        // shown in the list.
        holder.itemView.setOnClickListener(view -> {
            //单击防抖
            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                return;
            }
            Intent intent = new Intent(mContext, SsgjGgxxDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("actionBarTitle", "公告信息");
            bundle.putString("title", data.getTitle());
            bundle.putString("content", data.getFcontent());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}

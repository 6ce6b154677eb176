/*
 * Renders a sectioned app grid where header rows show their section text and app rows load the
 * icon with Glide and show the name. The header at the top of the list is drawn without its
 * divider.
 */
package com.welrator.coband.home.moreapp.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.moreapp.entity.MyMenuTab;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreAppAdapter extends BaseSectionQuickAdapter<MyMenuTab, BaseViewHolder> {
    public MoreAppAdapter(List<MyMenuTab> data) {
        super(R.layout.item_more_app_layout, R.layout.item_more_app_head_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMenuTab item) {
        Glide.with(mContext)
                .load(item.t.getAppIconUrl())
                .placeholder(R.mipmap.iv_round_loading)
                .error(R.mipmap.iv_round_loading)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.t.getAppName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyMenuTab item) {
        helper.setText(R.id.tv_head,item.header);
        // setGone with false hides the divider, and only when this header sits at adapter position
        // 0. A section header at position 5, for example, keeps its divider.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.devide,false);
        }
    }
}

/*
 * Renders the sectioned all-apps grid on the edit screen. Header rows show their header text.
 * Every other row loads its icon with Glide, shows the name read from the item's t, and exposes an
 * edit icon whose taps the activity handles.
 */
package com.welrator.coband.home.moreapp.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.moreapp.entity.MyMenuTab;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EditAllAdapter extends BaseSectionQuickAdapter<MyMenuTab, BaseViewHolder> {
    public EditAllAdapter(List<MyMenuTab> data) {
        super(R.layout.item_edit_my_app_layout, R.layout.item_edit_all_app_head_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMenuTab item) {
        Glide.with(mContext)
                .load(item.t.getAppIconUrl())
                .placeholder(R.mipmap.iv_round_loading)
                .error(R.mipmap.iv_round_loading)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.t.getAppName());
        // An uneditable value of 1 marks an app already in the user's list and selects ic_se. Any
        // other value, including 0 after removal, selects ic_add.
        helper.setImageResource(R.id.iv_edit,item.t.getUneditable()==1? R.mipmap.ic_se : R.mipmap.ic_add);
        helper.addOnClickListener(R.id.iv_edit);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyMenuTab item) {
        helper.setText(R.id.tv_head,item.header);
    }
}

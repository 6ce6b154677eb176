/*
 * Shows MenuTab entries with the social_activity_item layout; for each entry, convert sets the
 * icon and then the name.
 */
package com.norlario.qd.module.social.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.module.social.R;

import java.util.List;

public class InsuranceIconAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public InsuranceIconAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.social_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        // A non-empty icon URL takes priority and Glide loads it into the view. For a null or
        // empty URL, the local drawable from getIconId is used instead.
        if (!TextUtils.isEmpty(item.getAppIconUrl())) {
            Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.social_icon));
        } else {
            helper.setImageResource(R.id.social_icon, item.getIconId());
        }
        helper.setText(R.id.social_title, item.getAppName());
    }
}

/*
 * Fills item_resthome_env rows, shown in a horizontal list, from RestHomeResult.EnvInfo entries
 * with an image rounded at radius 5.
 */
package com.welrator.coband.home.resthome.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.RestHomeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.ImageLoader;

import java.util.List;

public class RestHomeEnvAdapter extends BaseQuickAdapter<RestHomeResult.EnvInfo, BaseViewHolder> {
    public RestHomeEnvAdapter(@Nullable List<RestHomeResult.EnvInfo> data) {
        super(R.layout.item_resthome_env, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RestHomeResult.EnvInfo item) {
        ImageLoader.loadRoundImg(mContext, item.getUrl(), 5, (ImageView) helper.getView(R.id.env_icon));
        // The tag carries the EnvInfo to the detail activity's click listener, which passes its
        // flag and URL to RestHomeExpandActivity.
        helper.setTag(R.id.env_layout,item);
        // The env_play marker shows only when flag is 2 and is hidden for any other value.
        helper.setVisible(R.id.env_play,item.getFlag()==2);
    }
}

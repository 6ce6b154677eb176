/*
 * Shows MenuTab entries as icon-and-title rows inflated from my_item_hl. The my_item_msg badge
 * appears only on the entry named "消息", and only while the unread flag equals 1. convert reads the
 * flag at bind time, so after setUnreadFlag the rows must be rebound before the badge changes.
 */
package com.welrator.coband.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class MyHlAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    /**
     * 1 means unread messages exist; 0 (the default) or any other value hides the badge.
     */
    private int unreadFlag;
    public MyHlAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.my_item_hl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {

        Glide.with(mContext)
                .load(item.getAppIconUrl())
                .into((ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_title, item.getAppName())
        ;
        // Calling equals on the constant also copes with a null app name, which simply hides the
        // badge.
        if("消息".equals(item.getAppName()) && getUnreadFlag()==1){
            // The boolean passed to setGone means visible: true shows the badge and false removes
            // it from layout.
            helper.setGone(R.id.my_item_msg,true);
        }else{
            helper.setGone(R.id.my_item_msg,false);
        }
    }

    public int getUnreadFlag() {
        return unreadFlag;
    }

    public void setUnreadFlag(int unreadFlag) {
        this.unreadFlag = unreadFlag;
    }
}

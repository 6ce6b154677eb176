/*
 * Lists type options as text rows, giving the selected colour only to the row whose integer id
 * equals the stored id and the normal colour to every other row.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduOrgTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SmartEduSelectTypeAdapter extends BaseQuickAdapter<SmartEduOrgTypeBean, BaseViewHolder> {

    /**
     * Starts at -1, so no row is highlighted unless an item id is -1; setId does not refresh rows,
     * so callers must notify the adapter afterwards.
     */
    private int id = -1;

    public SmartEduSelectTypeAdapter(@Nullable List<SmartEduOrgTypeBean> data) {
        super(R.layout.item_smart_edu_select_type, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SmartEduOrgTypeBean item) {
        helper.setText(R.id.tv_item, item.getVal());
        if (item.getId() == id) {
            helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.edu_slect_selected));
        } else {
            helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.edu_slect_normal));
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}

/*
 * Lists area options as text rows and colours the selected one, in two modes chosen by the layout
 * resource. With the default area layout the selection comes from each item's isSelected flag and
 * also sets the background; with any other layout the row whose id equals businessAreaId gets the
 * selected colour. The setters only store ids and do not refresh rows, so callers must notify the
 * adapter to repaint.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduOrgAreaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SmartEduSelectAreaAdapter extends BaseQuickAdapter<SmartEduOrgAreaBean, BaseViewHolder> {

    /**
     * Held for callers; convert never reads it.
     */
    private String areaId = "-1";
    /**
     * Compared with item ids only in the non-default layout mode; the initial "-1" highlights
     * nothing unless an item id is also "-1".
     */
    private String businessAreaId = "-1";

    public SmartEduSelectAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SmartEduSelectAreaAdapter(int layoutResId, @Nullable List<SmartEduOrgAreaBean> data) {
        super(layoutResId, data);
    }


    public SmartEduSelectAreaAdapter(@Nullable List<SmartEduOrgAreaBean> data) {
        super(R.layout.item_smart_edu_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEduOrgAreaBean item) {
        helper.setText(R.id.tv_item, item.getText());
        if (mLayoutResId == R.layout.item_smart_edu_select_area) {
            if (item.isSelected()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.bg_edu_selected);
                helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.edu_slect_selected));
            } else {
                // The transparent background clears the selected drawable left over from an
                // earlier bind of this recycled row.
                helper.getView(R.id.tv_item).setBackgroundColor(0x00000000);
                helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.edu_slect_normal));
            }
        } else {
            if (!TextUtils.isEmpty(businessAreaId) && businessAreaId.equals(item.getId())) {
                // With exactly two items, position 0 stays in the normal colour even when its id
                // matches; e.g. items [X, Y] with businessAreaId equal to X's id leave X
                // unhighlighted, while a match at position 1 is highlighted.
                if (this.getData().size() == 2 && helper.getAdapterPosition() == 0) {
                    helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.edu_slect_normal));
                } else {
                    helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.edu_slect_selected));
                }
            } else {
                helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.edu_slect_normal));
            }
        }

    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId(String businessAreaId) {
        this.businessAreaId = businessAreaId;
    }


}

/*
 * Shows the payment-method rows with EasyAdapter: each row gets a name, an icon, and a selected or
 * unselected check image. The selection is stored in each bean's Boolean flag, and setSelect makes
 * that flag true for one row only before redrawing.
 */
package com.norlario.qd.module.qdt.activity.recharge.adapter;

import com.norlario.qd.module.qdt.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.List;

public class QDRechargeTypeAdapter extends EasyAdapter<QDRechargeTypeAdapter.QDRechargeTypeBean> {

    public QDRechargeTypeAdapter(List<QDRechargeTypeBean> dataList) {
        this(dataList, R.layout.qdt_item_qd_recharge_type);
    }

    public QDRechargeTypeAdapter(List<QDRechargeTypeBean> dataList, int itemRid) {
        super(dataList, itemRid);
    }

    @Override
    protected void bind(ViewHolder viewHolder, QDRechargeTypeBean dataBean, int position) {
        viewHolder.setText(R.id.tv_qd_item_recharge_type, dataBean.getName());
        viewHolder.setImageResource(R.id.img_qd_item_recharge_type, dataBean.getIcon());
        // getSelected returns a Boolean that is unboxed here, so a bean built with a null selected
        // value throws when it is bound.
        if (dataBean.getSelected()) {
            viewHolder.setImageResource(R.id.cb_qd_item_recharge_type, R.mipmap.qdt_icon_selected);
        } else {
            viewHolder.setImageResource(R.id.cb_qd_item_recharge_type, R.mipmap.qdt_icon_unselected);
        }
    }

    public void setSelect(int pos) {
        // pos must be a valid index: this lookup throws before any flag is changed if it is not.
        QDRechargeTypeBean currentBean = getData().get(pos);
        // For three items and pos 1, the flags become false, true, false, and the list is then
        // redrawn.
        for (int i = 0; i < getData().size(); i++) {
            if (i == pos) {
                getData().get(i).setSelected(true);
            } else {
                getData().get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public static class QDRechargeTypeBean {

        private int icon;

        private String name;

        private Boolean selected = false;

        /**
         * Only the four-argument constructor or setPayType sets this field; beans built with three
         * arguments keep it null.
         */
        private String payType;


        public QDRechargeTypeBean(int icon, String name, Boolean selected) {
            this.icon = icon;
            this.name = name;
            this.selected = selected;
        }

        public QDRechargeTypeBean(int icon, String name, Boolean selected, String payType) {
            this.icon = icon;
            this.name = name;
            this.selected = selected;
            this.payType = payType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}

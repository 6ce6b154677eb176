/*
 * Binds a list of zone entries to rows, showing each entry's name in a text view and its icon
 * drawable in an image view. QDZoneBean is the row model. Its payType travels with the entry, but
 * bind never reads it, so code that depends on the pay type must read it from the bean.
 */
package com.norlario.qd.module.qdt.activity.home.adapter;

import com.norlario.qd.module.qdt.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.List;

public class QDTZoneAdapter extends EasyAdapter<QDTZoneAdapter.QDZoneBean>{

    /**
     * Uses the default zone item layout. The other constructor takes a caller-supplied layout, in
     * which bind still looks up both item ids.
     */
    public QDTZoneAdapter(List<QDZoneBean> mDatas) {
        this(mDatas, R.layout.qdt_item_qd_zone);
    }

    public QDTZoneAdapter(List<QDTZoneAdapter.QDZoneBean> mDatas, int mLayoutetId) {
        super(mDatas, mLayoutetId);
    }

    @Override
    protected void bind(ViewHolder holder, QDZoneBean data, int position) {
        holder.setText(R.id.tv_qd_item_name,data.getName());
        // icon is used as a drawable resource id, so it must name a valid resource.
        holder.setImageResource(R.id.iv_qd_item_icon,data.getIcon());
    }

    public static class QDZoneBean {
        private int icon;
        private String name;
        private int payType;

        public QDZoneBean(int icon, String name,int payType) {
            this.icon = icon;
            this.name = name;
            this.payType = payType;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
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
    }
}

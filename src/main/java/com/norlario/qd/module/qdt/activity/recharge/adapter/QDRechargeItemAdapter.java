package com.norlario.qd.module.qdt.activity.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;

import java.util.List;

/**
 * Fills a grid with recharge amounts, each shown as its value followed by "元". The selection lives
 * in each bean's selected flag, and getView copies it to the text view's selected state. setSelect
 * rewrites every flag and then redraws the grid.
 */
public class QDRechargeItemAdapter extends BaseAdapter {

    private List<QDRechargeItemBean> mBeanList;
    private Context mContext;

    public QDRechargeItemAdapter(Context context, List<QDRechargeItemBean> beanList) {
        this.mContext = context;
        this.mBeanList = beanList;
    }

    @Override
    public int getCount() {
        return mBeanList.size();
    }

    @Override
    public QDRechargeItemBean getItem(int position) {
        return mBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The text view is created once per row view and kept in its tag, so reused row views skip
        // inflating and the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qdt_item_qd_recharge, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTextView = convertView.findViewById(R.id.tv_item_qd_recharge);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QDRechargeItemBean bean = mBeanList.get(position);
        viewHolder.mTextView.setText(bean.getValue() + "元");
        // The selected state is set on every call so reused row views do not keep an earlier
        // highlight.
        viewHolder.mTextView.setSelected(bean.isSelected());
        return convertView;
    }

    public void setSelect(int pos) {
        // A null or empty list returns without redrawing.
        if (mBeanList==null||mBeanList.size()==0)return;
        // Exactly one bean ends up selected when pos is a valid index; any other pos, such as -1,
        // clears them all.
        for (int i = 0; i < mBeanList.size(); i++) {
            if (i == pos) {
                mBeanList.get(i).setSelected(true);
            } else {
                mBeanList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 充值金额列表的实体类
     */
    public static class QDRechargeItemBean {
        private boolean selected = false;
        private int value;

        public QDRechargeItemBean(int value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    class ViewHolder {
        TextView mTextView;
    }
}

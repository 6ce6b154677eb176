/*
 * Adapter for a grid or list of recharge amounts, each held in a QDRechargeItemBean with an int
 * value and a selected flag. getView shows the value as "N元", or the other-amount label when the
 * value is -1. It also copies the flag onto the TextView's selected state. setSelect makes exactly
 * one position selected and refreshes the view.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;

import java.util.List;

public class RechargeAmountAdapter extends BaseAdapter  {
    private Context mContext;
    private List<QDRechargeItemBean> mBeanList;

    public RechargeAmountAdapter(Context context,List<QDRechargeItemBean> datas) {
        this.mContext =context;
        mBeanList = datas;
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
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches a holder only for new rows; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qdt_item_amout_recharge,parent,false);
            holder = new ViewHolder();
            holder.mTextView = (TextView)convertView.findViewById(R.id.tv_item_qd_recharge);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        QDRechargeItemBean itemBean = mBeanList.get(position);
        // A value of -1 marks the free-amount entry instead of a fixed amount; 50 would show as
        // "50元".
        if(itemBean.getValue() == -1)
            holder.mTextView.setText("其它金额(10的倍数)");
        else
            holder.mTextView.setText(itemBean.getValue() +"元");
        // Only the selected state is set; any highlight comes from the TextView's state-dependent
        // styling.
        holder.mTextView.setSelected(itemBean.isSelected());
        return convertView;
    }

    static  class  ViewHolder{
        TextView  mTextView;
    }

    public static class QDRechargeItemBean {
        private  boolean  selected = false;
        private  int value = 0;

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

    /**
     * With four items, setSelect(2) leaves only index 2 selected; a position outside 0..3, such as
     * -1, clears every item.
     */
    public void setSelect(int position){
        if(mBeanList == null || mBeanList.size() == 0){
            return;
        }
        for (int i =0 ;i <mBeanList.size();i++){
            if(i == position){
                mBeanList.get(i).setSelected(true);
            }else{
                mBeanList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}

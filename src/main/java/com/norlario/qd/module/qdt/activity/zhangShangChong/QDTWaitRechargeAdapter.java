/*
 * A ListView adapter for recharge orders backed by a caller-supplied list. getView inflates a row
 * once, caches its four child views in a Holder stored as the view tag, and reuses them when a
 * view is recycled. zscSetAdapter then rebinds every visible property for the item. The amount is
 * shown in yuan from a cents string. The view held as rechargeTime shows a status label whose text
 * and colour depend on the status code. The icon is picked by payment type, and the view held as
 * rechargeStatus shows the payment time.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class QDTWaitRechargeAdapter extends BaseAdapter {

    /**
     * The list is kept by reference, not copied, so the caller's changes show up after
     * notifyDataSetChanged. A null list makes getCount throw.
     */
    private ArrayList<OrderInfoList.OrderInfo> mWaitRechargeData;
    private Context mContext;

    public QDTWaitRechargeAdapter(Context context, ArrayList<OrderInfoList.OrderInfo> data) {
        mContext = context;
        this.mWaitRechargeData = data;
    }

    @Override
    public int getCount() {
        return mWaitRechargeData.size();
    }

    @Override
    public Object getItem(int i) {
        return mWaitRechargeData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final OrderInfoList.OrderInfo item = mWaitRechargeData.get(i);
        Holder holder;
        // A null convertView means a fresh row. Otherwise the Holder saved in its tag is reused
        // instead of calling findViewById again.
        if (null == view) {
            holder = new Holder();
            // Inflating with a null parent means the layout root's own LayoutParams are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.qdt_item_wait_recharge_list, null);
            holder.typeIcon = (ImageView) view.findViewById(R.id.item_type_icon);
            holder.rechargeAmout = (TextView) view.findViewById(R.id.recharge_mount_tv);
            holder.rechargeTime = (TextView) view.findViewById(R.id.recharge_date_tv);
            holder.rechargeStatus = (TextView) view.findViewById(R.id.recharge_status_tv);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Rebinding runs for new and recycled rows alike, so every property a previous item may
        // have changed must be reset here.
        zscSetAdapter(item, holder);
        return view;
    }

    private void zscSetAdapter(OrderInfoList.OrderInfo item, Holder holder) {
        holder.rechargeAmout.setTextColor(Color.parseColor("#000000"));
        // payAmt must be a numeric string in cents, or NumberFormatException is thrown. The cents
        // are kept: "1250" becomes 12.50.
        holder.rechargeAmout.setText(mContext.getResources().getString(R.string.rmb_flag) + CommUtils.divide(item.getPayAmt(), "100", 2));
        // Visibility and colour are reset on every bind because recycled rows keep what the last
        // item set.
        holder.rechargeTime.setVisibility(View.VISIBLE);
        holder.rechargeTime.setTextColor(Color.parseColor("#000000"));
        // getStatus must not be null. Codes "7", "10", "11" and "5" get fixed labels and colours.
        // Any other code shows getStatusDesc in the black set just above.
        if (item.getStatus().equals("7")) {
            holder.rechargeTime.setText("充值成功");
            holder.rechargeTime.setTextColor(mContext.getResources().getColor(R.color.menu_line));
        } else if (item.getStatus().equals("10")) {
            holder.rechargeTime.setText("可疑订单 申诉>");
            holder.rechargeTime.setTextColor(mContext.getResources().getColor(R.color.menu_line));
        } else if (item.getStatus().equals("11")) {
            holder.rechargeTime.setText("申诉处理中");
            holder.rechargeTime.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (item.getStatus().equals("5")) {
            holder.rechargeTime.setTextColor(mContext.getResources().getColor(R.color.menu_line));
            holder.rechargeTime.setText("待充值");
        } else {
            holder.rechargeTime.setText(item.getStatusDesc());
        }
        // getPayType must not be null. A type other than the four listed sets no icon, so a
        // recycled row keeps the previous item's icon.
        if (item.getPayType().equals("ALIPAY")) {
            holder.typeIcon.setBackground(mContext.getResources().getDrawable(R.drawable.qdt_order_item_alipay));
        } else if (item.getPayType().equals("WXPAY")) {
            holder.typeIcon.setBackground(mContext.getResources().getDrawable(R.drawable.qdt_order_item_wechat_pay));
        } else if (item.getPayType().equals("3")) {
            holder.typeIcon.setBackground(mContext.getResources().getDrawable(R.drawable.qdt_order_item_cash_pay));
        } else if (item.getPayType().equals("4")) {
            holder.typeIcon.setBackground(mContext.getResources().getDrawable(R.drawable.qdt_order_item_jd));
        }
        holder.rechargeStatus.setTextColor(Color.parseColor("#A0A0A0"));
        holder.rechargeStatus.setText(item.getPayTime());
    }


    /**
     * Caches a row's child views, stored in the row's tag.
     */
    private class Holder {
        ImageView typeIcon;
        TextView rechargeAmout;
        TextView rechargeTime;
        TextView rechargeStatus;
    }

    /**
     * The "#0.00" pattern always gives two decimals and at least one integer digit, for example
     * 0.5 becomes "0.50" and 3 becomes "3.00". DecimalFormat rounds half-even by default, so 0.125
     * becomes "0.12".
     */
    public static String formatFloat(double f) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(f);
    }
}

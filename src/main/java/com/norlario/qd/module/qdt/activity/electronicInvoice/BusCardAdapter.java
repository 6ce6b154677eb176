/*
 * Renders one row per bound card, showing its number and alias. Taps on the check, invoice and
 * unbind buttons are forwarded, together with the row position, to the listener passed in.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Context;
import android.text.TextUtils;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.ElectronicCardInfo;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.List;

public class BusCardAdapter extends CommonAdapter<ElectronicCardInfo> {
    Context mContext;
    ViewHolder.OnItemClickListen clickListener;

    public BusCardAdapter(Context context, List<ElectronicCardInfo> datas, ViewHolder.OnItemClickListen clickListener) {
        super(context, datas, R.layout.qdt_item_bus_card_new);
        this.mContext = context;
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, ElectronicCardInfo findItemModel, int position) {
        if (findItemModel != null) {
            // Media types 0080 and 0081 show the card id unchanged. Any other type drops the first
            // four characters and formats the rest with CommUtils.getCardNo, so such ids need at
            // least four characters.
            if ("0080".equals(findItemModel.getMeduimType()) || "0081".equals(findItemModel.getMeduimType())) {
                holder.setText(R.id.tv_card_id, findItemModel.getCardid());
            } else {
                holder.setText(R.id.tv_card_id, CommUtils.getCardNo(findItemModel.getCardid().substring(4)));
            }
            // A missing or empty alias shows as an empty label.
            holder.setText(R.id.tv_card_name, TextUtils.isEmpty(findItemModel.getAlias()) ? "" : findItemModel.getAlias());
            holder.setClick(R.id.btn_card_check, position, clickListener);
            holder.setClick(R.id.btn_card_drawer, position, clickListener);
            holder.setClick(R.id.btn_card_unbind, position, clickListener);
        }

    }
}

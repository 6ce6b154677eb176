/*
 * Fills each qdt_item_etc_bind_new row with a bound ETC card's number and balance. It also wires
 * the row's recharge, unbind and balance buttons to one listener supplied by the caller. Each
 * button is given its row position, so the caller can map a click back to the data list.
 */
package com.norlario.qd.module.qdt.activity.etcRecharge;

import android.content.Context;
import android.text.TextUtils;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.EtcBindedCardInfo;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.List;

public class EtcCardAdapter extends CommonAdapter<EtcBindedCardInfo> {
    Context mContext;
    /**
     * One listener is shared by every row and all three buttons, so it must read the clicked
     * view's id to know which action was chosen.
     */
    ViewHolder.OnItemClickListen clickListener;

    public EtcCardAdapter(Context context, List<EtcBindedCardInfo> datas, ViewHolder.OnItemClickListen clickListener) {
        super(context, datas, R.layout.qdt_item_etc_bind_new);
        mContext = context;
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, EtcBindedCardInfo item, int position) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_etc_card_no, item.getCardNo());
        // An empty or null balance shows "- - -". Otherwise the string is parsed as an integer and
        // multiplied by 0.01, so "1234" becomes 12.34 before formatFloat. A non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        holder.setText(R.id.tv_etc_card_balance, TextUtils.isEmpty(item.getBalance())?"- - -":
                CommUtils.formatFloat(Integer.parseInt(item.getBalance()) * 0.01));
        // All three buttons get the same position and listener.
        holder.setClick(R.id.btn_etc_card_recharge, position, clickListener);
        holder.setClick(R.id.btn_etc_card_unbind, position, clickListener);
        holder.setClick(R.id.btn_etc_card_get_balance, position, clickListener);
    }
}

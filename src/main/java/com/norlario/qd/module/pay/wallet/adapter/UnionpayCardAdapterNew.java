/*
 * Binds BankCardListResult items into the bank card row layout through BaseQuickAdapter's convert,
 * which the library calls once for each item it binds. Each row gets right swipe enabled, and its
 * ll_jieBang view is tagged with the item and wired to the listener. The row then shows the
 * background, the logo, the bank name, a card-type label and a masked number.
 */
package com.norlario.qd.module.pay.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.daimajia.swipe.SwipeLayout;

public class UnionpayCardAdapterNew extends BaseQuickAdapter<BankCardListResult, BaseViewHolder> {


    private OnJieBangClickListener onJieBangClickListener;


    public UnionpayCardAdapterNew() {
        super(R.layout.item_bank_card_layout);
    }


    @Override
    protected void convert(final BaseViewHolder holder, BankCardListResult item) {
        ((SwipeLayout)holder.itemView).setRightSwipeEnabled(true);

        holder.getView(R.id.ll_jieBang).setTag(item);
        holder.getView(R.id.ll_jieBang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click only when a listener is set and the tag is a
                // BankCardListResult.
                if (null != onJieBangClickListener && null != v.getTag() && v.getTag() instanceof BankCardListResult) {
                    onJieBangClickListener.onClick(v);
                }
            }
        });
        ImageLoader.loadBGImg(mContext, item.getBgdColorUrl(),R.mipmap.card_bg_red, (ViewGroup) holder.getView(R.id.ll_rootView));
        ImageLoader.loadImg(mContext, item.getLogoListUrl(),0, (ImageView) holder.getView(R.id.iv_bank));
        holder.setText(R.id.tv_bankName, item.getBankName());
        // Type "01" or "1" gives "储蓄卡". Any other value, including null, gives "贷记卡", because
        // equals on the literal returns false for null.
        holder.setText(R.id.tv_cardType, "01".equals(item.getBankCardType()) || "1".equals(item.getBankCardType()) ? "储蓄卡" : "贷记卡");
        // Shows three masked groups and then the last four characters, so "12345678" ends in
        // "5678". A number shorter than four characters makes substring throw.
        holder.setText(R.id.tv_cardNum, String.format("****    ****    ****    %s", item.getBankCardNo().substring(item.getBankCardNo().length() - 4)));
    }

    public void setOnJieBangClickListener(OnJieBangClickListener onJieBangClickListener) {
        this.onJieBangClickListener = onJieBangClickListener;
    }
    public interface OnJieBangClickListener {
        void onClick(View view);
    }

}

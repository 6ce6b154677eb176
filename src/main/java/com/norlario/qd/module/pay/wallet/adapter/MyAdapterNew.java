/*
 * Binds CardBean items into the bank card row layout through BaseQuickAdapter's convert, which the
 * library calls with each item and the holder for its row. Each row gets right swipe enabled, and
 * its ll_jieBang view is tagged with the card and wired to the listener. The row then shows the
 * card face, the logo, the bank name and a masked number.
 */
package com.norlario.qd.module.pay.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.CardBean;
import com.daimajia.swipe.SwipeLayout;

public class MyAdapterNew extends BaseQuickAdapter<CardBean, BaseViewHolder> {

    private OnJieBangClickListener onJieBangClickListener;

    public MyAdapterNew() {
        super(R.layout.item_bank_card_layout);
    }


    @Override
    protected void convert(final BaseViewHolder holder, CardBean item) {
        ((SwipeLayout)holder.itemView).setRightSwipeEnabled(true);

        holder.getView(R.id.ll_jieBang).setTag(item);
        holder.getView(R.id.ll_jieBang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click only when a listener is set and the tag holds a CardBean. The
                // listener reads the card back from the view's tag.
                if (null != onJieBangClickListener && null != v.getTag() && v.getTag() instanceof CardBean) {
                    onJieBangClickListener.onClick(v);
                }
            }
        });
        ImageLoader.loadBGImg(mContext, item.getCardFace(),R.mipmap.card_bg_red, (ViewGroup) holder.getView(R.id.ll_rootView));
        ImageLoader.loadImg(mContext, item.getLogoWhite(),0, (ImageView) holder.getView(R.id.iv_bank));
        holder.setText(R.id.tv_bankName, item.getCardBankName());
        // Shows three masked groups and then the last four characters of the bind medium. A value
        // shorter than four characters makes substring throw.
        holder.setText(R.id.tv_cardNum, "****  ****  ****  " +item.getBindMedium().substring(item.getBindMedium().length() - 4));
    }

    public void setOnJieBangClickListener(OnJieBangClickListener onJieBangClickListener) {
        this.onJieBangClickListener = onJieBangClickListener;
    }
    public interface OnJieBangClickListener {
        void onClick(View view);
    }

}

/*
 * Shows a list of CardBean bank cards in a RecyclerView, one swipeable row per card, through the
 * base class's wgetItemCount, wonCreateViewHolder and wonBindViewHolder. setData stores the list
 * and redraws the rows, and each bind fills a row from the card at its position and tags the row's
 * ll_jieBang view with that card. A click on ll_jieBang reaches the listener given to
 * setOnJieBangClickListener, which can read the card back from the clicked view's tag.
 */
package com.norlario.qd.module.pay.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.CardBean;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends BaseRecyclerViewAdapter<MyAdapter.MyViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. It stays null until setData is called, and the
     * item count treats null as zero rows.
     */
    private ArrayList<CardBean> cardBeanArrayList;
    private Context mContext;
    private OnJieBangClickListener onJieBangClickListener;

    public MyAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list must be an ArrayList, or the cast throws ClassCastException. Passing null is
     * allowed and shows no rows.
     */
    public void setData(List<CardBean> dataList) {
        cardBeanArrayList = (ArrayList<CardBean>) dataList;
        notifyDataSetChanged();
    }

    public void setOnJieBangClickListener(OnJieBangClickListener onJieBangClickListener) {
        this.onJieBangClickListener = onJieBangClickListener;
    }

    /**
     * Receives the clicked ll_jieBang view, whose tag holds the bound CardBean.
     */
    public interface OnJieBangClickListener {
        void onClick(View view);
    }

    @Override
    public int wgetItemCount() {
        return null == cardBeanArrayList ? 0 : cardBeanArrayList.size();
    }

    @Override
    public MyViewHolder wonCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void wonBindViewHolder(final MyViewHolder holder, int position) {
        final CardBean mCardBean;
        // A position past the end of the list binds null, so bindData draws nothing and the click
        // check below ignores the row.
        if (null != cardBeanArrayList && cardBeanArrayList.size() > position)
            mCardBean = cardBeanArrayList.get(position);
        else
            mCardBean = null;
        holder.rootView.setRightSwipeEnabled(true);

        holder.bindData(mCardBean);
        holder.ll_jieBang.setTag(mCardBean);
        // Each bind sets a new listener that replaces the old one, because holders are reused for
        // other positions.
        holder.ll_jieBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click only when a listener is set and the tag is a CardBean, so
                // rows bound to null do nothing.
                if (null != onJieBangClickListener && null != v.getTag() && v.getTag() instanceof CardBean) {
                    onJieBangClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int wgetItemViewType(int position) {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_rootView;
        private LinearLayout ll_jieBang;
        private SwipeLayout rootView;
        private ImageView iv_bank;
        private TextView tv_bankName;
        private TextView tv_cardType;
        private TextView tv_cardNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The inflated row's root view must be a SwipeLayout, or this cast throws.
            rootView = (SwipeLayout) itemView;
            iv_bank = (ImageView) itemView.findViewById(R.id.iv_bank);
            tv_bankName = (TextView) itemView.findViewById(R.id.tv_bankName);
            tv_cardType = (TextView) itemView.findViewById(R.id.tv_cardType);
            tv_cardNum = (TextView) itemView.findViewById(R.id.tv_cardNum);
            ll_rootView = (LinearLayout) itemView.findViewById(R.id.ll_rootView);
            ll_jieBang = (LinearLayout) itemView.findViewById(R.id.ll_jieBang);
        }

        public void bindData(CardBean cardBean) {
            if (null == cardBean) {
                return;
            }
            ImageLoader.loadBGImg(mContext,cardBean.getCardFace(),R.mipmap.card_bg_red,ll_rootView);
            ImageLoader.loadImg(mContext, cardBean.getLogoWhite(),0,iv_bank);
            tv_bankName.setText(cardBean.getCardBankName());
            // Keeps only the last four characters, so a bind medium of "12345678" shows as "****
            // ****  ****  5678". A value shorter than four characters makes substring throw.
            tv_cardNum.setText("****  ****  ****  " + cardBean.getBindMedium().substring(cardBean.getBindMedium().length() - 4));
        }
    }
}

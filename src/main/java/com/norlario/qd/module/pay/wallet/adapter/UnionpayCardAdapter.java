/*
 * Shows a list of BankCardListResult cards in a RecyclerView, one swipeable row each, through the
 * base class's wgetItemCount, wonCreateViewHolder and wonBindViewHolder. setData keeps the
 * caller's list and redraws. Each bind fills the row from the item at its position, including a
 * card-type label, and tags ll_jieBang with that item. A click on ll_jieBang reaches the listener
 * from setOnJieBangClickListener as the clicked view, whose tag carries the item.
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
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class UnionpayCardAdapter extends BaseRecyclerViewAdapter<UnionpayCardAdapter.MyViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. It stays null until setData is called, and the
     * item count then reports zero rows.
     */
    private ArrayList<BankCardListResult> cardBeanArrayList;
    private Context mContext;
    private OnJieBangClickListener onJieBangClickListener;

    public UnionpayCardAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list must be an ArrayList, or the cast throws ClassCastException. Passing null is
     * allowed and shows no rows.
     */
    public void setData(List<BankCardListResult> dataList) {
        cardBeanArrayList = (ArrayList<BankCardListResult>)dataList;
        notifyDataSetChanged();
    }

    public void setOnJieBangClickListener(OnJieBangClickListener onJieBangClickListener) {
        this.onJieBangClickListener = onJieBangClickListener;
    }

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
        final BankCardListResult mCardBean;
        // A position past the end of the list binds null, so bindData leaves the row untouched and
        // the click check ignores it.
        if (null != cardBeanArrayList && cardBeanArrayList.size() > position)
            mCardBean = cardBeanArrayList.get(position);
        else
            mCardBean = null;
        holder.rootView.setRightSwipeEnabled(true);

        holder.bindData(mCardBean);
        holder.ll_jieBang.setTag(mCardBean);
        holder.ll_jieBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tag holding a BankCardListResult passes, so rows bound to null never
                // reach the listener.
                if (null != onJieBangClickListener && null != v.getTag() && v.getTag() instanceof BankCardListResult) {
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

        public void bindData(BankCardListResult cardBean) {
            if (null == cardBean) {
                return;
            }
            ImageLoader.loadBGImg(mContext,cardBean.getBgdColorUrl(),R.mipmap.card_bg_red,ll_rootView);
            ImageLoader.loadImg(mContext, cardBean.getLogoListUrl(),0, iv_bank);

            tv_bankName.setText(cardBean.getBankName());
            // Type "01" or "1" gives "借记卡". Any other value gives "贷记卡", and so does null, because
            // calling equals on the literal returns false for null instead of throwing.
            tv_cardType.setText("01".equals(cardBean.getBankCardType()) || "1".equals(cardBean.getBankCardType()) ? "借记卡" : "贷记卡");
            // Keeps the last four digits, so "12345678" shows as "****    ****    ****    5678". A
            // number shorter than four characters makes substring throw.
            tv_cardNum.setText(String.format("****    ****    ****    %s", cardBean.getBankCardNo().substring(cardBean.getBankCardNo().length() - 4)));

        }
    }
}

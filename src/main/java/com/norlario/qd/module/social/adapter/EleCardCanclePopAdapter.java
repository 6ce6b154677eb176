/*
 * Shows the card numbers from a list of CancelQueryBean in a popup so that one can be chosen. The
 * row whose index equals pos is drawn in blue with its check icon visible, and every other row is
 * drawn in dark text with no icon. A tap hands the bean and its position to an optional listener.
 * pos is set only in the constructor, so a different selection needs a new adapter.
 */
package com.norlario.qd.module.social.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.CancelQueryBean;

import java.util.List;

/*
* 卡的选择
* */
public class EleCardCanclePopAdapter extends RecyclerView.Adapter<EleCardCanclePopAdapter.MyViewHolder> {

    private List<CancelQueryBean> beanList;
    private Context context;
    private OnCardChooseListener chooseListener;
    /**
     * This is the index of the highlighted row. A negative or out-of-range value leaves every row
     * unhighlighted.
     */
    private int pos;

    public EleCardCanclePopAdapter(Context context, List<CancelQueryBean> beanList, int pos) {
        this.context = context;
        this.beanList = beanList;
        this.pos = pos;
    }

    public void setOnCardChooseListener(OnCardChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_item_card_pop_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final CancelQueryBean cancelQueryBean = beanList.get(position);


        holder.tv_cardId.setText("" + cancelQueryBean.getSbkh());
        // Both text color and icon visibility are set on every bind, because a recycled holder may
        // still carry the selected look of another row.
        if (position == pos) {
            holder.tv_cardId.setTextColor(context.getResources().getColor(R.color.blue));
            holder.iv_choosed.setVisibility(View.VISIBLE);
        } else {
            holder.tv_cardId.setTextColor(context.getResources().getColor(R.color.color_282828));
            holder.iv_choosed.setVisibility(View.GONE);
        }

        holder.ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseListener != null) {
                    // Tapping does not change pos or redraw anything here, and the listener
                    // decides what happens next.
                    chooseListener.onCardChoose(cancelQueryBean, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return beanList == null ? 0 : beanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_card;
        private TextView tv_cardId;
        private ImageView iv_choosed;

        public MyViewHolder(View view) {
            super(view);
            ll_card = (LinearLayout) view.findViewById(R.id.ll_card);
            tv_cardId = (TextView) view.findViewById(R.id.tv_cardId);
            iv_choosed = (ImageView) view.findViewById(R.id.iv_choosed);
        }
    }

    /**
     * The callback receives the chosen bean and its index, which the caller can pass back as pos
     * for a new adapter.
     */
    public interface OnCardChooseListener {
        void onCardChoose(CancelQueryBean cancelQueryBean, int pos);
    }
}

/*
 * Lists the card numbers from LossQueryBean records in a popup so that one can be chosen, using
 * the same row layout as the cancellation popup. The row at index pos shows blue text and a
 * visible check icon, and the other rows show dark text and no icon. A tap passes the bean and its
 * position to an optional listener. The adapter never changes pos after construction.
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
import com.norlario.qd.module.social.bean.LossQueryBean;

import java.util.List;

/*
* 卡的选择
* */
public class EleCardPopAdapter extends RecyclerView.Adapter<EleCardPopAdapter.MyViewHolder> {

    private List<LossQueryBean> beanList;
    private Context context;
    private OnCardChooseListener chooseListener;
    /**
     * This is the highlighted index, fixed at construction. A value outside the list range leaves
     * no row highlighted.
     */
    private int pos;

    public EleCardPopAdapter(Context context, List<LossQueryBean> beanList, int pos) {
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
        final LossQueryBean lossQueryBean = beanList.get(position);


        holder.tv_cardId.setText("" + lossQueryBean.getSbkh());
        // Each bind sets both branches' properties in full, so recycled holders never keep an old
        // highlight.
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
                    // The selected index is not updated here, so the popup's owner must act on the
                    // choice.
                    chooseListener.onCardChoose(lossQueryBean, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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
     * Receives the tapped bean together with its adapter index.
     */
    public interface OnCardChooseListener {
        void onCardChoose(LossQueryBean lossQueryBean, int pos);
    }
}

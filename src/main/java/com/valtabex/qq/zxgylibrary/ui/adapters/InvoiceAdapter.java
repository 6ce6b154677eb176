/*
 * Shows a fixed two-row picker of invoice titles inside an Activity and returns the chosen title
 * to the caller. onBindViewHolder styles row 0 as the "单位" kind, with the tax field visible, and
 * every other position as the "个人" kind, with it hidden; the rows use fixed text, not a data list.
 * Tapping a row marks it selected, puts the row's name text in the "invoice" extra, sets result
 * code 15 and finishes the Activity, so an Activity that started it for a result receives the
 * name.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.zxgylibrary.R;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {


    /**
     * Must be an Activity, not a plain Context, because the click handler calls setResult and
     * finish on it.
     */
    private Activity mContext;

    public InvoiceAdapter(Activity context) {
        mContext = context;

    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drug_item_invoice, viewGroup, false);
        return new InvoiceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final InvoiceViewHolder holder, int i) {

        // Each view set in one branch is also set in the other, so a recycled holder always gets
        // consistent styling.
        if (i == 0) {
            holder.tvInvoiceType.setText("单位");
            holder.tvInvoiceType.setTextColor(mContext.getResources().getColor(R.color.invoice_color_one));
            holder.tvInvoiceType.setBackgroundResource(R.drawable.drug_shape_invoice_back_one);
            holder.tvEin.setVisibility(View.VISIBLE);
            holder.tvInvoiceTypeName.setText("示例单位");
        } else {
            holder.tvInvoiceType.setText("个人");
            holder.tvInvoiceType.setTextColor(mContext.getResources().getColor(R.color.invoice_color_two));
            holder.tvInvoiceType.setBackgroundResource(R.drawable.drug_shape_invoice_back_two);
            holder.tvEin.setVisibility(View.GONE);
            holder.tvInvoiceTypeName.setText("王先生");
        }
        // The listener is replaced on each bind and reads the name from the holder's TextView at
        // click time, so it returns whatever that row currently shows.
        holder.llClickInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivSelector.setImageResource(R.mipmap.drug_pay_select_true);
                Intent intent = new Intent();
                intent.putExtra("invoice",holder.tvInvoiceTypeName.getText().toString());
                mContext.setResult(15, intent);
                mContext.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count: exactly the two kinds bound above.
        return 2;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching view
     * binding; they are null after unbind.
     */
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_invoice_type)
        TextView tvInvoiceType;
        @BindView(R.id.tv_invoice_type_name)
        TextView tvInvoiceTypeName;
        @BindView(R.id.tv_ein)
        TextView tvEin;
        @BindView(R.id.iv_selector)
        ImageView ivSelector;
        @BindView(R.id.ll_click_invoice)
        LinearLayout llClickInvoice;
        public InvoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

/*
 * Shows merchant query results as clickable rows and reports the tapped item to a single
 * registered listener. It keeps a reference to the caller's list rather than a copy, so the caller
 * changes that list and calls notifyDataSetChanged to refresh the rows.
 */
package com.welrator.coband.scanqr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.MerchantQueryResult;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.MyViewHolder> {
    public Context context;
    public List<MerchantQueryResult> merchantQueryResults;

    /**
     * Optional; clicks are ignored while it is unset.
     */
    private OnCellClickListener onCellClickListener;

    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.onCellClickListener = onCellClickListener;
    }
    public MerchantListAdapter(Context context,List<MerchantQueryResult> merchantQueryResults){
        this.context = context;
        this.merchantQueryResults = merchantQueryResults;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_list_layout, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Each row shows orgName and orgId joined by four spaces, e.g. "Shop A    1001".
        holder.content_tv.setText(merchantQueryResults.get(position).getOrgName()+"    "+merchantQueryResults.get(position).getOrgId());
        // A new listener is set on every bind because holders are recycled; it captures the
        // position that was current at bind time.
        holder.ll_rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCellClickListener != null){
                    onCellClickListener.onCellClick(merchantQueryResults.get(position));
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return merchantQueryResults == null?0:merchantQueryResults.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView content_tv;
        private FrameLayout ll_rootView;
        public MyViewHolder(View itemView) {
            super(itemView);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            // The item layout's ll_rootView must be a FrameLayout, or this cast throws
            // ClassCastException.
            ll_rootView = (FrameLayout) itemView.findViewById(R.id.ll_rootView);
        }
    }

    public interface OnCellClickListener{
        public void onCellClick(MerchantQueryResult merchantQueryResult);
    }

}

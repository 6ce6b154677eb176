/*
 * Shows a list of label strings as rows of musuem_label_adapter, each with a text and a divider
 * line. The divider is drawn only between labels, so it is hidden on the last row, which also
 * covers a one-element list.
 */
package com.norlario.qd.module.museum.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.module.museum.R;

import java.util.List;

public class MuseumLabelAdapter extends RecyclerView.Adapter<MuseumLabelAdapter.ViewHolder> {

    private List<String> myData;

    public MuseumLabelAdapter(List<String> myData) {
        this.myData = myData;
    }

    @Override
    public MuseumLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MuseumLabelAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(MuseumLabelAdapter.ViewHolder holder, int position) {
        holder.setData(myData.get(position));
        // Example: with three labels, positions 0 and 1 show the line and position 2 hides it;
        // with one label, position 0 is also the last row, so the size-one branch gives the same
        // result as the last-row check.
        if (myData.size() == 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            if (position == myData.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View lineView;
        Context mContext;

        /**
         * Inflates with attachToRoot false so the RecyclerView adds the view itself; mContext is
         * set after the other constructor has looked up the views.
         */
        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.musuem_label_adapter, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.item_text);
            lineView = view.findViewById(R.id.item_line);
        }

        public void setData(String name) {
            nameView.setText(name);
        }
    }
}

/*
 * A RecyclerView adapter that shows MenuTab entries as title-and-icon rows from my_item_adapter.
 * Each bound row gets a click listener that reports the view and its position to an optional
 * OnItemClickListener. dataList is the caller's own list, used directly, and setDataList refills
 * that same list before notifyDataSetChanged.
 */
package com.welrator.coband.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrator.coband.R;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ImageLoader;

import java.util.List;

public class MyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * This list is not copied, so callers holding it see every change. It must be non-null and
     * support clear and addAll.
     */
    private List<MenuTab> dataList;
    private Context context;
    /**
     * May stay null; clicks are then ignored.
     */
    OnItemClickListener mOnItemClickListener;

    public MyItemAdapter(List<MenuTab> dataList,Context context) {
        this.dataList = dataList;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_adapter, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        MenuTab model = dataList.get(position);
        // A null entry returns early, so a recycled row keeps the title, icon and click listener
        // from its earlier binding.
        if (model == null) {
            return;
        }
        recyclerViewHolder.tvTitle.setText(model.getAppName());
        ImageLoader.loadImg(context, model.getAppIconUrl(), -1, recyclerViewHolder.imageView);

        // The listener reports the position captured at bind time, not the holder's current
        // adapter position.
        final int pos = position;
        recyclerViewHolder.root.setOnClickListener(v -> {
            if (null != mOnItemClickListener){
                mOnItemClickListener.onItemClick(v, pos);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the tree
     * again. onBindViewHolder reads only tvTitle, imageView and root.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvRightText;
        TextView tvMyFaceText;
        TextView tvMsgCount;
        ImageView imageView;
        View lineView;
        View root;

        RecyclerViewHolder(View root) {
            super(root);
            this.tvTitle = root.findViewById(R.id.my_item_title);
            this.tvRightText = root.findViewById(R.id.my_item_right_text);
            this.tvMyFaceText = root.findViewById(R.id.my_item_face_text);
            this.tvMsgCount = root.findViewById(R.id.my_item_msg);
            this.imageView = root.findViewById(R.id.my_item_icon);
            this.lineView = root.findViewById(R.id.my_item_line);
            this.root = root;
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<MenuTab> getDataList() {
        return dataList;
    }

    public void setDataList(List<MenuTab> list) {
        // Clearing happens first. If list is the very object returned by getDataList, clear
        // empties it and addAll then adds nothing. A null list leaves the adapter empty.
        dataList.clear();
        if(list!=null){
        dataList.addAll(list);
        }
        this.notifyDataSetChanged();
    }
}

/*
 * Feeds one page of a paged category grid. All pages share the same listData, and each adapter
 * shows only the slice for page mIndex, of size mPagerSize. getItem, getItemId and getView all
 * shift the grid's position by mIndex * mPagerSize before indexing listData, so item IDs are
 * unique across pages.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.service.model.FirstCategoryBean;
import com.valtabex.qq.zxgylibrary.utils.GlideUtil;
import com.norlario.qd.core.utils.ImageLoader;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {


    private List<FirstCategoryBean.ResultBean> listData;
    private GlideUtil glideUtil;
    private LayoutInflater inflater;
    private Context context;
    private int mIndex;// 第几页
    private int mPagerSize;// 每页个数

    //重写adapter构造函数，增加页码和当前页数据个数标识
    public MyGridViewAdapter(Context context, List<FirstCategoryBean.ResultBean> listData, int mIndex, int mPagerSize) {
        this.context = context;
        this.listData = listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        glideUtil = new GlideUtil();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A full page returns mPagerSize and the last page returns the remainder: with 10 items
        // and 8 per page, page 0 gives 8 and page 1 gives 10 - 8 = 2. mIndex must be below the
        // number of pages, or the count comes out negative.
        return listData.size() <= (mIndex + 1) * mPagerSize ? listData.size() - mIndex * mPagerSize : mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        // position is local to the page; adding the page offset maps it into listData.
        return listData.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPagerSize;
    }

    class ViewHolder {
        private TextView proName;
        private ImageView imgUrl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Holder pattern: a new row is inflated and its views cached in the row's tag only when
        // there is no view to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drug_item_grid_first, parent, false);
            holder = new ViewHolder();
            holder.proName = convertView.findViewById(R.id.proName);
            holder.imgUrl = convertView.findViewById(R.id.imgUrl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int pos = position + mIndex * mPagerSize;
        holder.proName.setText(listData.get(pos).getCategoryCName());
        ImageLoader.loadImg(context, listData.get(pos).getImageUrl(),R.mipmap.drug_loading_logo,holder.imgUrl);
        return convertView;
    }

}

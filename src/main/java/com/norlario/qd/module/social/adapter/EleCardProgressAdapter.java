/*
 * Renders the steps of an electronic card application as a vertical timeline, one row per
 * EleCardProgressBean. The first row gets the blue progress icon and the rest get the gray one,
 * loaded with Glide. Connector heights and row gravity depend on whether a row is first, last or
 * in between, so the line links rows without running past either end. Each row then shows the
 * step's description and time.
 */
package com.norlario.qd.module.social.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.EleCardProgressBean;

import java.util.List;

/*
* 电子卡  申请进度adapter
* */
public class EleCardProgressAdapter extends RecyclerView.Adapter<EleCardProgressAdapter.MyViewHolder> {

    private Context context;
    /**
     * The list is read by index and by size on every bind, so it must not be changed without
     * notifying the adapter.
     */
    private List<EleCardProgressBean> eleCardProgressBeans;

    public EleCardProgressAdapter(Context context, List<EleCardProgressBean> eleCardProgressBeans) {
        this.context = context;
        this.eleCardProgressBeans = eleCardProgressBeans;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_item_card_progress_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //进度图标
        if (position == 0) {
            Glide.with(context).load(R.mipmap.social_jindu_blue).into(holder.iv_status);
        } else {
            Glide.with(context).load(R.mipmap.social_jindu_gray).into(holder.iv_status);
        }

        //top  bottom 显示与否
        if (position == 0) {//第一个
            // These casts require the parents of view_top, view_bottom and ll_rootView to be
            // LinearLayouts, or they throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.view_top.getLayoutParams();
            // The first row shortens only the top connector and aligns to the top. The bottom
            // connector is not touched, so it keeps the height from the layout or from an earlier
            // bind of this holder.
            params.height = CommonUtils.dp2px(context, 20);
            holder.view_top.setLayoutParams(params);

            LinearLayout.LayoutParams params_root = (LinearLayout.LayoutParams) holder.ll_rootView.getLayoutParams();
            params_root.gravity = Gravity.TOP;
            holder.ll_rootView.setLayoutParams(params_root);
        } else if (position == eleCardProgressBeans.size() - 1) {//最后一个
            // The last row shortens only its bottom connector and aligns to the bottom, leaving
            // the top connector as it was.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.view_bottom.getLayoutParams();
            params.height = CommonUtils.dp2px(context, 20);
            holder.view_bottom.setLayoutParams(params);

            LinearLayout.LayoutParams params_root = (LinearLayout.LayoutParams) holder.ll_rootView.getLayoutParams();
            params_root.gravity = Gravity.BOTTOM;
            holder.ll_rootView.setLayoutParams(params_root);
        } else {
            // Middle rows set both connectors to 40 dp and center the content, so they draw a
            // continuous line through the row.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.view_top.getLayoutParams();
            params.height = CommonUtils.dp2px(context, 40);
            holder.view_top.setLayoutParams(params);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.view_bottom.getLayoutParams();
            params2.height = CommonUtils.dp2px(context, 40);
            holder.view_bottom.setLayoutParams(params2);

            LinearLayout.LayoutParams params_root = (LinearLayout.LayoutParams) holder.ll_rootView.getLayoutParams();
            params_root.gravity = Gravity.CENTER;
            holder.ll_rootView.setLayoutParams(params_root);

        }

        //内容
        holder.tv_des.setText(eleCardProgressBeans.get(position).getAaz514());
        // The text fields are set after the layout changes and come straight from the bean
        // getters.
        holder.tv_time.setText(eleCardProgressBeans.get(position).getAae301());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero steps.
        return eleCardProgressBeans == null ? 0 : eleCardProgressBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_status;
        private TextView tv_des;
        private TextView tv_time;
        private View view_top;
        private View view_bottom;
        private LinearLayout ll_rootView;

        public MyViewHolder(View view) {
            super(view);
            iv_status = (ImageView) view.findViewById(R.id.iv_status);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            view_top = view.findViewById(R.id.view_top);
            view_bottom = view.findViewById(R.id.view_bottom);
            ll_rootView = (LinearLayout) view.findViewById(R.id.ll_rootView);
        }
    }
}

/*
 * Plain RecyclerView adapter that shows every MenuTab in its list as one item_education_pay_layout
 * row, the same layout EduPayItemView uses for a single entry. Each row loads the tab's icon and
 * labels an entry button by the tab's app name, and the button routes to that tab through
 * ARouterUtils. The context passed in is used to inflate rows, load images and navigate.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrator.coband.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EducationPayAdapter extends RecyclerView.Adapter<EducationPayAdapter.MyViewHolder> {

    private List<MenuTab> mMenuTabList = new ArrayList<>();
    private Context context;

    public EducationPayAdapter(Context context, List<MenuTab> mMenuTabList) {
        this.context = context;
        // The caller's list replaces the default empty one, so a null list can arrive here and is
        // handled in getItemCount.
        this.mMenuTabList = mMenuTabList;
    }


    @NonNull
    @Override
    public EducationPayAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_education_pay_layout, parent, false);
        return new EducationPayAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EducationPayAdapter.MyViewHolder holder, int position) {
        final MenuTab menuTab = mMenuTabList.get(position);
        ImageLoader.loadImg(context, StringUtil.getString(menuTab.getAppIconUrl()), R.mipmap.iv_square_loading, holder.iv_icon);
        // Names holding "幼儿园" take the kindergarten text and background; otherwise names holding
        // "学生" take the student ones; any other name gets no text or background set here.
        if (menuTab.getAppName().contains("幼儿园")) {
            holder.tv_name.setText("进入幼儿园缴费");
            holder.tv_name.setBackgroundResource(R.drawable.btn_clild_pay_bg);
        } else if (menuTab.getAppName().contains("学生")) {
            holder.tv_name.setText("进入学生缴费");
            holder.tv_name.setBackgroundResource(R.drawable.btn_student_pay_bg);
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterUtils.navigation(menuTab, context);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return mMenuTabList == null ? 0 : mMenuTabList.size();
    }

    /**
     * Looks up the icon and button views once per row, so binding needs no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}

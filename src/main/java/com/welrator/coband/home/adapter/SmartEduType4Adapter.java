/*
 * Binds one organisation row per item: a rounded image, the name and area, the score as text and
 * as a five-star row, then a nested vertical list of the organisation's courses and an optional
 * activity label. Each bind builds a fresh course adapter from the item's course list. Taps on a
 * course go through ARouterUtils.navigation with that course as a MenuTab. The private course
 * adapter only sets each course's name.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduCourseBean;
import com.welrator.coband.home.bean.SmartEduOrgBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.GlideUtil;

import java.util.List;

public class SmartEduType4Adapter extends BaseQuickAdapter<SmartEduOrgBean, BaseViewHolder> {
    public SmartEduType4Adapter(@Nullable List<SmartEduOrgBean> data) {
        super(R.layout.item_smart_edu_main_item_type_4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEduOrgBean item) {
        Glide.with(mContext).load(item.getImageUrl()).apply(GlideUtil.getRoundRe(mContext, 5)).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getOrgName());
        helper.setText(R.id.tv_address, item.getBusinessArea());

        LinearLayout ll_star = helper.getView(R.id.ll_star);
        // The text shows the stored score; the loop floors only a local copy.
        helper.setText(R.id.tv_score, item.getScore() + "");
        // Worked example for the loop: 3.5 gives full stars at 1 to 3, a half star at 4 (score is
        // then floored to 3), and an empty star at 5. A score of 5 gives five full stars, and 0
        // gives five empty ones.
        float score = item.getScore();
        // ll_star must hold at least five ImageView children, because star i is written to child i
        // - 1 (indices 0 to 4).
        for (int i = 1; i <= 5; i++) {
            if (i <= score) {
                ((ImageView) ll_star.getChildAt(i - 1)).setImageResource(R.mipmap.icon_star);
            } else if (score % 1 != 0) {
                // one half star for the fractional part, then the rest stay empty
                ((ImageView) ll_star.getChildAt(i - 1)).setImageResource(R.mipmap.icon_star_h);
                // Flooring makes score % 1 equal zero, so the half-star branch runs at most once
                // per row.
                score = (float) Math.floor(score);
            } else {
                ((ImageView) ll_star.getChildAt(i - 1)).setImageResource(R.mipmap.icon_star_x);
            }
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and adapter are set on every bind, so a recycled row shows only
        // this item's courses.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SmartEduCoursedapter smartEduCoursedapter = new SmartEduCoursedapter(item.getCourseList());
        recyclerView.setAdapter(smartEduCoursedapter);
        smartEduCoursedapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs every course item to be a MenuTab instance, because the listener
                // reads it from the nested adapter's data.
                ARouterUtils.navigation((MenuTab) adapter.getData().get(position), mContext);
            }
        });

        // An empty name and the literal text "null" both hide the label.
        if (TextUtils.isEmpty(item.getActivityName()) || "null".equals(item.getActivityName())) {
            // Both branches set visibility explicitly because row views are recycled. Otherwise a
            // label shown for one item could remain on another.
            helper.setVisible(R.id.tv_activity, false);
        } else {
            helper.setVisible(R.id.tv_activity, true);
            helper.setText(R.id.tv_activity, item.getActivityName());
        }
    }


    /**
     * Single-layout adapter that only writes the course name into tv_hui. Click handling is
     * attached by the outer adapter.
     */
    private static class SmartEduCoursedapter extends BaseQuickAdapter<SmartEduCourseBean, BaseViewHolder> {

        public SmartEduCoursedapter(@Nullable List<SmartEduCourseBean> data) {
            super(R.layout.item_smart_edu_course, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SmartEduCourseBean item) {
            helper.setText(R.id.tv_hui, item.getCourseName());
        }
    }
}

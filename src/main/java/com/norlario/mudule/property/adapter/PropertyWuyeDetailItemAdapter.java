/*
 * Lists the billing periods of a payment record's detail, each showing the period date, the
 * formatted total and a collapsible nested list of its cost items. Each bind builds a fresh
 * PropertyWuyeMonthAdapter over the period's cost items, inside a CustomLinearLayoutManager with
 * scrolling turned off. The expanded state is kept in the entity's unfold flag, so it outlasts
 * view recycling. Tapping the arrow flips that flag, shows or hides the nested list and rotates
 * the arrow.
 */
package com.norlario.mudule.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.mudule.property.R;
import com.norlario.mudule.property.bean.CostItemsEntity;
import com.norlario.mudule.property.bean.PropertyRecordDetailBean;
import com.norlario.mudule.property.utils.CustomLinearLayoutManager;
import com.norlario.mudule.property.utils.MoneyUtil;
import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;

import java.util.List;

/**
 * 物业账单详情item适配器
 *
 */

public class PropertyWuyeDetailItemAdapter extends ListBaseAdapter<PropertyRecordDetailBean.DataEntity> {
    public PropertyWuyeDetailItemAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.property_item_wuye_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final PropertyRecordDetailBean.DataEntity dataEntity = mDataList.get(position);
        ImageView iv_wuye_item = (ImageView) holder.getView(R.id.iv_wuye_item);
        RecyclerView rv_detail = (RecyclerView) holder.getView(R.id.rv_detail);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date_item);
        TextView tv_wuye_fee_total = (TextView) holder.getView(R.id.tv_wuye_fee_total_item);
        tv_date.setText(dataEntity.getPeriodDate());
        // String.format with %s turns whatever getSumAmt returns into its string form before
        // MoneyUtil formats it.
        tv_wuye_fee_total.setText(MoneyUtil.fmtMicrometer(String.format("%s", dataEntity.getSumAmt())));
        // Visibility is set on every bind from the stored flag because the holder may still show
        // another period's state.
        rv_detail.setVisibility(dataEntity.isUnfold() ? View.VISIBLE : View.GONE);
        List<CostItemsEntity> costItems = dataEntity.getCostItems();
        PropertyWuyeMonthAdapter wuyeMonthAdapter = new PropertyWuyeMonthAdapter(mContext);
        wuyeMonthAdapter.setDataList(costItems);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setScrollEnabled(false);
        rv_detail.setLayoutManager(linearLayoutManager);
        rv_detail.setAdapter(wuyeMonthAdapter);

        iv_wuye_item.setOnClickListener((v) -> {
            // The flag is read before it is flipped. If the period was unfolded, the list hides
            // and the arrow turns from 180 to 360 degrees; if it was folded, the list shows and
            // the arrow turns from 0 to 180.
            boolean unfold = dataEntity.isUnfold();
            dataEntity.setUnfold(!unfold);
            rv_detail.setVisibility(unfold ? View.GONE : View.VISIBLE);
            if (unfold) {
                initAnimation(iv_wuye_item, 180, 360);
            } else {
                initAnimation(iv_wuye_item, 0, 180);
            }
        });
    }


    /**
     * Turns v about its own centre, once, over 300 ms at constant speed after a 10 ms delay, and
     * keeps the end angle. Since 360 degrees looks the same as 0, folding returns the arrow to
     * where it started. The attached listener's callbacks do nothing.
     */
    private void initAnimation(View v, float fromDegrees, float toDegrees) {
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(300);//设置动画持续周期
        rotateAnimation.setRepeatCount(0);//设置重复次数
        rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotateAnimation.setStartOffset(10);//执行前的等待时间
        v.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }
        });
    }
}

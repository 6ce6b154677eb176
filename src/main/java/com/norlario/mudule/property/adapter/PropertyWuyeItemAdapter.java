/*
 * Lists unpaid billing periods, each with a checkbox for choosing what to pay, the period date,
 * the total and a collapsible list of its cost items. Overdue periods are shown checked with the
 * checkbox disabled, while other periods reflect their checked flag. Taps on a checkbox are
 * reported with the position and new state to the listener set through setOnItemClickListener.
 * Expansion is kept in each period's unfold flag and toggled by the arrow, which rotates. Each
 * bind builds a fresh PropertyWuyeMonthAdapter for the nested list, inside a layout manager with
 * scrolling turned off.
 */
package com.norlario.mudule.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.mudule.property.R;
import com.norlario.mudule.property.bean.PropertyUnpayInfo;
import com.norlario.mudule.property.utils.CustomLinearLayoutManager;
import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;

/**
 * 物业缴费------待缴账单适配器
 *
 */

public class PropertyWuyeItemAdapter extends ListBaseAdapter<PropertyUnpayInfo.DataEntity.PeriodEntity> {
    public PropertyWuyeItemAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener mOnItemClickListener;


    @Override
    public int getLayoutId() {
        return R.layout.property_item_wuye;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView iv_wuye_item = (ImageView) holder.getView(R.id.iv_wuye_item);
        CheckBox cb_wuye_item = (CheckBox) holder.getView(R.id.cb_wuye_item);
        RecyclerView rv_detail = (RecyclerView) holder.getView(R.id.rv_detail);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date_item);
        TextView tv_wuye_fee_total = (TextView) holder.getView(R.id.tv_wuye_fee_total_item);
        final PropertyUnpayInfo.DataEntity.PeriodEntity data = mDataList.get(position);
        // Overdue periods cannot be deselected: the box is forced on and disabled, and a disabled
        // view delivers no clicks, so no callback fires for them. Both branches set checked and
        // enabled because the holder may be reused for another period.
        if (data.isOverdue()) {
            cb_wuye_item.setChecked(true);
            cb_wuye_item.setEnabled(false);
        } else {
            cb_wuye_item.setChecked(data.isChecked());
            cb_wuye_item.setEnabled(true);
        }

        rv_detail.setVisibility(data.isUnfold() ? View.VISIBLE : View.GONE);
        tv_date.setText(data.getPeriodDate());
        // The total is shown as the entity gives it, without MoneyUtil formatting.
        tv_wuye_fee_total.setText(data.getSumAmt());
        PropertyWuyeMonthAdapter wuyeMonthAdapter = new PropertyWuyeMonthAdapter(mContext);
        wuyeMonthAdapter.setDataList(data.getCostItems());
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setScrollEnabled(false);
        rv_detail.setLayoutManager(linearLayoutManager);
        rv_detail.setAdapter(wuyeMonthAdapter);
        // The listener is looked up at click time. The adapter only reports the new state and does
        // not update the period's checked flag here; the flag is read again on the next bind.
        cb_wuye_item.setOnClickListener((view) -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onCheckedChanged(position, cb_wuye_item.isChecked());
        });

        // The flag is read before it is flipped. An unfolded period becomes hidden with the arrow
        // turning from 180 to 360 degrees, and a folded one becomes shown with the arrow turning
        // from 0 to 180.
        iv_wuye_item.setOnClickListener((v) -> {
            boolean unfold = data.isUnfold();
            data.setUnfold(!unfold);
            rv_detail.setVisibility(unfold ? View.GONE : View.VISIBLE);
            if (unfold) {
                initAnimation(v, 180, 360);
            } else {
                initAnimation(v, 0, 180);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the bound position and the checkbox state as it is after the tap.
     */
    public interface OnItemClickListener {
        void onCheckedChanged(int position, boolean isChecked);
    }

    /**
     * Turns v once about its centre over 300 ms at constant speed, after a 10 ms delay, and keeps
     * the end angle. Since 360 degrees looks the same as 0, folding brings the arrow back to its
     * start. The listener callbacks are empty.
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

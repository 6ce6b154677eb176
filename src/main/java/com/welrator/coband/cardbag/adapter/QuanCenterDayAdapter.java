/*
 * Binds daily coupon-center entries to a two-part card, showing the amount, title and usage text,
 * and picks the right-hand action label and colours from the coupon's state code. States 1, 2 and
 * 4 use the active style, and state 3 uses the grey sold-out style. State 4 also compares the
 * current time with today's start time to choose between a timed label and the plain claim label.
 */
package com.welrator.coband.cardbag.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.welrator.coband.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class QuanCenterDayAdapter extends BaseQuickAdapter<CoupanBean, BaseViewHolder> {

    public QuanCenterDayAdapter(@Nullable List<CoupanBean> data) {
        super(R.layout.item_quan_center_day_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupanBean item) {
        helper.setText(R.id.tv_price,"¥"+ StringUtil.getPrice(""+item.getBatchMoney()*100));
        helper.setText(R.id.tv_name,item.getShowTitle());
        helper.setText(R.id.tv_drs,item.getUsedDes());

        // The right-hand panel is registered for BaseQuickAdapter's child-click callback, so the
        // claim or view action is handled by whoever listens for child clicks.
        helper.addOnClickListener(R.id.rl_right);

        //领取、查看、已抢光、N点领取
        if (item.getState()==1){
            // State values outside 1 to 4 match no branch and leave the label, colours and
            // backgrounds as the holder last had them.
            helper.setText(R.id.tv_time,"领取");
            helper.setTextColor(R.id.tv_price,0xffA35618);
            helper.setTextColor(R.id.tv_name,0xffA35618);
            helper.setTextColor(R.id.tv_drs,0xffA35618);

            helper.setBackgroundRes(R.id.rl_left, R.drawable.bg_quan_center_day_left);
            helper.setBackgroundRes(R.id.rl_right, R.drawable.bg_quan_center_day_right);
            helper.setBackgroundRes(R.id.view_half, R.drawable.bg_quan_center_day_half);
        }else if (item.getState()==2){
            helper.setText(R.id.tv_time,"查看");
            helper.setTextColor(R.id.tv_price,0xffA35618);
            helper.setTextColor(R.id.tv_name,0xffA35618);
            helper.setTextColor(R.id.tv_drs,0xffA35618);

            helper.setBackgroundRes(R.id.rl_left, R.drawable.bg_quan_center_day_left);
            helper.setBackgroundRes(R.id.rl_right, R.drawable.bg_quan_center_day_right);
            helper.setBackgroundRes(R.id.view_half, R.drawable.bg_quan_center_day_half);
        }else if (item.getState()==3){
            helper.setText(R.id.tv_time,"已抢光");
            helper.setTextColor(R.id.tv_price,0xff757575);
            helper.setTextColor(R.id.tv_name,0xff757575);
            helper.setTextColor(R.id.tv_drs,0xff757575);

            helper.setBackgroundRes(R.id.rl_left, R.drawable.bg_quan_center_day_left_un);
            helper.setBackgroundRes(R.id.rl_right, R.drawable.bg_quan_center_day_right_un);
            helper.setBackgroundRes(R.id.view_half, R.drawable.bg_quan_center_day_half_un);
        }else if (item.getState()==4){
            long currentTimeL = TimeUtils.getNowMills();
            // Today's date is printed as "yyyy/MM/dd " with a trailing space, joined to beginTime
            // and parsed back, so beginTime must be in HH:mm:ss form; a beginTime of "10:00:00"
            // yields today at ten o'clock.
            long currentTimeDayL = TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy/MM/dd ")+item.getBeginTime(),"yyyy/MM/dd HH:mm:ss");
            if (currentTimeL<currentTimeDayL){
                // Before that moment, the label is the first two characters of beginTime plus the
                // o'clock suffix, so "10:00:00" shows "10点领取"; at or after it, the plain claim
                // label appears.
                helper.setText(R.id.tv_time,item.getBeginTime().substring(0,2)+"点领取");
            }else {
                helper.setText(R.id.tv_time,"领取");
            }

            helper.setTextColor(R.id.tv_price,0xffA35618);
            helper.setTextColor(R.id.tv_name,0xffA35618);
            helper.setTextColor(R.id.tv_drs,0xffA35618);

            helper.setBackgroundRes(R.id.rl_left, R.drawable.bg_quan_center_day_left);
            helper.setBackgroundRes(R.id.rl_right, R.drawable.bg_quan_center_day_right);
            helper.setBackgroundRes(R.id.view_half, R.drawable.bg_quan_center_day_half);
        }
    }
}

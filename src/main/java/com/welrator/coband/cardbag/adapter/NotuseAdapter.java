/*
 * Shows a user's tickets in one of two modes, unused or used/expired, chosen by a state value that
 * both the bind step and the item-click handler read. Tickets whose scene contains 中石油 get a
 * dedicated layout with price, spend limit and expiry date; all others get a name, a description
 * and an end-date line. In unused mode, a tap opens a destination picked by the ticket's kind
 * code; in used/expired mode, taps are ignored.
 */
package com.welrator.coband.cardbag.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.bean.CardTicket;
import com.welrator.coband.cardbag.bean.TicketExtendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.module.dm.activity.TicketDetailActivity;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class NotuseAdapter extends BaseQuickAdapter<CardTicket, BaseViewHolder> {

    /**
     * Only the value 2 changes behaviour: it restyles rows as used or expired and disables tap
     * routing. Any other value is treated as unused.
     */
    private int ticketState = 1;//1:未使用；2：已使用/已过期
    private Activity mActivity;

    public NotuseAdapter(@Nullable Activity context, @Nullable List<CardTicket> data) {
        super(R.layout.item_quan_notuse_layout, data);
        mActivity = context;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Taps are dropped if the activity is no longer alive, if the position falls
                // outside the adapter's item count, or when the list is in used/expired mode.
                if (!CommonUtils.checkActivityAlive(mActivity)) return;
                if (position >= 0 && position < getItemCount()) {
                    if (ticketState == 2) {
                        return;
                    }
                    CardTicket cardTicket = getData().get(position);
                    // The kind code picks the target. DMGP opens the ticket detail screen with
                    // fields copied from the extended info. SDWH routes to a payment detail page
                    // with the order id as TradeId. H5 opens a web page, and carbon opens a React
                    // Native page keyed by the order id. Any other code does nothing.
                    if ("DMGP".equals(cardTicket.getKindCode())) {
                        TicketExtendInfo ticketInfo = cardTicket.getExtendInfo();
                        Intent intent = new Intent(mActivity, TicketDetailActivity.class);
                        intent.putExtra("projectid", ticketInfo.getOrderId());
                        intent.putExtra("subOrderId", ticketInfo.getSubOrderId());
                        intent.putExtra("showPic", ticketInfo.getShowPic());
                        intent.putExtra("showTime", ticketInfo.getShowTime());
                        intent.putExtra("showAddress", ticketInfo.getVenueName());
                        intent.putExtra("saletype", ticketInfo.getSaletype());
                        intent.putExtra("price", ticketInfo.getPrice());
                        intent.putExtra("showName", ticketInfo.getProjectName());
                        intent.putExtra("ticketType", ticketInfo.getOrderSource());
                        mActivity.startActivity(intent);
                    } else if ("SDWH".equals(cardTicket.getKindCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TradeId", "" + cardTicket.getOrderId());
                        ARouterUtils.navigation("/module_museum/mspay/paydetail/PayDetailActivity", bundle);
                    } else if ("H5".equals(cardTicket.getKindCode())) {
                        // The list item itself is changed here: its target page and start URL are
                        // set from its own url, and then the item is passed to the router.
                        cardTicket.setAndroidGoPage("/web/DsBridgeWebActivity");
                        cardTicket.setAppStartUrl(cardTicket.getUrl());
                        ARouterUtils.navigation(cardTicket, mActivity);
                    } else if ("carbon".equals(cardTicket.getKindCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + cardTicket.getOrderId());
                        ARouterUtils.navigationRN("/ReactNative/QDTHomeActivity", "CarbonEnergyCouponDetailPage", bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTicket item) {
        // The two branches show and hide complementary sets of views, so each bind sets visibility
        // fully, whatever the recycled holder showed before.
        if (item.getScene().contains("中石油")) {
            helper.setGone(R.id.tv_commit, false);
            helper.setGone(R.id.ll_zsy, true);
            helper.setGone(R.id.tv_time, false);
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.tv_zsy_name, true);
            helper.setGone(R.id.tv_des, false);
            helper.setGone(R.id.tv_zsy_des, true);
            // Inside this branch ticketState is already 2, so the label reduces to used or
            // expired, depending on isUsed().
            if (this.ticketState == 2) {
                helper.setBackgroundRes(R.id.notuse_layout, R.mipmap.bg_coupon_zsy_sx);
                helper.setGone(R.id.tv_time_state, true);
                helper.setGone(R.id.tv_time_state_u, false);
                helper.setTextColor(R.id.tv_zsy_name, 0xff5F5F5F);
                helper.setTextColor(R.id.tv_zsy_des, 0xff5F5F5F);
                helper.setTextColor(R.id.tv_unit, 0xff5F5F5F);
                helper.setTextColor(R.id.tv_zsy_price, 0xff5F5F5F);
                helper.setTextColor(R.id.tv_limit, 0xff5F5F5F);
                helper.setText(R.id.tv_time_state, this.ticketState == 2 ? (item.isUsed() ? "已使用" : "已过期") : "去使用");
            } else {
                // In unused mode, the alternate label tv_time_state_u is shown and tv_time_state
                // is hidden; neither label's text is set here.
                helper.setBackgroundRes(R.id.notuse_layout, R.mipmap.bg_coupon_zsy_u);
                helper.setTextColor(R.id.tv_name, 0xffA45304);
                helper.setTextColor(R.id.tv_des, 0xffA45304);
                helper.setGone(R.id.tv_time_state_u, true);
                helper.setGone(R.id.tv_time_state, false);
                helper.setTextColor(R.id.tv_unit, 0xffA45304);
                helper.setTextColor(R.id.tv_zsy_price, 0xffA45304);
                helper.setTextColor(R.id.tv_limit, 0xffA45304);
            }
            helper.setText(R.id.tv_zsy_price, StringUtil.getPrice("" + item.getBatchMoney() * 100));
            helper.setText(R.id.tv_limit, "满" + StringUtil.getPrice("" + item.getLimitMoney() * 100) + "元可用");
            helper.setText(R.id.tv_zsy_name, item.getScene());
            // The end date is a millisecond value, printed as yyyy.MM.dd with the expiry suffix
            // appended.
            helper.setText(R.id.tv_zsy_des, TimeUtils.millis2String(item.getEndDate(), "yyyy.MM.dd") + "过期");
        } else {
            helper.setGone(R.id.tv_commit, true);
            helper.setGone(R.id.ll_zsy, false);
            helper.setGone(R.id.tv_time, true);
            helper.setGone(R.id.tv_time_state, false);
            helper.setGone(R.id.tv_time_state_u, false);
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_zsy_name, false);
            helper.setGone(R.id.tv_des, true);
            helper.setGone(R.id.tv_zsy_des, false);

            if (this.ticketState == 2) {
                helper.setBackgroundRes(R.id.notuse_layout, R.mipmap.bg_g);
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_notuse_name_expired);
                helper.setTextColor(R.id.tv_name, 0xff5F5F5F);
                helper.setTextColor(R.id.tv_des, 0xff5F5F5F);
                helper.setTextColor(R.id.tv_time, 0xff5F5F5F);
                helper.setTextColor(R.id.tv_commit, 0xffB4B4B4);
            } else {
                helper.setBackgroundRes(R.id.notuse_layout, R.mipmap.bg_y);
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_notuse_name);
                helper.setTextColor(R.id.tv_name, 0xFFFF615B);
                helper.setTextColor(R.id.tv_des, 0xFFFF4D53);
                helper.setTextColor(R.id.tv_time, 0xFF565656);
                helper.setTextColor(R.id.tv_commit, 0xFFFF645C);
            }


            helper.setText(R.id.tv_name, item.getScene());
            helper.setText(R.id.tv_des, item.getTicketName());
            // The end date, formatted as yyyy.MM.dd, is substituted into the card_bag_timeend
            // string resource through the app-wide context.
            helper.setText(R.id.tv_time, Utils.getApp().getResources().getString((R.string.card_bag_timeend), TimeUtils.millis2String(item.getEndDate(), "yyyy.MM.dd")));
            // Used/expired mode labels each ticket by isUsed(); unused mode always shows the
            // go-use label.
            helper.setText(R.id.tv_commit, this.ticketState == 2 ? (item.isUsed() ? "已使用" : "已过期") : "去使用");
        }
    }

    /**
     * Only rows bound after this call pick up the new mode, so the caller has to refresh the list;
     * the click handler reads the value on the next tap.
     */
    public void setState(int ticketState) {
        this.ticketState = ticketState;
    }

}

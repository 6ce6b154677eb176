/*
 * Binds TicketResult rows for a ticket record list using BaseQuickAdapter, which calls convert
 * once per visible item with a reusable BaseViewHolder. The row shows the name, validity dates and
 * explanation. The button label and enabled state come first from ticketType and then from
 * ticketStatus. Button taps are reported through the library's child-click callback rather than a
 * listener set here.
 */
package com.welrator.coband.qdScore.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.welrator.coband.R;
import com.welrator.coband.qdScore.bean.TicketResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.CommonUtils;

import java.util.List;

public class TicketRecordAdapter extends BaseQuickAdapter<TicketResult, BaseViewHolder> {
    public TicketRecordAdapter(int layoutResId, @Nullable List<TicketResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketResult item) {
        helper.setText(R.id.tv_ticketName,item.getTicketName());
        helper.setText(R.id.tv_date,"有效期" + CommonUtils.getDateToString(item.getTicketStartTime(), "yyyy/MM/dd") + "-" + CommonUtils.getDateToString(item.getTicketEndTime(), "yyyy/MM/dd"));
        if (TextUtils.isEmpty(item.getExplainInfo())) {
            helper.setText(R.id.tv_explainInfo,"");
        } else {
            helper.setText(R.id.tv_explainInfo,  item.getExplainInfo());
        }

        // Registers tv_getQuan as a child-click view so the adapter's item-child click callback
        // fires for it.
        helper.addOnClickListener(R.id.tv_getQuan);
        // Types 1 through 5 all get the "立即使用" label; any other type leaves the label as it
        // already was on the holder.
        switch (item.getTicketType()){
            case 1:
            case 2:
            case 3:
            case 4:
                helper.setText(R.id.tv_getQuan,"立即使用");
                break;
            case 5:
                helper.setText(R.id.tv_getQuan,"立即使用");
                break;
            default:

                break;

        }

        // Runs after the type switch, so its text wins. For example, type 1 with status 2 ends up
        // disabled and labelled "已使用". Status 1 enables the button and keeps the type label, while
        // 3 and 4 disable it as "已过期" and "已激活". Other values change neither text nor enabled
        // state.
        switch (item.getTicketStatus()){
            case 1:
                helper.setEnabled(R.id.tv_getQuan, true);
                break;
            case 2:
                helper.setEnabled(R.id.tv_getQuan, false);
                helper.setText(R.id.tv_getQuan,"已使用");
                break;
            case 3:
                helper.setEnabled(R.id.tv_getQuan, false);
                helper.setText(R.id.tv_getQuan,"已过期");
                break;
            case 4:
                helper.setEnabled(R.id.tv_getQuan, false);
                helper.setText(R.id.tv_getQuan,"已激活");
                break;
            default:
                break;
        }
    }
}

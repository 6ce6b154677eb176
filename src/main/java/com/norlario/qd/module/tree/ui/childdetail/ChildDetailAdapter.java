/*
 * Binds the child's bills into two row layouts: view type 1 shows an unpaid bill with its status,
 * name, payment window and amount, and view type 2 shows a paid bill with the payment date, the
 * child's age at payment, the same bill fields and who paid.
 */
package com.norlario.qd.module.tree.ui.childdetail;

import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.BillInfo;

import java.util.List;

/**
 * 孩子详情（账单页面）
 */
class ChildDetailAdapter extends BaseMultiItemQuickAdapter<BillInfo, BaseViewHolder> {

    public ChildDetailAdapter(List<BillInfo> data) {
        super(data);
        // Types 1 and 2 must match the content types the presenter sets on each BillInfo before
        // adding it, or the row gets no matching layout.
        addItemType(1, R.layout.tree_item_child_detail_bill);
        //已缴费账单
        addItemType(2, R.layout.tree_item_child_detail_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, BillInfo item) {
        switch (helper.getItemViewType()) {
            //未缴费 
            case 1:
                // Order status 1 reads as unpaid; any other value shows as payment in progress.
                helper.setText(R.id.tree_tv_bill_state, item.getOrderStatus() == 1 ? "未缴费" : "缴费中");
                helper.setText(R.id.tree_tv_bill_name, "账单名称：" + item.getBillName());
                // Both times are epoch millis formatted as year-month-day and joined by 至 into one
                // range.
                helper.setText(R.id.tree_tv_bill_pay_date, TimeUtils.millis2String(item.getBillPayBeginTime(), "yyyy-MM-dd")     + "至" + TimeUtils.millis2String(item.getBillPayEndTime(), "yyyy-MM-dd"));
                // The amount is turned into a string before formatting, and 元 is appended.
                helper.setText(R.id.tree_tv_bill_money, StringUtil.getPrice(item.getPayMoney() + "", 2) + "元");
                break;
            //已缴费账单
            case 2:
                // Adapter position counts the title header, so this 15dp top padding reaches a
                // paid row only when there are no unpaid bills and thus no header; other rows are
                // reset to zero because views are recycled.
                helper.itemView.setPadding(0,helper.getAdapterPosition()==0?SizeUtils.dp2px(15):0,0,0);
                // For example payYear 3, payMonth 2 and payDay 5 give the payment's month and day
                // followed by 3岁2个月零5天.
                helper.setText(R.id.tree_tv_child_age, TimeUtils.millis2String(item.getPayTime(), "MM月dd日") + " " + item.getPayYear() + "岁" + item.getPayMonth() + "个月零" + item.getPayDay() + "天");
                helper.setText(R.id.tree_tv_bill_name, "账单名称：" + item.getBillName());
                helper.setText(R.id.tree_tv_bill_pay_date, TimeUtils.millis2String(item.getBillPayBeginTime(), "yyyy-MM-dd") + "至" + TimeUtils.millis2String(item.getBillPayEndTime(), "yyyy-MM-dd"));
                helper.setText(R.id.tree_tv_bill_money, StringUtil.getPrice(item.getPayMoney() + "", 2) + "元");
                // The payer line is hidden when payRelation is null or empty.
                helper.setVisible(R.id.tree_tv_bill_commit_time,!TextUtils.isEmpty(item.getPayRelation()));
                helper.setText(R.id.tree_tv_bill_commit_time, item.getPayRelation() + " " + item.getPayTimeDesc());
                break;
        }
    }
}

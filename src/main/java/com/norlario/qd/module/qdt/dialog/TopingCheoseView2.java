/*
 * Shows the same kind of order popup as TopingCheoseView, for the OrderInfoList.OrderInfo type,
 * with the paid amount and payment time in place of the amount and order date. The constructor
 * stores the order and two listeners and builds the view immediately. Tapping top-up or refund
 * dismisses the popup and hands the order to the matching listener. The amount follows a currency
 * sign taken from resources, and this class sets no background drawable.
 */
package com.norlario.qd.module.qdt.dialog;

import java.math.BigDecimal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.utils.CommUtils;

public class TopingCheoseView2 extends PopupWindow {
    private Context mContext;
    private View view;
    private TextView topSum,topDate,topingTv, refundingTv;
    private ImageView mClosePopBtn;
    /**
     * These listeners belong to this popup only.
     */
    public ontopupSubmitListener topupSubmit;
    public onRefundSubmitListener refundSubmit;

    /**
     * Supplies payAmt and payTime for display and is passed unchanged to the chosen action.
     */
    private OrderInfoList.OrderInfo order;

    /**
     * 传递上下文
     **/
    public TopingCheoseView2(Context context, onRefundSubmitListener refundSubmit,
                            ontopupSubmitListener topupSubmit, OrderInfoList.OrderInfo order) {
        this.mContext = context;
        this.refundSubmit = refundSubmit;
        this.topupSubmit = topupSubmit;
        this.order = order;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.qdt_popup_toping_chose, null);
        topSum = view.findViewById(R.id.top_sum_tv);
        topDate = view.findViewById(R.id.top_date_tv);
        topingTv = view.findViewById(R.id.toping_tv);
        refundingTv = view.findViewById(R.id.refunding_tv);
        mClosePopBtn = view.findViewById(R.id.close_open_blue_icon);

        // payAmt must be a numeric string in cents, or Integer.valueOf throws. The cents are kept
        // when formatting, e.g. "1250" becomes 12.50.
        String temp= BigDecimal.valueOf(Integer.valueOf(order.getPayAmt()), 2).toPlainString();
        // The two-decimal text goes through CommUtils.divide with divisor "1" and scale 2, and the
        // result follows the sign from R.string.rmb_flag.
        topSum.setText(mContext.getResources().getString(R.string.rmb_flag)+ CommUtils.divide(temp,"1",2));
        // The payment time is shown as given. An empty or null value leaves the layout's default
        // text in place.
        if(!TextUtils.isEmpty(order.getPayTime())) {
            topDate.setText(order.getPayTime());
        }

        //点击关闭按钮关闭弹窗
        mClosePopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Each action dismisses first and then calls its listener, so both listeners must be
        // non-null.
        topingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                topupSubmit.topup(order);
            }
        });


        refundingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                refundSubmit.refund(order);
            }
        });



        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置PopupWindow是否能获取焦点
        this.setFocusable(true);
        //设置PopupWindow的动画
        this.setAnimationStyle(R.style.AnimBottom);
    }

    /**
     * Receives the order when top-up is tapped, after the popup has been dismissed.
     */
    public interface ontopupSubmitListener {
        void topup(OrderInfoList.OrderInfo order);
    }

    public interface onRefundSubmitListener {
       void refund(OrderInfoList.OrderInfo order);
    }
}

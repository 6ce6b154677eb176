/*
 * Shows a bottom popup summarizing one order's amount and date, with buttons to top up or refund
 * it. The constructor takes the order and both listeners and builds the whole view at once. Each
 * action button dismisses the popup and passes the same order to its listener. The popup is
 * focusable, so it receives key events such as back while open.
 */
package com.norlario.qd.module.qdt.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.norlario.qd.module.qdt.utils.CommUtils;

public class TopingCheoseView extends PopupWindow {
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
     * Read once in initView for the amount and date, and passed unchanged to whichever action the
     * user picks.
     */
    private OrderInfo order;

    /**
     * 传递上下文
     **/
    public TopingCheoseView(Context context, onRefundSubmitListener refundSubmit,
                            ontopupSubmitListener topupSubmit, OrderInfo order) {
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

        // The amount is divided by 100 before formatting, so an amount of 1250 reaches
        // CommUtils.formatFloat as 12.5.
        topSum.setText("￥ "+ CommUtils.formatFloat(order.getAmount()/100.0));
        // The last two characters of the date are dropped, so a 10-character value keeps its first
        // 8. A non-empty value needs at least two characters, or substring throws.
        if(!TextUtils.isEmpty(order.getOrderDate())) {
            topDate.setText(order.getOrderDate().substring(0, order.getOrderDate().length() - 2));
        }

        //点击关闭按钮关闭弹窗
        mClosePopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Dismissing before calling the listener closes the popup whatever the listener does. Both
        // listeners must be non-null.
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
        //设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(0x53000000));
    }

    /**
     * Called with the order when the top-up button is tapped, after the popup has been dismissed.
     */
    public interface ontopupSubmitListener {
        void topup(OrderInfo order);
    }

    public interface onRefundSubmitListener {
       void refund(OrderInfo order);
    }
}

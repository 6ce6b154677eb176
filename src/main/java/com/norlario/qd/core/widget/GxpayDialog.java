/*
 * Bottom dialog that picks a payment method for a trade, then passes the trade id, the chosen
 * method code and the return page to ARouterUtils.navigation. mPayWay starts as "WXPAY_APP"; each
 * method row rewrites it and swaps the check icons, and the confirm button reads it. Constructor
 * flags decide whether the digital-currency row shows, whether confirm closes the dialog and
 * whether cancel finishes the host Activity. The context must be an Activity, since every
 * constructor casts it.
 */
package com.norlario.qd.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.utils.StringUtil;

public class GxpayDialog extends Dialog {
    private String mTradeId;
    private String mPayWay;
    private String mGoPage;
    /**
     * When true, cancel finishes the host Activity, and the back key and outside taps no longer
     * close the dialog.
     */
    private boolean mIsFinish = false;
    /**
     * When false, the dialog stays on screen after confirm.
     */
    private boolean mConfirmDismiss = true;
    private Activity mContext;
    private OnClickPayListener onClickPayListener;
    /**
     * Only the second constructor sets this; the other two leave the digital-currency row hidden.
     */
    private boolean mShowNumPay = false;

    public GxpayDialog(@NonNull Context context, String tradeId, String goPage) {
        super(context, R.style.pay_DialogStyle);
        mContext = (Activity) context;
        this.mTradeId = tradeId;
        this.mGoPage = goPage;
        this.mPayWay = "WXPAY_APP";
    }

    public GxpayDialog(@NonNull Context context, String tradeId, String goPage, boolean showNumPay) {
        super(context, R.style.pay_DialogStyle);
        mContext = (Activity) context;
        this.mTradeId = tradeId;
        this.mGoPage = goPage;
        this.mPayWay = "WXPAY_APP";
        this.mShowNumPay = showNumPay;
    }

    //isFinish 点击取消时是否关闭当前activity
    //isConfirmDismiss 点击确定时是否关闭弹窗
    public GxpayDialog(@NonNull Context context, String tradeId, String goPage, boolean isFinish, boolean isConfirmDismiss) {
        super(context, R.style.pay_DialogStyle);
        mContext = (Activity) context;
        this.mTradeId = tradeId;
        this.mGoPage = goPage;
        this.mPayWay = "WXPAY_APP";
        this.mIsFinish = isFinish;
        this.mConfirmDismiss = isConfirmDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_chase);
        // Order matters: setCanceledOnTouchOutside(true) also makes the dialog cancelable, and the
        // later setCancelable(false) turns off both back-key and outside-tap cancel; in the
        // reverse order the first call would re-enable cancel.
        this.setCanceledOnTouchOutside(true);
        if (mIsFinish) {
            setCancelable(false);  //定义返回键不可用，点击阴影部分弹框不消失
        }

        Window dialogWindow = getWindow();

        // Anchors the window bottom-left with no offset; the transparent background lets the
        // layout's own shape show.
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
// set the dialog size
        lp.width = -1;

        // The width of -1 set just above equals MATCH_PARENT, stretching the sheet across the
        // screen; setAttributes applies x, y and width together.
        dialogWindow.setAttributes(lp);
        iniView();
    }

    private void iniView() {
        final ImageView imgWx = findViewById(R.id.pay_wx_img);
        final ImageView imgZfb = findViewById(R.id.pay_zfb_img);
        final ImageView imgSzhb = findViewById(R.id.pay_szhb_img);
        RelativeLayout layoutWx = findViewById(R.id.confirm_layout_wx);
        RelativeLayout layoutZfb = findViewById(R.id.confirm_layout_zfb);
        RelativeLayout layoutSzhb = findViewById(R.id.confirm_layout_szhb);
        // The row is laid out only when mShowNumPay is true; GONE removes its space entirely.
        layoutSzhb.setVisibility(mShowNumPay ? View.VISIBLE : View.GONE);
        final Button confirm = findViewById(R.id.confirm_pay);
        final TextView cancel = findViewById(R.id.tv_cancel);

        //微信
        layoutWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three icons are set on every tap, so only the tapped row shows as pressed;
                // before any tap the icons come from the layout.
                mPayWay = "WXPAY_APP";
                imgWx.setImageResource(R.mipmap.pay_select_pressed);
                imgZfb.setImageResource(R.mipmap.pay_select_normal);
                imgSzhb.setImageResource(R.mipmap.pay_select_normal);
            }
        });

        //支付宝
        layoutZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayWay = "ALIPAY_PSCAN";
                imgZfb.setImageResource(R.mipmap.pay_select_pressed);
                imgWx.setImageResource(R.mipmap.pay_select_normal);
                imgSzhb.setImageResource(R.mipmap.pay_select_normal);
            }
        });

        //数字货币
        layoutSzhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayWay = "DIGICCY";
                imgSzhb.setImageResource(R.mipmap.pay_select_pressed);
                imgZfb.setImageResource(R.mipmap.pay_select_normal);
                imgWx.setImageResource(R.mipmap.pay_select_normal);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes before the trade id check, so with mConfirmDismiss true an
                // empty id closes the dialog and only shows the toast, with no callback and no
                // navigation.
                if (mConfirmDismiss) {
                    GxpayDialog.this.dismiss();
                }
                if (StringUtil.isEmptyStr(mTradeId)){
                    ToastUtils.showShort("订单号不能为空");
                    return;
                }
                // The optional listener gets the chosen code before navigation starts.
                if (onClickPayListener != null) {
                    onClickPayListener.onClickPay(mPayWay);
                }
                ARouterUtils.navigation(mTradeId, mPayWay, mGoPage);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the mIsFinish branch this handler does not call dismiss on the dialog itself.
                if (mIsFinish) {
                    mContext.finish();
                } else {
                    GxpayDialog.this.dismiss();
                }
            }
        });
    }

    public void setOnClickPayListener(OnClickPayListener onClickPayListener) {
        this.onClickPayListener = onClickPayListener;
    }

    /**
     * Receives whichever of "WXPAY_APP", "ALIPAY_PSCAN" or "DIGICCY" is selected when confirm is
     * pressed.
     */
    public interface OnClickPayListener {
        void onClickPay(String payWay);
    }

}

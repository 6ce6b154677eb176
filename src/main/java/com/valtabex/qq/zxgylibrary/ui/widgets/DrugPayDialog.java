/*
 * Shows a bottom-anchored payment-method picker and reports the chosen method to a caller-supplied
 * OnPayClickListener as a pay code and display name. The caller sets the amount, the current pay
 * type, the delivery-fee flag and the balance response through setters, then shows the dialog.
 * onCreate binds the views and calls refresh, which decides whether the YBPAY row is shown,
 * enabled or only explains itself. Every option's click handler marks its own icon as selected,
 * clears the others, notifies the listener and dismisses. While the dialog is visible, the host
 * activity's background is dimmed.
 */
package com.valtabex.qq.zxgylibrary.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.service.model.MIBalanceResponse;
import com.norlario.qd.core.utils.CommonUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.DecimalFormat;

public class DrugPayDialog extends Dialog {
    private LinearLayout ll_weiXin,ll_aliPay,ll_ylPay,ll_ybPay;
    private ImageView iv_weChat,iv_alipay,iv_shuoming,iv_ylpay,iv_ybzf;
    private TextView tv_ybpay_text,tv_ybpay_des;
    private String payType;
    /**
     * Boxed flag that refresh unboxes when it runs, so setShowYBPay must not be given null.
     */
    private Boolean isShowYBPay = false;
    private Activity activity;
    /**
     * Amount in fen, the same unit as the balance it is compared with in refresh.
     */
    private long money;
    private boolean hasDeliveryFee;
    private int freightReduceLimit;
    private MIBalanceResponse miBalance;//医保参保信息

    public DrugPayDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
        activity = (Activity) context;
    }
    /**
     * The setters never call this, so call it again after changing state on a dialog that is
     * already created. It reads views that are only assigned in onCreate, so it cannot run before
     * onCreate.
     */
    public void refresh(){
        //************************************************************医保支付方式****************************************************************//
        iv_ybzf.setImageResource(R.mipmap.drug_icon_tongyixieyi);//默认图标
        // Resets the row to its unavailable look first, so a repeated call does not keep the
        // enabled styling from an earlier state.
        iv_ybzf.setVisibility(View.GONE);
        ll_ybPay.setOnClickListener(onClickShuoMingListener);
        tv_ybpay_text.setTextColor(Color.parseColor("#999999"));
        tv_ybpay_text.setVisibility(View.VISIBLE);
        tv_ybpay_des.setTextSize(11);
        // The row is visible only when the caller allows it and a balance response exists.
        if (isShowYBPay&&miBalance!=null){
            ll_ybPay.setVisibility(View.VISIBLE);
            // A delivery fee takes priority over the balance state. It leaves the row on the
            // explanation listener.
            if (hasDeliveryFee){
                tv_ybpay_des.setText("（￥"+DrugPayDialog.format(miBalance.getBalance())+"）配送费不为0");
            }else {
                if ("0".equals(miBalance.getState())){//未签约
                    tv_ybpay_des.setText("（￥"+DrugPayDialog.format(miBalance.getBalance())+"）未签约");
                }else if ("1".equals(miBalance.getState())){//正常

                    // For example, money 1500 against balance 1200 shows the insufficient-balance
                    // text. Equal amounts count as enough.
                    if (money>miBalance.getBalance()){
                        //余额不足
                        tv_ybpay_des.setText("（￥"+DrugPayDialog.format(miBalance.getBalance())+"）余额不足");
                    }else {
                        //正常
                        iv_ybzf.setVisibility(View.VISIBLE);
                        // Restores the selected icon when the caller reports that YBPAY is the
                        // current pay type.
                        if (!TextUtils.isEmpty(payType)&&payType.equals("YBPAY")){//如果选择使用医保支付
                            iv_ybzf.setImageResource(R.mipmap.drug_icon_tongyixieyi_pre);
                        }
                        tv_ybpay_text.setTextColor(Color.parseColor("#1E1E1E"));
                        ll_ybPay.setEnabled(true);
                        ll_ybPay.setOnClickListener(onClickYBListener);
                        tv_ybpay_des.setTextColor(Color.parseColor("#1E1E1E"));
                        tv_ybpay_des.setText("（￥"+DrugPayDialog.format(miBalance.getBalance())+"）");
                        tv_ybpay_des.setTextSize(16);
                    }
                }else if ("2".equals(miBalance.getState())){//参保人不存在
                    // Any other state value leaves the description text as it was before this
                    // call.
                    tv_ybpay_des.setText("（￥"+DrugPayDialog.format(miBalance.getBalance())+"）参保人不存在");
                }
            }
        }else {
            ll_ybPay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating against the decor view with attach=false lets the root's layout params resolve
        // without adding it twice.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.drug_pay_dialog, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);

        ll_weiXin = view.findViewById(R.id.ll_weiXin);
        iv_weChat = view.findViewById(R.id.iv_weChat);
        ll_aliPay = view.findViewById(R.id.ll_aliPay);
        iv_alipay = view.findViewById(R.id.iv_alipay);
        ll_ybPay = view.findViewById(R.id.ll_ybPay);
        tv_ybpay_text = view.findViewById(R.id.tv_ybpay_text);
        tv_ybpay_des = view.findViewById(R.id.tv_ybpay_des);
        iv_shuoming = view.findViewById(R.id.iv_shuoming);
        iv_ybzf = view.findViewById(R.id.iv_ybzf);
        ll_ylPay = view.findViewById(R.id.ll_ylPay);
        iv_ylpay = view.findViewById(R.id.iv_ylpay);
        // Runs before the listeners below are set, so the YBPAY row gets its listener from refresh
        // alone.
        refresh();
        getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width at the bottom, with a transparent window background so the layout's
        // own shape shows.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        // Restores full opacity, undoing the 0.5 alpha applied when the dialog is shown.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity,1f);
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });
        ll_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更换图标
                iv_ylpay.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                iv_weChat.setImageResource(R.mipmap.drug_icon_tongyixieyi_pre);
                iv_alipay.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                iv_ybzf.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                // The dialog dismisses even when no listener is set, so the choice is then lost.
                if (onPayClickListener!=null) onPayClickListener.onClickPay("WXPAY_APP","微信");
                dismiss();
            }
        });
        ll_aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更换图标
                iv_ylpay.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                iv_weChat.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                iv_alipay.setImageResource(R.mipmap.drug_icon_tongyixieyi_pre);
                iv_ybzf.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                if (onPayClickListener!=null) onPayClickListener.onClickPay("ALIPAY_PSCAN","支付宝");
                dismiss();
            }
        });
        ll_ylPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更换图标
                iv_ylpay.setImageResource(R.mipmap.drug_icon_tongyixieyi_pre);
                iv_weChat.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                iv_alipay.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                iv_ybzf.setImageResource(R.mipmap.drug_icon_tongyixieyi);
                if (onPayClickListener!=null) onPayClickListener.onClickPay("CLOUDPAY","银联云闪付");
                dismiss();
            }
        });

        iv_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Reads the sign info from miBalance, which this handler does not check for null.
                ShuoMingPopup popup = new ShuoMingPopup(activity);
                popup.setDes(miBalance.getSignInfo());
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .asCustom(popup)
                        .show();
            }
        });
    }

    /**
     * Attached only by refresh, and only when the balance state is normal and covers the amount.
     */
    View.OnClickListener onClickYBListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //更换图标
            iv_ylpay.setImageResource(R.mipmap.drug_icon_tongyixieyi);
            iv_weChat.setImageResource(R.mipmap.drug_icon_tongyixieyi);
            iv_alipay.setImageResource(R.mipmap.drug_icon_tongyixieyi);
            iv_ybzf.setImageResource(R.mipmap.drug_icon_tongyixieyi_pre);
            // Unlike the other options, the dialog stays open when no listener is set.
            if (onPayClickListener!=null) {
                onPayClickListener.onClickPay("YBPAY","医保支付");
                dismiss();
            }
        }
    };
    /**
     * Default listener for the YBPAY row while it is unavailable. It replaces this dialog with the
     * explanation sheet.
     */
    View.OnClickListener onClickShuoMingListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
            ShuoMingPopup popup = new ShuoMingPopup(activity);
            popup.setDes(miBalance.getSignInfo());
            new XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .asCustom(popup)
                    .show();
        }
    };
    /**
     * Bottom sheet showing the sign info text, with a close action.
     */
    private class ShuoMingPopup extends BottomPopupView {
        private String des;
        public ShuoMingPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Must be called before the popup is shown, because onCreate reads des once.
         */
        public void setDes(String des) {
            this.des = des;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.drug_pay_dialog_shuoming;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tv_close = findViewById(R.id.tv_close);
            TextView tv_text = findViewById(R.id.tv_text);
            // Turns literal backslash-n sequences from the text into real line breaks. A null
            // value shows as empty.
            tv_text.setText(des==null?"":des.replace("\\n","\n"));
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }
    }
    private OnPayClickListener onPayClickListener;
    public interface  OnPayClickListener{
        /**
         * payCode is one of WXPAY_APP, ALIPAY_PSCAN, CLOUDPAY or YBPAY, and payName is the
         * matching label.
         */
        void onClickPay(String payCode,String payName);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setShowYBPay(Boolean showYBPay) {
        isShowYBPay = showYBPay;
    }

    public void setMiBalance(MIBalanceResponse miBalance) {
        this.miBalance = miBalance;
    }

    public void setHasDeliveryFee(boolean hasDeliveryFee) {
        this.hasDeliveryFee = hasDeliveryFee;
    }

    public void setFreightReduceLimit(int freightReduceLimit) {
        this.freightReduceLimit = freightReduceLimit;
    }

    /**
     * @param amount 分
     * @return 元
     */
    public static String format(Long amount) {
        // Zero is handled here because "#.00" would otherwise format it as ".00".
        if (amount == 0) {
            return "0.00";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            return decimalFormat.format(amount * 0.01);
        }
    }
}

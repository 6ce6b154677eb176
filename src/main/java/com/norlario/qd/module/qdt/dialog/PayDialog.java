/*
 * Bottom dialog that pays an existing card-application order, counting down the time left to pay
 * and letting the user pick WeChat Pay or Alipay. onCreate wires the views and starts the
 * countdown, and the confirm button passes the chosen way to doGetPayInfo. That method asks the
 * server for pay parameters and hands them to the Alipay helper or to wxPay. Each SDK result and
 * each failed request opens the pay-result route with the same bundle keys, and only success also
 * dismisses the dialog and finishes the host activity. Cancelling hides this dialog and shows a
 * notice from showCancelPayDialog that can show it again or leave for the order detail page.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.pay.AlipayUtil;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.bean.CardApplyOrderPay;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PayDialog extends Dialog {
    IWXAPI api;
    private TextView tv_cancel;
    private LinearLayout ll_weiXin;
    private LinearLayout ll_aliPay;
    private TextView tv_confirm;
    private TextView tv_remainTime;
    /**
     * Seconds left to pay. Zero or less hides the remaining-time text, and the countdown timer is
     * built from this value in milliseconds.
     */
    private Long timeCountDown;
    /**
     * Chosen pay way, WeChat by default. The two option rows set it and the confirm button reads
     * it.
     */
    public boolean isWeiPay = true;
    private ImageView iv_weChat;
    private ImageView iv_alipay;
    /**
     * Host activity taken from the constructor context. It is dimmed while dialogs show, and it is
     * finished after a successful payment or when the user leaves.
     */
    private Activity activity;
    private CountDownTimer countDownTimer;
    private Long orderId;
    /**
     * Amount as a whole number that the confirm button divides by 100 for display. It is passed
     * unchanged to the result page under "money".
     */
    private Long money;
    private String mCardType;

    /**
     * The context must be an Activity, since it is cast to one here and any other Context throws
     * ClassCastException.
     */
    public PayDialog(@NonNull Context context, Long timeCountDown, Long orderId, Long money, String cardType) {
        super(context, R.style.NoFunctionStyle);
        this.activity = (Activity) context;
        this.timeCountDown = timeCountDown;
        this.orderId = orderId;
        this.money = money;
        this.mCardType = cardType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating against the decor view with attachToRoot false gives the layout root a parent
        // to resolve its layout params against, while setContentView does the attaching.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qdt_dialog_stu_card_pay_layout, (ViewGroup) (getWindow().getDecorView()), false);
        setContentView(view);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        ll_weiXin = view.findViewById(R.id.ll_weiXin);
        iv_weChat = view.findViewById(R.id.iv_weChat);
        ll_aliPay = view.findViewById(R.id.ll_aliPay);
        iv_alipay = view.findViewById(R.id.iv_alipay);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_remainTime = view.findViewById(R.id.tv_remainTime);
        getWindow().setGravity(Gravity.BOTTOM);  //dialog显示在底部
        // Full screen width and wrap-content height, with a transparent window background so only
        // the inflated layout is drawn.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (timeCountDown <= 0) {
            tv_remainTime.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(false);//点击外部不取消
        //倒计时
        countDownTimer = new CountDownTimer(timeCountDown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks come about once per second, and the milliseconds left are cut to whole
                // seconds and formatted by change, so 125500 ms shows as 00:02:05.
                int minute = (int) (millisUntilFinished / 1000);
                String showMinutes = change(minute);
                PayDialog.this.tv_remainTime.setText("（支付剩余时间" + showMinutes + "）");
            }

            @Override
            public void onFinish() {
                // On expiry the timer only cancels and clears its own field, and the dialog and
                // the last shown time are left as they are.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = null;

            }
        };
        countDownTimer.start();

        // The show and dismiss listeners pair up to dim the activity to half alpha and restore
        // full alpha, so every show of this dialog dims it again, including a re-show from the
        // cancel notice.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 1f);
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay dialog is dismissed first, which restores the background through its
                // dismiss listener, and the notice then dims it again with its own listeners.
                dismiss();
                showCancelPayDialog("超时未支付，订单会被取消哦~");
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the selection to the pay-way string "WXPAY" or "ALIPAY", and doGetPayInfo
                // branches on that same "ALIPAY" value.
                doGetPayInfo(isWeiPay ? "WXPAY" : "ALIPAY");
            }
        });

        ll_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a row sets the flag and puts the selected icon on this row and the
                // plain icon on the other, so exactly one looks chosen.
                PayDialog.this.isWeiPay = true;
                iv_weChat.setImageResource(R.drawable.qdt_icon_tongyixieyi_pre);
                iv_alipay.setImageResource(R.drawable.qdt_icon_tongyixieyi);
            }
        });

        ll_aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayDialog.this.isWeiPay = false;
                iv_weChat.setImageResource(R.drawable.qdt_icon_tongyixieyi);
                iv_alipay.setImageResource(R.drawable.qdt_icon_tongyixieyi_pre);
            }
        });

        // The amount is shown in units of 100 using float division, so 1990 becomes ¥19.9 and 2000
        // becomes ¥20.0.
        tv_confirm.setText("¥" + ((Float.valueOf(money)) / 100));
    }

    private void doGetPayInfo(String payWay) {
        // When offline, only a toast is shown, and no request or loading dialog starts.
        if (!NetworkUtils.isNetAvailable(activity)) {
            ToastUtils.showShort(activity.getString(R.string.error_net));
            return;
        }
        LoadingDiaLogUtils.showLoadingDialog(activity);
        // Sends the pay way and order id, and the reply's result carries the pay parameter string
        // for the SDK.
        QDTModule.getInstance().cardApplyOrderPay(payWay, orderId, new BaseHttpObserver<BaseResBean<CardApplyOrderPay>>() {
            @Override
            public void onSuccess(BaseResBean<CardApplyOrderPay> mModel) {
                // An empty parameter string stops here with a toast and no navigation, so the
                // dialog stays open for another try.
                if (TextUtils.isEmpty(mModel.getResult().getPayParams())) {
                    ToastUtils.showShort("数据返回为空");
                    return;
                }
                // Any way other than "ALIPAY" goes to WeChat Pay.
                if (payWay.equals("ALIPAY")) {
                    AlipayUtil.getInstance().pay(activity, mModel.getResult().getPayParams(), true, new IPayCallBack() {
                        @Override
                        public void onSuccess(String code) {
                            // Success records the success event, closes this dialog and opens the
                            // result page with isPaySuccess true and an empty errMsg, then
                            // finishes the host activity.
                            UMEventUtil.onOrderEventObject(activity, "2001009", "1001");
                            PayDialog.this.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putLong("money", PayDialog.this.money);
                            bundle.putString("orderId", PayDialog.this.orderId + "");
                            bundle.putBoolean("isPaySuccess", true);
                            bundle.putString("errMsg", "");
                            bundle.putString("cardType", mCardType);
                            ARouterUtils.navigation("/qdt/StuCardPayResultActivity", bundle);

                            activity.finish();
                        }

                        @Override
                        public void onFailure(int status, String msg) {
                            // On SDK failure the result page gets the SDK message, but this dialog
                            // and the host activity are left open.
                            UMEventUtil.onOrderEventObject(activity, "2001010", "1001");
                            Bundle bundle = new Bundle();
                            bundle.putLong("money", PayDialog.this.money);
                            bundle.putString("orderId", PayDialog.this.orderId + "");
                            bundle.putString("errMsg", msg);
                            bundle.putBoolean("isPaySuccess", false);
                            bundle.putString("cardType", mCardType);
                            ARouterUtils.navigation("/qdt/StuCardPayResultActivity", bundle);
                        }
                    });
                } else {
                    wxPay(mModel.getResult().getPayParams());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request also opens the result page as a failure, carrying the request's
                // message, and unlike the SDK callbacks it records no analytics event.
                Bundle bundle = new Bundle();
                bundle.putLong("money", PayDialog.this.money);
                bundle.putString("orderId", PayDialog.this.orderId + "");
                bundle.putString("errMsg", msg);
                bundle.putBoolean("isPaySuccess", false);
                bundle.putString("cardType", mCardType);
                ARouterUtils.navigation("/qdt/StuCardPayResultActivity", bundle);
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPay(String payParams) {
        // Handles results the same way as the Alipay branch: success records the event, dismisses,
        // navigates with isPaySuccess true and finishes the activity, while failure records its
        // event and only navigates.
        WXPayUtil.getInstance().pay(activity, payParams, new IPayCallBack() {

            @Override
            public void onSuccess(String code) {
                UMEventUtil.onOrderEventObject(activity, "2001009", "1001");
                PayDialog.this.dismiss();
                Bundle bundle = new Bundle();
                bundle.putLong("money", PayDialog.this.money);
                bundle.putString("orderId", PayDialog.this.orderId + "");
                bundle.putBoolean("isPaySuccess", true);
                bundle.putString("errMsg", "");
                bundle.putString("cardType", mCardType);
                ARouterUtils.navigation("/qdt/StuCardPayResultActivity", bundle);
                LogUtils.e("activity.getClass() " + activity.getClass());
                activity.finish();
            }

            @Override
            public void onFailure(int status, String msg) {
                UMEventUtil.onOrderEventObject(activity, "2001010", "1001");
                Bundle bundle = new Bundle();
                bundle.putLong("money", PayDialog.this.money);
                bundle.putString("orderId", PayDialog.this.orderId + "");
                bundle.putString("errMsg", msg);
                bundle.putBoolean("isPaySuccess", false);
                bundle.putString("cardType", mCardType);
                ARouterUtils.navigation("/qdt/StuCardPayResultActivity", bundle);
            }
        });
    }

    /**
     * Builds the leave-or-continue notice shown after cancel, whose show and dismiss listeners dim
     * and restore the background the same way as this dialog's.
     */
    private void showCancelPayDialog(String notice) {
        ErrorNoticeDialog errorNoticeDialog = new ErrorNoticeDialog(getContext());
        errorNoticeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });
        errorNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 1f);
            }
        });
        errorNoticeDialog.setOnConfirmClickListener(new ErrorNoticeDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                // Continuing dismisses the notice and shows this pay dialog again. The countdown
                // was never stopped, so it keeps updating the remaining time.
                errorNoticeDialog.dismiss();
                show();
            }
        });
        errorNoticeDialog.setOnCancelClickListener(new ErrorNoticeDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Leaving opens the order detail page for the same order id and then finishes the
                // host activity.
                errorNoticeDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId + "");
                ARouterUtils.navigation("/qdt/StuCardOrderDetailActivity", bundle);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        errorNoticeDialog.show();

        // The notice text, the two button labels and a button width of 105 dp converted to pixels
        // are set after show().
        errorNoticeDialog.setNotice(notice);
        errorNoticeDialog.setBtnWidth(CommonUtils.dp2px(getContext(), 105));
        errorNoticeDialog.setCancelContent("确认离开");
        errorNoticeDialog.setConfirmContent("继续支付");
    }

    /**
     * 传入秒，重新计算时分秒
     */
    public String change(int second) {
        // Splits a second count into hours, minutes and seconds and pads each to two digits, so
        // 3725 gives temp 125, h 1, d 2, s 5 and "01:02:05", and 59 gives "00:00:59". The nested
        // zero checks only skip assignments that would store 0 anyway, and hours of 100 or more
        // print with all their digits.
        int h = 0;
        int d = 0;
        int s = 0;
        int temp = second % 3600;
        if (second >= 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        String sh = "", sd = "", ss = "";
        if (h < 10) {
            sh = "0" + h;
        } else {
            sh += h;
        }
        if (d < 10) {
            sd = "0" + d;
        } else {
            sd += d;
        }
        if (s < 10) {
            ss = "0" + s;
        } else {
            ss += s;
        }
        return sh + ":" + sd + ":" + ss;
    }
}

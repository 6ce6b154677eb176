/*
 * Shows one top-up order passed in through the intent and offers the follow-up actions its status
 * allows: continuing the top-up, refunding or appealing. initView reads the order, registers a
 * broadcast receiver and calls viewDate. viewDate maps the order's status string to a screen
 * layout and enables the matching buttons. Bluetooth broadcasts feed the receiver: a connect
 * change or onResume posts a query command, a query result may enable the continue button, and a
 * top-up result assembles cardId. The button handlers call QDTModule, finish the screen on success
 * and toast the server message on failure.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.cardtopup.TopUpingActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.dialog.BaseAlertDialog;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.lang.ref.WeakReference;

public class OrderDetailActivity extends BaseHeaderActivity {
    @BindView(R.id.appeal_tip)
    protected TextView statusAppealTip;
    @BindView(R.id.coband_order_id)
    protected TextView orderID;
    @BindView(R.id.coband_card_id)
    protected TextView cardID;
    @BindView(R.id.coband_what_to_top_tv)
    protected TextView toTop;
    @BindView(R.id.tv_top_style)
    protected TextView topUpStyle;
    @BindView(R.id.tv_top_date)
    protected TextView orderDate;
    @BindView(R.id.img_pay_money)
    protected ImageView imgPayMoney;
    @BindView(R.id.tv_top_sum)
    protected TextView amountv;

    @BindView(R.id.go_order_appeal)
    protected Button goAppeal;
    @BindView(R.id.go_finish)
    protected Button goFinish;
    @BindView(R.id.go_refund_order)
    protected Button goRefundOrder;

    /**
     * Card id shown to the user, taken from the query broadcast and passed on to TopUpingActivity.
     */
    protected String showCardId;
    protected String payType;
    /**
     * Order passed in under the extra key "orderInfo"; viewDate and every button handler read it.
     */
    private OrderInfoList.OrderInfo mOrderInfo;
    private Dialog refundDialog;
    /**
     * Built from a top-up broadcast; while it is empty, a query broadcast does not enable
     * goFinish.
     */
    protected String cardId;
    /**
     * Balance string from the latest query broadcast.
     */
    protected String amount;

    private BleBusiness bleBusiness;
    /**
     * Created along with the activity, so posted work runs on the thread that built the activity;
     * initButton uses it to send the query command.
     */
    private OrderDetailActivity.MyHandler mDisDialogHandler = new OrderDetailActivity.MyHandler(
            this);

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_order_detail;
    }

    @Override
    public void initView() {
        bleBusiness = BleBusiness.getInstance();
        // Every action starts disabled; viewDate re-enables only the buttons that the order's
        // status allows.
        goAppeal.setEnabled(false);
        statusAppealTip.setVisibility(View.GONE);
        goFinish.setEnabled(false);
        goFinish.setBackgroundColor(getResources().getColor(R.color.click_item_gray));
        goRefundOrder.setEnabled(false);
        mOrderInfo = (OrderInfoList.OrderInfo) getIntent().getSerializableExtra("orderInfo");
        // The receiver stays registered until onDestroy, so query results, connection changes and
        // top-up results update this screen for as long as it exists.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.coband.query.info");
        intentFilter.addAction("action.ble.connect.change");
        intentFilter.addAction("action.coband.topup.info");
        registerReceiver(updateBanlenceReceive, intentFilter);
        // viewDate dereferences mOrderInfo at once, so it must run after the extra is read.
        viewDate();
    }

    /**
     * Chooses the follow-up by the order's seriaType: "2" hands off to TopUpingActivity, "1" asks
     * the server to recharge directly, and "0" opens the /qdt/MutilRechargeTypeActivity route; any
     * other value does nothing.
     */
    @OnClick(R.id.go_finish)
    protected void goFinish() {
        if (mOrderInfo.getSeriaType().equals("2")) {
            if (mOrderInfo == null) {
                ToastUtils.showToast(this, R.string.str_order_erro);
                return;
            }
            // The seriaType "2" path stops with a toast unless Bluetooth is connected.
            if (!bleBusiness.isConnect()) {
                ToastUtils.showToast(this, R.string.str_ble_not_conntect);
                return;
            }
            LogUtils.e("cardId= " + cardId);
            // Only status "4" (top-up in progress) and status "5" (reversal) launch the hand-off;
            // any other status leaves the screen as it is.
            if (mOrderInfo.getStatus().equals("4")
                    || mOrderInfo.getStatus().equals("5")) {
                Intent intent = new Intent(OrderDetailActivity.this, TopUpingActivity.class);
                intent.putExtra("orderNo", mOrderInfo.getPaySeriaNo());
                intent.putExtra("cardId", mOrderInfo.getCardId());
                intent.putExtra("showCardId", showCardId);
                startActivity(intent);
                finish();
            }
        } else if (mOrderInfo.getSeriaType().equals("1")) {// 直接充值
            // The waiting dialog stays up until recharge either finishes the screen or hides the
            // dialog on failure.
            showDialog("");
            recharge(mOrderInfo.getPaySeriaNo());
        } else if (mOrderInfo.getSeriaType().equals("0")) {// 跳转多充值页面
            ARouterUtils.navigation("/qdt/MutilRechargeTypeActivity");
            finish();
        }

    }

    @OnClick(R.id.coband_what_to_top_tv)
    protected void setToTop() {
        checkNfc();
    }

    private void checkNfc() {
        // Always passes the NFC-off image to the popup.
        showPopWindow("", getResources().getDrawable(R.drawable.qdt_nfc_off_bg));
    }

    /**
     * Built lazily on the first showPopWindow call and reused afterwards.
     */
    private PopupWindow pop;

    /**
     * The popup is built only once, so the icon given on that first call stays for later calls.
     * Each call dims the window to 0.7 alpha and shows the popup below the amount text. Dismissing
     * it through the confirm text or an outside tap restores alpha 1.
     */
    private void showPopWindow(String tips, Drawable mIcon) {
        if (pop == null) {
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.qdt_dialog_nfc_available, null);
            TextView confirmTv = (TextView) contentView.findViewById(R.id.connect_tv);
            TextView tipsTXT = (TextView) contentView.findViewById(R.id.pop_tips);
            ImageView nfcImg = (ImageView) contentView.findViewById(R.id.img_card_nfc);
            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            nfcImg.setBackground(mIcon);
            ButterKnife.bind(contentView);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Dimming is redone on every show because the dismiss listener resets the alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // Setting a background drawable together with setOutsideTouchable lets a tap outside the
        // popup dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(amountv, 0, 0);
    }

    /**
     * Asks for confirmation before refunding; a missing order only shows an error toast.
     */
    @OnClick(R.id.go_refund_order)
    protected void setGoRefundOrder() {
        // 申请退款
        if (mOrderInfo == null) {
            ToastUtils.showToast(this, R.string.str_order_erro);
            return;
        }
        refundDialog();
    }

    /**
     * Submits an appeal for the order's payment serial number straight away, with no confirmation
     * step.
     */
    @OnClick(R.id.go_order_appeal)
    protected void setGoAppeal() {
        // 申诉
        if (mOrderInfo == null) {
            ToastUtils.showToast(this, R.string.str_order_erro);
            return;
        }
        appealRecharge(mOrderInfo.getPaySeriaNo());
    }

    /**
     * 根据订单状态初始化订单信息情况对应的UI显示
     */
    protected void viewDate() {
        // The text fields are filled straight from the order; getPayTime is shown as received.
        cardID.setText(mOrderInfo.getCardId());
        orderID.setText(mOrderInfo.getPaySeriaNo());
        String payDate = mOrderInfo.getPayTime();
        orderDate.setText(payDate);
        payType = mOrderInfo.getPayType();
        // A null pay type shows "--". A non-null code outside the four known ones leaves the
        // view's existing text in place.
        if (payType == null) {
            topUpStyle.setText("--");
        }
        if ("ALIPAY".equals(payType)) {
            topUpStyle.setText(getString(R.string.str_alipay));
        } else if ("WXPAY".equals(payType)) {
            topUpStyle.setText(getString(R.string.str_weixin_pay));
        } else if (TextUtils.equals("WALLETPAY", payType)) {
            topUpStyle.setText(getString(R.string.str_wallet_pay));
        } else if (TextUtils.equals("DIGICCY", payType)) {
            topUpStyle.setText(getString(R.string.str_digiccy_pay));
        }
        toTop.setVisibility(View.GONE);
        int statusCase;
        // Status handling takes two steps: the server status string is first mapped to a local
        // case number, then that number picks the layout. For example, "10" maps to 5, which shows
        // the appeal button and tip, while "8" maps to 11, which only sets the title.
        switch (mOrderInfo.getStatus()) {
            case "7": // 已经充值完成
                statusCase = 7;
                break;
            case "10":// 疑似异常,可申诉
                statusCase = 5;
                break;
            case "1":// 初始化
                statusCase = 1;
                break;
            case "2":// 等待支付
                statusCase = 2;
                break;
            case "3":// 正在支付
                statusCase = 3;
                break;
            case "6":// 支付成功
                statusCase = 6;
                break;
            case "-1":// 支付失败
                statusCase = 0;
                break;
            case "4":// 充值中..
                statusCase = 4;
                break;
            case "8":// 待退款
                statusCase = 11;
                break;
            case "9":// 已退款
                statusCase = 8;
                break;
            case "5":// 冲正
                statusCase = 9;
                break;
            case "11":// 处理中
                statusCase = 10;
                break;
            default:
                // Unknown status strings map to -1, and that layout uses the order's getStatusDesc
                // text as the title.
                statusCase = -1;
                break;
        }
        switch (statusCase) {
            case 0:// 失败
                setTitle("失败");
                // getPayAmt holds an integer count of hundredths of a yuan, which is scaled by
                // 0.01: "1050" gives 10.5 before CommUtils.formatFloat and the yuan suffix are
                // applied. A non-numeric amount makes Integer.valueOf throw NumberFormatException.
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                break;
            // Cases 1 to 3 only set the title and amount, leaving the buttons disabled as initView
            // set them.
            case 1:
                setTitle("下单处理中");
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                break;
            case 2:
                setTitle("待支付");
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                break;
            case 3:
                setTitle("支付处理中");
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                break;
            case 4:// 充值中
                setTitle(R.string.str_order_charging);
                imgPayMoney.setImageResource(R.drawable.qdt_top_up_fail);
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                goAppeal.setVisibility(View.GONE);
                // Top-up in progress is one of two states that enable goFinish, the other being
                // reversal; refund is also offered here.
                goFinish.setEnabled(true);
                goFinish.setVisibility(View.VISIBLE);
                goFinish.setBackgroundColor(getResources().getColor(R.color.bottom_text_click_color));
                goRefundOrder.setVisibility(View.VISIBLE);
                goRefundOrder.setEnabled(true);
                break;
            case 5://疑似异常
                imgPayMoney.setImageResource(R.drawable.qdt_top_up_fail);
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                setTitle(R.string.str_order_suspicious);
                goFinish.setVisibility(View.GONE);
                goAppeal.setVisibility(View.VISIBLE);
                goAppeal.setEnabled(true);
                statusAppealTip.setVisibility(View.VISIBLE);
                goRefundOrder.setVisibility(View.GONE);
                break;
            case 6:// 支付成功
            // Pay success and top-up success share one layout, with every action hidden.
            case 7:// 充值成功
                imgPayMoney.setImageResource(R.drawable.qdt_top_up_suss);
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                setTitle(R.string.str_up_seccuess);
                goAppeal.setVisibility(View.GONE);
                statusAppealTip.setVisibility(View.GONE);
                goFinish.setVisibility(View.GONE);
                goRefundOrder.setVisibility(View.GONE);
                break;
            case 8:// 已退款
                imgPayMoney.setImageResource(R.drawable.qdt_top_up_fail);
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                setTitle(R.string.str_order_refunded);
                goAppeal.setVisibility(View.GONE);
                statusAppealTip.setVisibility(View.GONE);
                goFinish.setVisibility(View.GONE);
                goRefundOrder.setVisibility(View.GONE);
                break;
            case 9:// 冲正
                setTitle(R.string.str_order_charge_undefine);
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                // A reversal offers to continue the top-up; goFinish then follows its seriaType
                // branch.
                goFinish.setVisibility(View.VISIBLE);
                goFinish.setBackgroundColor(getResources().getColor(R.color.bottom_text_click_color));
                goFinish.setEnabled(true);
                statusAppealTip.setVisibility(View.VISIBLE);
                statusAppealTip.setText("提示：由于网络或其他原因，该笔订单充值状态存疑，请点击继续充值按钮尝试重新充值");
                break;
            case 10:// 处理中
                imgPayMoney.setImageResource(R.drawable.qdt_top_up_fail);
                amountv.setText(CommUtils.formatFloat((Integer.valueOf(mOrderInfo.getPayAmt())) * 0.01) + getString(R.string.str_yuan));
                setTitle(R.string.str_order_appealing);
                goFinish.setVisibility(View.GONE);
                goRefundOrder.setVisibility(View.GONE);
                statusAppealTip.setVisibility(View.GONE);
                goAppeal.setVisibility(View.GONE);
                statusAppealTip.setVisibility(View.GONE);
                break;
            case 11:// 待退款。。。。
                // Pending refund only sets the title; the buttons keep the state initView gave
                // them.
                setTitle("退款处理中");
                break;
            default:
                setTitle(mOrderInfo.getStatusDesc());
                break;
        }
    }

    /**
     * 显示等待提示框
     *
     * @param message :提示信息
     */
    public void showDialog(String message) {
        showWaitingDialog(message, true);
    }

    public void hideDialog() {
        hideWaitingDialog();
    }

    /**
     * 蓝牙已连接时发送查询指令
     */
    private void initButton() {
        // Sends nothing while Bluetooth is disconnected; the connect-change broadcast calls this
        // again once a connection is made.
        if (bleBusiness.isConnect()) {
            // The command goes through mDisDialogHandler, so it runs as a separate message after
            // the current callback returns.
            mDisDialogHandler.post(banlenceRunner);
        }

    }

    private Runnable banlenceRunner = new Runnable() {

        @Override
        public void run() {
            // Writes the fixed query command through BleBusiness.
            bleBusiness.writeDate("A627B3");
        }
    };

    /**
     * Asks the server to recharge the order number. Success finishes the screen; failure hides the
     * waiting dialog that goFinish showed and toasts the server message.
     */
    private void recharge(String orderNo) {
        QDTModule.getInstance().recharge(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> data) {
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                hideDialog();
                ToastUtils.showShort(message);
            }
        }, orderNo);
    }

    // 退款
    private void refundOrder(String orderNo) {
        // This is the second waiting-dialog request in the refund path, after the one in
        // refundDialog's submit handler.
        showWaitingDialog("退款中...");
        QDTModule.getInstance().orderRefund(orderNo, "", new QDTWebCallBack<QDTBase<QDTBase.QDTCode>>() {
            @Override
            public void onSuccess(QDTBase<QDTBase.QDTCode> data) {
                ToastUtils.showShort("退款成功");
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                hideDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    private void appealRecharge(String orderNo) {
        // Uses LoadingDiaLogUtils rather than the base class waiting dialog. On failure, the
        // server message is toasted and the screen stays open.
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().appealRecharge(orderNo, new QDTWebCallBack<QDTBase<QDTBase.QDTCode>>() {
            @Override
            public void onSuccess(QDTBase<QDTBase.QDTCode> data) {
                ToastUtils.showShort("申诉已提交,请耐心等待");
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Handles the three actions registered in initView. Broadcast order matters: a query result
     * enables goFinish only after a top-up result has set cardId.
     */
    protected BroadcastReceiver updateBanlenceReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.coband.topup.info")) {
                // 充值结果

                String writeCommand = intent.getStringExtra("topUpInfo");
                // Shorter payloads are ignored, since the card id is read from characters 24 to
                // 40.
                if (writeCommand.length() < 40) {
                    return;
                }

                // The card id joins characters 24 to 31 unchanged with characters 32 to 39, which
                // are passed through ByteUtil.AscToHex and then through
                // ByteUtil.appendLengthForMessage with 8.
                String firstCardId = writeCommand.substring(24, 32);
                String adpuCardId = ByteUtil.AscToHex(writeCommand.substring(32,
                        40));
                String newCardId = ByteUtil.appendLengthForMessage(adpuCardId,
                        8);
                cardId = firstCardId + newCardId;

            } else if (action.equals("action.coband.query.info")) {
                // 查询结果
                showCardId = intent.getStringExtra("cardId");
                // showCardId and amount are stored even while cardId is still empty.
                amount = intent.getStringExtra("amount");
                if (!TextUtils.isEmpty(cardId)) {
                    goFinish.setEnabled(true);
                    goFinish.setBackgroundColor(getResources().getColor(R.color.bottom_text_click_color));
                }
            } else if (action.equals("action.ble.connect.change")) {
                // Only a connected state triggers a new query; disconnects are ignored here.
                if (bleBusiness.isConnect()) {
                    initButton();// 蓝牙连接成功后开始查询
                }
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied; the server calls go through QDTModule directly.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries the device again each time the screen returns to the foreground, if Bluetooth is
        // connected.
        initButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The waiting dialog is hidden whenever the screen leaves the foreground, even while a
        // server call is still pending.
        hideDialog();
    }

    /**
     * 退款确认
     */
    protected void refundDialog() {
        // Each tap builds a new dialog and replaces the refundDialog reference; both listeners
        // dismiss the dialog through that field.
        refundDialog = new BaseAlertDialog(this, getString(R.string.app_name),
                getString(R.string.str_setting_comfirm_refund), "", "",
                new BaseAlertDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit() {
                        refundDialog.dismiss();
                        showDialog("退款中...");
                        refundOrder(mOrderInfo.getPaySeriaNo());
                    }
                }, new BaseAlertDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                refundDialog.dismiss();
            }
        });
        refundDialog.show();
    }

    /**
     * Holds the activity weakly. A message hides the waiting dialog and toasts msg.obj, which is
     * cast to String, but only while the activity is still reachable.
     */
    public class MyHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivityReference.get() != null) {
                super.handleMessage(msg);
                hideDialog();
                ToastUtils.showToast(OrderDetailActivity.this, (String) msg.obj);
            }
        }
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        if (updateBanlenceReceive != null) {
            // The receiver registered in initView is unregistered before super.onDestroy runs.
            unregisterReceiver(updateBanlenceReceive);
        }
        super.onDestroy();
    }
}

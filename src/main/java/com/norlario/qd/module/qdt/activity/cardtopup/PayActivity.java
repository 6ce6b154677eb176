/*
 * Shows the amount of an order passed in by intent, lets the user pick a payment method, and on
 * confirmation asks the server for payment parameters that go to the WeChat or Alipay helper. The
 * chosen method lives in payStyle, set by the three selector clicks and read by top(), which
 * checks the order and, for some orders, the Bluetooth link before createOrder runs. A success
 * from either helper, or a success status in a JD Pay result delivered to onActivityResult, leads
 * to GoTopUpingActivity, which forwards the order number and card id. The waiting dialog is shown
 * before the server call and hidden on payment success and on every pause, resume and destroy.
 */
package com.norlario.qd.module.qdt.activity.cardtopup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.pay.AlipayUtil;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QDTCardRechargeActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.JdPay;
import com.norlario.qd.module.qdt.bean.JdPayInfo;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.PayOrder2;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.dialog.RefundDialog;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.jdpaysdk.author.JDPayAuthor;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付确认界面
 */
@SuppressLint("ResourceAsColor")
public class PayActivity extends BaseHeaderActivity {

    @BindView(R.id.aidu_sum_pay_suer)
    protected TextView aiduSum;

    @BindView(R.id.coband_pay_wchat)
    protected ImageView wchatPayImg;

    @BindView(R.id.coband_pay_aplipay)
    protected ImageView apliPayImg;

    @BindView(R.id.coband_pay_jd)
    protected ImageView jdImg;

    protected String nSum = "";
    protected String data = "";
    /**
     * Defaults to 1, so confirming without tapping a selector uses that option; each of the three
     * selector handlers overwrites it.
     */
    protected int payStyle = 1; //1--支付宝 2--微信支付 3--京东支付

    protected BleBusiness bleBusiness;

    /**
     * Null when the starting intent has no orderInfo extra; top() and GoTopUpingActivity check for
     * that, and createOrder fills in its order number from the server reply.
     */
    protected OrderInfo mOrder;

    /**
     * 微信支付
     */
    private IWXAPI api;
    private MyDialogHandler mRequestDialogHandler = new MyDialogHandler(this);
    /**
     * Read from the isA51 extra; it picks the mode argument sent to the server and stops
     * GoTopUpingActivity from opening the next screen.
     */
    private boolean isA51;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_pay_suer;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_confirm_pay);
        bleBusiness = BleBusiness.getInstance();
        //微信包注册
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mOrder = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        isA51 = getIntent().getBooleanExtra("isA51", false);

        // The amount is held in hundredths, so 1050 becomes 10.5 before CommUtils formats it; with
        // no order the label keeps its layout text.
        if (mOrder != null) {
            nSum = CommUtils.formatFloat(mOrder.getAmount() * 0.01);
            aiduSum.setText(nSum);
        }
    }

    @OnClick(R.id.coband_pay_wchat_rl)
    protected void slectWchatPay() {
        payStyle = 2;
        // Each selector marks its own icon as selected and the other two as not selected, so
        // exactly one icon shows the selected state.
        wchatPayImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_slecter));
        apliPayImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_no_slecter));
        jdImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_no_slecter));
    }

    @OnClick(R.id.coband_pay_aplipay_rl)
    protected void slectApliPay() {
        payStyle = 1;
        apliPayImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_slecter));
        wchatPayImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_no_slecter));
        jdImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_no_slecter));
    }

    @OnClick(R.id.coband_pay_jd_rl)
    protected void slectJd() {
        payStyle = 3;
        jdImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_slecter));
        apliPayImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_no_slecter));
        wchatPayImg.setBackground(getResources().getDrawable(R.drawable.qdt_pay_style_no_slecter));
    }

    @OnClick(R.id.top_up_suer)
    protected void top() {
        // Cleared before paying and set back to true in onResume, so the shared flag stays false
        // until this screen comes to the foreground again.
        QDTCardRechargeActivity.isQuit = false;
        if (mOrder == null) {
            ToastUtils.showToast(this, R.string.str_order_error_tip);
            finish();
            return;
        }
        // Only an order whose type and source are both "1" needs the Bluetooth link; other orders
        // go straight to the server.
        if (!bleBusiness.isConnect() && mOrder.getOrderType().equals("1") && mOrder.getOrderSource().equals("1")) {
            //非读卡不需要判断蓝牙连接
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        createOrder(payStyle);
    }

    /**
     * 充值
     */
    private void createOrder(final int payType) {
        showDialog(getString(R.string.str_paying));
        // A payType of 2 sends WXPAY and any other value sends ALIPAY; the amount goes unscaled as
        // a string, and isA51 picks the mode "0", otherwise "2".
        QDTModule.getInstance().createCardPay(payType == 2 ? "WXPAY" : "ALIPAY", mOrder.getCardId(), mOrder
                .getAmount() + "", isA51 ? "0" : "2", new QDTWebCallBack<QDTBase<PayOrder2>>() {
            @Override
            public void onSuccess(QDTBase<PayOrder2> data) {
                // Without payment parameters there is nothing to hand to a payment helper, so the
                // reply is rejected with a toast.
                if (TextUtils.isEmpty(data.getResult().getPayParams())) {
                    ToastUtils.showShort("订单信息有误，请稍后重试");
                    return;
                }
                // Stored before paying so that GoTopUpingActivity can pass this serial number on
                // as orderNo.
                mOrder.setOrderNo(data.getResult().getPaySeriaNo());
                if (payType == 2) {
                    WXPayUtil.getInstance().pay(PayActivity.this, data.getResult().getPayParams(), new IPayCallBack() {
                        @Override
                        public void onSuccess(String tradeNo) {
                            GoTopUpingActivity();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtils.showShort(msg);
                        }
                    });
                } else {
                    // The same payment parameters go to the Alipay helper with an extra true flag;
                    // both helpers route success to GoTopUpingActivity and otherwise show the
                    // failure message.
                    AlipayUtil.getInstance().pay(PayActivity.this, data.getResult().getPayParams(), true, new
                            IPayCallBack() {
                                @Override
                                public void onSuccess(String tradeNo) {
                                    GoTopUpingActivity();
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            });
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private class PayOrderByJDTask extends AsyncTask<String, Integer, JdPayInfo> {

        @Override
        protected JdPayInfo doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(JdPayInfo result) {
            // Hides the waiting dialog, then takes the order id and signature from the JdPay
            // object inside the result and starts JD Pay authorization with them for this
            // activity.
            hideDialog();
            JDPayAuthor jdPayAuthor = new JDPayAuthor();
            JdPay jdPay = (JdPay) result.getObj();
            String merchantNo = jdPay.getOrderId();
            String sign = jdPay.getSignData();
            jdPayAuthor.author(PayActivity.this, merchantNo, "YOUR_JD_MERCHANT_NO", "YOUR_JD_APP_ID", sign, "");
        }
    }


    /**
     * Hides the dialog first; when isA51 is true nothing else happens and the user stays here,
     * otherwise the next screen gets the order number and card id and this one finishes so back
     * does not return to it.
     */
    public void GoTopUpingActivity() {
        hideDialog();
        if (mOrder == null) {
            ToastUtils.showToast(this, "订单信息有误");
            return;
        }
        if (!isA51) {
            Intent intent = new Intent(this, TopUpingActivity.class);
            intent.putExtra("orderNo", mOrder.getOrderNo());
            intent.putExtra("cardId", mOrder.getCardId());
            startActivity(intent);
            finish();
        }
    }

    public void showDialog(String msg) {
        // Once the activity is finishing the dialog is left alone, both here and in hideDialog.
        if (isFinishing()) {
            return;
        }
        showWaitingDialog(msg, true);

    }

    public void hideDialog() {

        if (isFinishing()) {
            return;
        }
        hideWaitingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null intent means no result data came back at all; only resultCode 1024 with data is
        // read as a JD Pay result.
        if (data != null) {
            if (1024 == resultCode) {
                String jsonStr = data.getStringExtra("jdpay_Result");
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    String status = object.optString("payStatus");
                    // On success, an order of type "2" with account type "1" simply closes this
                    // screen instead of going on to the top-up screen.
                    if ("JDP_PAY_SUCCESS".equals(status)) {
                        if ("2".equals(mOrder.getOrderType()) && "1".equals(mOrder.getAccountType())) {
                            finish();
                        } else {
                            GoTopUpingActivity();
                        }
                    } else if ("JDP_PAY_CANCEL".equals(status)) {
                        ToastUtils.showToast(this, "取消支付");
                    } else {
                        ToastUtils.showToast(this, "支付失败");
                    }
                } catch (JSONException e) {
                    // Unparseable JSON is only logged, so the user sees no message.
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showToast(this, "获取信息失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a payment app resumes this screen, so the dialog is hidden and the shared
        // flag restored.
        hideDialog();
        QDTCardRechargeActivity.isQuit = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideDialog();
    }

    private RefundDialog refundDialog;


    /**
     * Shows the String carried in a message's obj as a toast after hiding the waiting dialog.
     */
    private class MyDialogHandler extends Handler {

        WeakReference<Activity> activityWeakReference;

        MyDialogHandler(Activity activity) {
            activityWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideDialog();
            ToastUtils.showToast(PayActivity.this, (String) msg.obj);
        }

    }
}

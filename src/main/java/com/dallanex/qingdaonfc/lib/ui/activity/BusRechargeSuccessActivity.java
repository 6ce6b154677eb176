/*
 * Shows the result screen after a transit-card top-up and makes sure the top-up is confirmed with
 * the server. On start it announces success on the EventBus, reads the card, order, payment type
 * and balance from the intent extras, fills the labels, and sends the saved confirmation request.
 * That saved request (kept by ContentManager) is cleared only when the server accepts it, so the
 * back key, the back icon and the share action each resend it while it is still stored. A
 * bottom-sheet dialog shares an app link to WeChat, WeChat Moments, QQ or Qzone, using the SDK
 * handles created in initData.
 */
package com.dallanex.qingdaonfc.lib.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dallanex.qingdaonfc.httplib.bean.reply.CardMacRes2;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.common.Conts;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.ui.activity.base.NfcBaseActivity;
import com.dallanex.qingdaonfc.lib.ui.widget.TitleBar;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;
import com.dallanex.qingdaonfc.lib.utils.WeChatShareUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BusRechargeSuccessActivity extends NfcBaseActivity {

    /**
     * Result labels, bound in setView; initData writes into them, so binding has to happen first.
     */
    private TextView tvNumber, tvOrderid,tvType,tvYue,tvData;

    /**
     * WeChat and QQ SDK handles, created at the end of initData and used only by the share dialog,
     * which the title bar opens after the screen is shown.
     */
    private IWXAPI api;
    private Tencent mTencent;

    /**
     * Starts empty and holds the formatted card number once initData runs; every confirmation log
     * line adds it, along with orderid.
     */
    private String cardNo = "";
    /**
     * Raw strings copied from the intent extras by getData; balance is an amount in fen.
     */
    private String cardid, orderid,paytype,balance,data;



    /**
     * Inflates the success layout, builds the title bar, then binds the labels that initData fills
     * in.
     */
    @Override
    protected void setView() {
        setContentView(R.layout.activity_recharge_success);
        initTitleBar();
        tvNumber = (TextView) findViewById(R.id.tv_success_number);
        tvOrderid = (TextView) findViewById(R.id.tv_success_orderid);
        tvType = (TextView) findViewById(R.id.tv_success_type);
        tvYue = (TextView) findViewById(R.id.tv_success_yue);
        tvData = (TextView) findViewById(R.id.tv_success_data);

    }


    @Override
    protected void initData() {
        // 告诉其他页面更新信息
        EventBus.getDefault().post(new RechargeEvent("success"));


        // Must run before the card number is formatted, because it sets cardid and the other
        // extras used below.
        getData();


        // The label shows cardid as reformatted by CardNoUtils, not the raw extra.
        cardNo = CardNoUtils.getCardNo(cardid);

        tvNumber.setText(cardNo);
        tvOrderid.setText(orderid);
        // Maps the payment code to a label: WXPAY gives WeChat, ALIPAY gives Alipay, WALLETPAY
        // gives e-wallet, DIGICCY gives digital RMB. Any other code falls to "other", and so does
        // a null paytype, because equals is called on the literal.
        if ("WXPAY".equals(paytype)) {
            tvType.setText("微信");
        } else if ("ALIPAY".equals(paytype)) {
            tvType.setText("支付宝");
        } else if ("WALLETPAY".equals(paytype)) {
            tvType.setText("电子钱包支付");
        } else if ("DIGICCY".equals(paytype)) {
            tvType.setText("数字人民币");
        } else {
            tvType.setText("其他");
        }

        // The balance extra is in fen and is turned into yuan for display, so "1050" stands for
        // 10.50 yuan, shown after the ￥ sign.
        tvYue.setText("￥"+ MoneyUtils.fen2Yuan(balance));

        // The time shown is the device clock when the screen opens, not a time carried in the
        // intent.
        String currentDate2 = DateUtil.getCurrentDate2();

        tvData.setText(currentDate2);


        // 给服务器发送充值确认
        UpOk();


        // Both SDKs are set up last. Sharing, and the Tencent result routing in onActivityResult,
        // rely on these fields being non-null.
        mTencent = Tencent.createInstance(Conts.APP_QQ_IDS, mContext);
        api = WXAPIFactory.createWXAPI(this, Conts.APP_IDS_HH, true);
        api.registerApp(Conts.APP_IDS_HH);
    }

    @Override
    public void onBackPressed() {
        // The activity is already finishing when the saved confirmation is resent; the resend
        // still goes out through the network service callback.
        super.onBackPressed();
        LogUtils.d("返回");
        checkRechargeConfirmRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the Tencent SDK so QQ or Qzone share outcomes reach
        // ShareUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        if (requestCode == Constants.REQUEST_API) {
            // For API requests that came back from a QQ, Qzone or legacy share, the result data is
            // also handed to handleResultData.
            if (resultCode == Constants.REQUEST_QQ_SHARE ||
                    resultCode == Constants.REQUEST_QZONE_SHARE ||
                    resultCode == Constants.REQUEST_OLD_SHARE) {
                Tencent.handleResultData(data, new ShareUiListener());

            }
        }
    }


    @Override
    public void initTitleBar() {
        // The back icon resends any saved confirmation and then finishes. The share action resends
        // it too, then opens the share dialog, so a confirmation still pending gets another try on
        // either tap.
        super.initTitleBar(null, R.drawable.selector_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d("返回");
                        checkRechargeConfirmRequest();
                        finish();
                    }
                }, "充值", null, new TitleBar.TextAction("分享") {
                    @Override
                    public void performAction(View view) {
                        LogUtils.d("分享");
                        checkRechargeConfirmRequest();
                        showShareDialog();
                    }
                }, R.color.textgray, R.color.bg_white
        );
    }


    /**
     * 检查是否存有充值确认请求（背包），存在则重发
     */
    private void checkRechargeConfirmRequest() {

        // Any exception is swallowed here, for example a NullPointerException if no user info is
        // stored, so back and share still go ahead.
        try {
            LogUtils.d("检查圈存确认背包(BusRechargeSuccessActivity)异步");
            // The saved request is looked up by the current user's calling value; null means
            // nothing is waiting to be confirmed.
            CardMacReq2 req = ContentManager.getInstance().getRechargeConfirmRequest(ContentManager.getInstance().getUserInfo().getCalling());
            if (req != null) {
                getUpOk2(req);
                LogUtils.d("beibao" + 1.1 + ":" + cardNo + "," + orderid + "," + MobileInfoUtils.getPhoneModel()
                        + "\n充值确认存在背包，重发(BusRechargeSuccessActivity)");
            }
        } catch (Exception e) {
        }
    }


    /**
     * 确认充值请求
     */
    private void UpOk() {
        LogUtils.d("检查圈存确认背包(BusRechargeSuccessActivity)异步");
        // Unlike checkRechargeConfirmRequest there is no try/catch here, so a failure while
        // looking up the saved request surfaces from initData.
        CardMacReq2 req = ContentManager.getInstance().getRechargeConfirmRequest(ContentManager.getInstance().getUserInfo().getCalling());
        if (req != null) {
            // Nothing is sent when no request is saved.
            UnifiedNetworkService.getInstance().confirmCardRecharge(req, new QDTWebCallBack<QDTBaseRes<CardMacRes2>>() {
                @Override
                public void onSuccess(QDTBaseRes<CardMacRes2> result) {
                    // Clearing only on success keeps the request after a failure, so a later back
                    // or share tap resends it.
                    ContentManager.getInstance().cleanRechargeConfirmRequest();
                    LogUtils.d("beibao" + 1.01 + ":" + cardNo + "," + orderid + "," + MobileInfoUtils.getPhoneModel()
                            + "\n充值确认返回正常，清除背包");
                }

                @Override
                public void onFailure(String code, String msg) {
                    LogUtils.d("beibao" + 1.7 + ":" + cardNo + "," + orderid + "," + MobileInfoUtils.getPhoneModel()
                            + "\n充值确认返回异常，不清背包" + msg);


                }
            });
        }
    }

    /**
     * 确认充值请求
     *
     * @param req 保存的充值确认请求
     */

    private void getUpOk2(CardMacReq2 req) {

        // Same confirmation call as UpOk, but both outcomes also dismiss the progress dialog. As
        // in UpOk, the saved request is cleared only when the server accepts it.
        UnifiedNetworkService.getInstance().confirmCardRecharge(req, new QDTWebCallBack<QDTBaseRes<CardMacRes2>>() {
            @Override
            public void onSuccess(QDTBaseRes<CardMacRes2> result) {
                dismissProgressDialog();
                ContentManager.getInstance().cleanRechargeConfirmRequest();
                LogUtils.d("beibao" + 1.3 + ":" + cardNo + "," + orderid + "," + MobileInfoUtils.getPhoneModel()
                        + "\n充值确认存在背包，重发(BusRechargeSuccessActivity)" + "响应");
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                LogUtils.d("beibao" + 1.4 + ":" + cardNo + "," + orderid + "," + MobileInfoUtils.getPhoneModel()
                        + "\n充值确认存在背包，重发(BusRechargeSuccessActivity)" + "响应");
            }
        });
    }



//    数据接收

    private void getData() {
        // Each key is read as a string; a missing key leaves its field null, which the paytype
        // mapping treats as "other".
        Bundle bundle = getIntent().getExtras();
        balance = bundle.getString("balance");
        cardid = bundle.getString("cardid");
        orderid = bundle.getString("orderid");
        paytype = bundle.getString("paytype");



    }


//  数据分享的dialog
    private void showShareDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.share2, null);
        // The dialog is shown before its listeners and window attributes are set; those take
        // effect on the dialog that is already showing.
        final Dialog dialog = new Dialog(BusRechargeSuccessActivity.this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            // The logo bitmap is decoded once for each listener, which means once each time the
            // dialog opens, and is reused by both WeChat targets.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // The two WeChat branches send the same title, text, link and image and differ
                // only in the final scene argument: chat or Moments.
                if (id == R.id.view_share_weixin) {
                    WeChatShareUtil.shareWeb(mContext, Conts.APP_IDS_HH, "http://a.app.qq.com/o/simple.jsp?pkgname=com.dallanex.qingdaonfc",
                            "悦行官方充值APP，您的生活小帮手！",
                            "悦行卡用户充值再也不用去网点了！一部手机即可搞定，让您享受随时、随地、随心的智能业务。", bmp,
                            "session");
                } else if (id == R.id.view_share_pengyou) {

                    WeChatShareUtil.shareWeb(mContext, Conts.APP_IDS_HH, "http://a.app.qq.com/o/simple.jsp?pkgname=com.dallanex.qingdaonfc",
                            "悦行官方充值APP，您的生活小帮手！",
                            "悦行卡用户充值再也不用去网点了！一部手机即可搞定，让您享受随时、随地、随心的智能业务。", bmp,
                            "timeline ");
                } else if (id == R.id.view_share_qq) {
                    // QQ and Qzone go through shareQQ, whose result comes back through
                    // onActivityResult.
                    shareQQ("QQ");
                } else if (id == R.id.view_share_qzone) {
                    shareQQ("QZone");
                } else if (id == R.id.share_cancel_btn) {
                    LogUtils.i("分享框消失");
                    dialog.dismiss();
                }
                // Every click closes the dialog, so cancel ends up closing it as well, just like
                // the share targets.
                dialog.dismiss();
            }
        };

        ViewGroup shareWx = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup friendsCircle = (ViewGroup) view.findViewById(R.id.view_share_pengyou);
        ViewGroup friendsQQ = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup shareQzone = (ViewGroup) view.findViewById(R.id.view_share_qzone);
        Button cancel = (Button) view.findViewById(R.id.share_cancel_btn);
        shareWx.setOnClickListener(listener);
        friendsCircle.setOnClickListener(listener);
        friendsQQ.setOnClickListener(listener);
        shareQzone.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        Window dialogWindow = dialog.getWindow();
        // The padding is cleared and the window is set to full width and pinned to the bottom, so
        // the dialog sits as a bottom sheet.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.gravity = Gravity.BOTTOM; // 底部
        dialogWindow.setAttributes(lp);
    }


    /**
     * @param way 分享方式
     */
    private void shareQQ(String way) {
        final Bundle params = new Bundle();
        // Marks the SDK permission as granted before any share call is built.
        Tencent.setIsPermissionGranted(true);
        // Only "QQ" and "QZone" do anything; any other value shares nothing.
        switch (way) {
            case "QQ":
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(Constants.PARAM_TITLE, "悦行官方充值APP，您的生活小帮手！");//必填
                params.putString(Constants.PARAM_SUMMARY, "悦行卡用户充值再也不用去网点了！一部手机即可搞定，让您享受随时、随地、随心的智能业务。");//选填
                params.putString(Constants.PARAM_TARGET_URL, "http://a.app.qq.com/o/simple.jsp?pkgname=com.dallanex.qingdaonfc");//必填
                params.putString(Constants.PARAM_APPNAME, "悦行");
                params.putString(Constants.PARAM_IMAGE_URL, "http://share-assets.example:10200/imgFile/share_logo.png");
                // The share call is posted to the UI thread; the Bundle is final so the Runnable
                // can read it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTencent.shareToQQ(mAct, params, new ShareUiListener());
                    }
                });
                break;
            case "QZone":
                //QQ空间分享
                params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                params.putString(Constants.PARAM_TITLE, "悦行官方充值APP，您的生活小帮手！");//必填
                params.putString(Constants.PARAM_SUMMARY, "悦行卡用户充值再也不用去网点了！一部手机即可搞定，让您享受随时、随地、随心的智能业务。");//选填
                params.putString(Constants.PARAM_TARGET_URL, "http://a.app.qq.com/o/simple.jsp?pkgname=com.dallanex.qingdaonfc");//必填
                ArrayList<String> imgUrl = new ArrayList<>();
                imgUrl.add("http://share-assets.example:10200/imgFile/share_logo.png");//网络图片地址
                params.putStringArrayList(Constants.PARAM_IMAGE_URL, imgUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTencent.shareToQzone(mAct, params, new ShareUiListener());
                    }
                });
                break;
            default:
                break;
        }


    }


    /**
     * Reports share outcomes with short toasts for success, error and cancel; an error shows its
     * description.
     */
    class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUtil.showShort(mContext, "分享成功");
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showShort(mContext, "分享异常:" + e.toString());
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(mContext, "分享取消:");
        }

        @Override
        public void onWarning(int arg0) {

        }
    }

}

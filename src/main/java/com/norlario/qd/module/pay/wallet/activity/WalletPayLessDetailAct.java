/*
 * Shows the details of a small-amount password-free payment agreement and lets the user cancel it.
 * start passes the opening time and agreement number as extras, initData puts them into the bound
 * text views, and the back, protocol and confirm taps go through one onClick. Confirming opens
 * TerminatePopup, where the user requests an SMS code, waits through a short resend countdown and
 * submits the code. Submitting calls unSignWalletPay, which finishes the screen once the server
 * reports success. The popup's interval subscription is disposed when the popup closes.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.UnSignWalletPayResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 小额免密支付
 */
public class WalletPayLessDetailAct extends BaseActivity {

    @BindView(R2.id.detail_data)
    TextView detailData;
    @BindView(R2.id.detail_no)
    TextView detailNo;
    @BindView(R2.id.title)
    TextView title;

    /**
     * Both stay null when the intent lacks the extras, which leaves the text views empty.
     */
    private String detailDataStr;//开通时间
    private String detailNoStr;//委托编号
    private final int TIME_COUNT = 6;

    /**
     * Returns without launching when context is null; detailNo travels under the DETAIL_PROTOCOL
     * key, which initData reads back.
     */
    public static void start(Context context, String detailData, String detailNo) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, WalletPayLessDetailAct.class);
        intent.putExtra("DETAIL_DATA", detailData);
        intent.putExtra("DETAIL_PROTOCOL", detailNo);
        context.startActivity(intent);
    }


    /**
     * 必须调用的方法，将layout文件加载完成
     */
    @Override
    protected int initLayout() {
        return R.layout.wallet_activity_payless_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 必须调用的方法，查找布局文件里的控件
     */
    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);

    }

    /**
     * 必须调用的方法，处理数据
     */
    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            detailDataStr = getIntent().getStringExtra("DETAIL_DATA");
            detailNoStr = getIntent().getStringExtra("DETAIL_PROTOCOL");
        }

        title.setText(R.string.wallet_payless_title);
        detailData.setText(detailDataStr);
        detailNo.setText(detailNoStr);
    }

    @OnClick({R2.id.back, R2.id.detail_protocol, R2.id.tv_ok})
    protected void onClick(View v) {
        // One handler serves three views; each branch matches the id taken from the tapped view.
        int viewId = v.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.detail_protocol) {
            // The web screen is opened through its ARouter path, with the page location and title
            // in a Bundle under the url and title keys.
            Bundle mapData = new Bundle();
            mapData.putString("url", "file:///android_asset/mianmixieyi.html");
            mapData.putString("title", "中国工商银行小额免密支付客户服务协议");
            ARouterUtils.navigation("/web/DsBridgeWebActivity", mapData);
        } else if (viewId == R.id.tv_ok) {
            // The popup cannot be closed by tapping outside and does not shift for the keyboard,
            // so it leaves only through its own cancel, close or commit buttons.
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new TerminatePopup(this))
                    .show();
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendCommWalletSmsCode() {
        // Reports the result with a toast only: true shows the sent message and false the failed
        // one, while onFailure shows nothing.
        WalletModule.getInstance().sendCommWalletSmsCode(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> result) {
                if (isActivityFinish()) {
                    return;
                }
                if (result.getResult()) {
                    ToastUtils.showShort("发送成功");
                } else {
                    ToastUtils.showShort("发送失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isActivityFinish()) {
                    return;
                }
            }
        });
    }

    /**
     * 解约
     */
    private void unSignWalletPay(String smsCode) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        // The loading dialog is closed in both callbacks unless the activity is already finishing.
        WalletModule.getInstance().unSignWalletPay(smsCode,new BaseHttpObserver<BaseResBean<UnSignWalletPayResult>>(){

            @Override
            public void onSuccess(BaseResBean<UnSignWalletPayResult> result) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShort("处理成功");
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                // A failure reported with code 200 is handled like onSuccess: the same toast, then
                // finish.
                if (errorCode == 200) {
                    ToastUtils.showShort("处理成功");
                    finish();
                    return;
                }
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * Popup for cancelling the agreement: it shows the user's masked phone number, sends the SMS
     * code and passes the typed code to unSignWalletPay.
     */
    class TerminatePopup extends CenterPopupView {
        EditText et_code;
        ImageView iv_close;
        TextView tv_phone;
        TextView tv_send;
        // 取消的按钮
        TextView tv_cancel;
        // 提交的按钮
        TextView tv_commit;

        // 倒计时时间
        int seconds = 6;
        /**
         * Subscription of the running countdown; it is disposed before a new one starts and when
         * the popup closes.
         */
        Disposable disposable;//回收器

        public TerminatePopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_terminate;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tv_phone = findViewById(R.id.tv_phone);
            et_code = findViewById(R.id.et_code);
            tv_send = findViewById(R.id.tv_send);
            tv_cancel = findViewById(R.id.tv_cancel);
            tv_commit = findViewById(R.id.tv_commit);
            iv_close = findViewById(R.id.iv_close);

            // The phone number comes from UserDBHelper, not from the activity's extras.
            tv_phone.setText(CommonUtils.settingPhone(UserDBHelper.getInstance().getPhone()));
            tv_send.setEnabled(true);//初始化可以点击
            et_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Commit is enabled from six characters on; fewer characters disable it again.
                    if (s.length() >= 6) {
                        tv_commit.setEnabled(true);
                    } else {
                        tv_commit.setEnabled(false);
                    }
                }
            });
            tv_send.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is set at once, before the first tick, so the wait shows
                    // immediately as 6s.
                    tv_send.setText(seconds + "s后可重发");
                    tv_send.setTextColor(Color.LTGRAY);

                    sendCommWalletSmsCode();
                    // Any earlier countdown is disposed so two intervals never decrement seconds
                    // together.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // Ticks are produced off the main thread but delivered on it, so every view
                    // update runs on the main thread. Starting at 6, ticks one to six lower
                    // seconds to 0 and show 5s down to 0s. The seventh tick finds 0, stops the
                    // interval, resets seconds to 6 and enables resend, about seven seconds after
                    // the tap.
                    Observable.interval(1, TimeUnit.SECONDS)//每隔一秒发送一条数据
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                    disposable = d;
                                    // Resend is disabled as soon as the subscription exists.
                                    tv_send.setEnabled(false);
                                }

                                @Override
                                public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                                    if (seconds >= 1) {
                                        seconds--;
                                        tv_send.setText(seconds + "s后可重发");
                                        tv_send.setTextColor(Color.LTGRAY);
                                    } else {
                                        disposable.dispose();
                                        seconds = 6;
                                        tv_send.setText("重新发送");
                                        tv_send.setTextColor(Color.parseColor("#4F7DFF"));
                                        tv_send.setEnabled(true);//处理完成可以点击
                                    }
                                }

                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    tv_send.setEnabled(true);
                                }
                            });
                }
            });
            tv_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tv_commit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is sent and the popup dismissed at once; the activity shows the
                    // request's result, and dismissing stops the countdown.
                    unSignWalletPay(et_code.getText().toString());
                    dismiss();
                }
            });
            iv_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Disposing stops the interval so it no longer updates this popup's views after it
            // closes.
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
}

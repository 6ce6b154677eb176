/*
 * Shows the wallet screen. Each onResume fetches wallet info through WalletModule, renders it in
 * setupData and separately sets the QR views in queryShowQrCode. The last rendered response is
 * kept in myWalletInfo, and onClick reads it to choose a dialog, a status query or a navigation
 * target. Actions that need a payment password go through pwdCheck, which asks UserPayModule and
 * then calls hasPwd or noPwd on a PwdCheckInterface. Unbinding runs as a chain: startUnbind
 * collects the password, checkUnbind asks the server, and sendUnbindSMS picks the SMS or no-SMS
 * page.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.ShowQrCodeResult;
import com.norlario.qd.module.pay.bean.UnbindResponse;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletNoticeDialog;
import com.norlario.qd.module.user.api.UserPayModule;
import com.norlario.qd.module.user.widget.NoShiMingDialog;

/**
 * Has no presenter. Its state lives in hasOtherAccount and myWalletInfo, and network callbacks
 * fill both, so a click can arrive while both still hold their defaults.
 */
@Deprecated
public class WalletMainActivity extends BaseActivity {


    /**
     * Set to true only when the onResume wallet-info request fails with error code 676. Nothing in
     * this class sets it back to false, so openWallet keeps showing the other-account dialog for
     * the life of this activity.
     */
    private boolean hasOtherAccount = false;

    /**
     * Shown or hidden together with wallet_open_qr, by queryShowQrCode only.
     */
    @BindView(R.id.wallet_qrl)
    ImageView wallet_qrl;
    @BindView(R.id.tv_payless)
    TextView tv_payless;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_wei_btn)
    TextView tv_wei_btn;
    @BindView(R.id.tv_wei_status)
    TextView tv_wei_status;
    @BindView(R.id.tv_wei_msg)
    TextView tv_wei_msg;
    /**
     * ll_kaitong and ll_weikaitong are always given opposite visibility. ll_kaitong is visible
     * only when setupData sees isOpen true and isUndinding false.
     */
    @BindView(R.id.ll_kaitong)
    LinearLayout ll_kaitong;
    @BindView(R.id.ll_weikaitong)
    LinearLayout ll_weikaitong;
    /**
     * fl_payless and ll_unbind are visible in the isUndinding and opened layouts and GONE in the
     * not-opened layout.
     */
    @BindView(R.id.fl_payless)
    FrameLayout fl_payless;

    @BindView(R.id.right_btn1)
    RelativeLayout right_btn1;
    @BindView(R.id.right_btn1_img)
    ImageView right_btn1_img;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ll_payDetail)
    LinearLayout ll_payDetail;

    @BindView(R.id.ll_bankCard)
    LinearLayout ll_bankCard;

    @BindView(R.id.ll_payPwd)
    LinearLayout ll_payPwd;

    @BindView(R.id.wallet_open_qr)
    ImageView wallet_open_qr;
    @BindView(R.id.tv_chongZhi)
    TextView tv_chongZhi;
    @BindView(R.id.tv_tiXian)
    TextView tv_tiXian;
    @BindView(R.id.ll_unbind)
    LinearLayout ll_unbind;

    /**
     * Last non-null response passed to setupData. It is null until the first successful fetch,
     * which is why most click branches test it for null before reading its flags.
     * queryUnbindStatus can also replace it with a locally built response.
     */
    private WalletInfoResponse myWalletInfo;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request here goes straight through the WalletModule and
        // UserPayModule singletons.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.pay_wallet_main_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);

        title.setText(R.string.wallet);
        right_btn1.setVisibility(View.VISIBLE);
        right_btn1_img.setImageResource(R.mipmap.wallet_ic_help);

        // Starts in the not-opened layout so the screen has content before the first wallet-info
        // response arrives in onResume.
        ll_kaitong.setVisibility(View.GONE);
        ll_weikaitong.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        // Fetches again on every resume, so returning from any page started here re-renders from
        // fresh server data.
        super.onResume();


        // Manual loading dialog; it is dismissed in both callbacks below unless the activity is
        // already finishing.
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(final BaseResBean<WalletInfoResponse> bean) {
                // The response can arrive after the user has left; the guard stops view and dialog
                // work on a finishing activity.
                if (isFinishing()) {
                    return;
                }

                // The QR query is started before setupData; the two update separate views, so
                // their relative order does not matter.
                queryShowQrCode();
                LoadingDiaLogUtils.dismissManualDialog();
                setupData(bean.getResult());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (isFinishing()) {
                    return;
                }

                LoadingDiaLogUtils.dismissManualDialog();

                // Error code 647 fails silently; any other code shows the server message as a
                // toast.
                if (errorCode != 647) {
                    ToastUtils.showShortCenter(WalletMainActivity.this, message);
                }

                // Code 676 records hasOtherAccount and skips the QR query, so the QR views keep
                // whatever visibility they had. Any other failure still queries them.
                if (errorCode == 676) {
                    hasOtherAccount = true;
                } else {
                    queryShowQrCode();
                }
            }
        });
    }

    //是否显示二维码卡片
    private void queryShowQrCode() {
        WalletModule.getInstance().showQrCode(new BaseHttpObserver<BaseResBean<ShowQrCodeResult>>() {
            @Override
            public void onSuccess(BaseResBean<ShowQrCodeResult> bean) {
                if (isFinishing()) {
                    return;
                }
                // A payQrCode of exactly 1 shows both images. Any other value makes them
                // INVISIBLE, which keeps their layout space, unlike GONE.
                if (bean.getResult().getPayQrCode() == 1) {
                    wallet_qrl.setVisibility(View.VISIBLE);
                    wallet_open_qr.setVisibility(View.VISIBLE);
                } else {
                    wallet_qrl.setVisibility(View.INVISIBLE);
                    wallet_open_qr.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A failed QR query leaves both images as they were.
                if (isFinishing()) {
                    return;
                }
            }
        });
    }

    /**
     * Null input returns early and keeps both the previous myWalletInfo and the previous layout.
     * isUndinding is tested before isOpen, so a response that reports both is drawn as unbinding.
     * Example: isUndinding false, isOpen false and isAccept true give the not-opened layout with
     * the accept texts in tv_wei_status and tv_wei_btn.
     */
    private void setupData(final WalletInfoResponse myWalletInfo) {
        if (myWalletInfo == null) {
            return;
        }
        this.myWalletInfo = myWalletInfo;

        if (this.myWalletInfo.isUndinding()) {
            ll_kaitong.setVisibility(View.GONE);
            ll_weikaitong.setVisibility(View.VISIBLE);

            //未开通、正在解绑中
            fl_payless.setVisibility(View.VISIBLE);
            ll_unbind.setVisibility(View.VISIBLE);

            // isPayLess picks both text and color. True gives wallet_payless_done in color_c;
            // false gives wallet_payless_idle in pay_text_blue.
            tv_payless.setText(this.myWalletInfo.isPayLess() ? R.string.wallet_payless_done : R.string.wallet_payless_idle);
            tv_payless.setTextColor(this.myWalletInfo.isPayLess() ? Utils.getApp().getResources().getColor(R.color.color_c) :
                    Utils.getApp().getResources().getColor(R.color.pay_text_blue));

            tv_wei_status.setText(R.string.wallet_unbind_accepting);
            tv_wei_msg.setText(R.string.wallet_unbind_msg);
            // With this label, a tap on tv_wei_btn reaches queryUnbindStatus, because onClick
            // checks the same isUndinding flag.
            tv_wei_btn.setText(R.string.wallet_unbind_btn);
        } else {
            if (this.myWalletInfo.isOpen()) {
                //开通
                ll_kaitong.setVisibility(View.VISIBLE);
                ll_weikaitong.setVisibility(View.GONE);
                fl_payless.setVisibility(View.VISIBLE);
                ll_unbind.setVisibility(View.VISIBLE);

                // The balance string is shown as received. The same string is later parsed by
                // stringToPositiveFloat for recharge and withdraw.
                tv_yue.setText(this.myWalletInfo.getAccountBalance());
                tv_payless.setText(this.myWalletInfo.isPayLess() ? R.string.wallet_payless_done : R.string.wallet_payless_idle);
                tv_payless.setTextColor(this.myWalletInfo.isPayLess() ? Utils.getApp().getResources().getColor(R.color.color_c) :
                        Utils.getApp().getResources().getColor(R.color.pay_text_blue));
            } else {
                ll_kaitong.setVisibility(View.GONE);
                ll_weikaitong.setVisibility(View.VISIBLE);
                // The payless and unbind entries are hidden until the wallet reports open.
                fl_payless.setVisibility(View.GONE);
                ll_unbind.setVisibility(View.GONE);
                //未开通、受理中，并且有问题
                if (this.myWalletInfo.isAccept()) {
                    // The accept and none states share wallet_open_msg and differ only in status
                    // and button text. On tap, the first leads to queryOpenStatus and the second
                    // to openWallet.
                    tv_wei_status.setText(R.string.wallet_open_accept);
                    tv_wei_msg.setText(R.string.wallet_open_msg);
                    tv_wei_btn.setText(R.string.wallet_open_accept_btn);
                } else {
                    tv_wei_status.setText(R.string.wallet_open_none);
                    tv_wei_msg.setText(R.string.wallet_open_msg);
                    tv_wei_btn.setText(R.string.wallet_open_btn);
                }
            }
        }
    }

    /**
     * A single handler serves every bound view. When no user info is stored, every click, even
     * back, only opens the login page. Otherwise the view id picks the action, and the id is held
     * in a final local so the asynchronous pwdCheck callback can tell recharge from withdraw.
     */
    @OnClick({R.id.back, R.id.right_btn1_img, R.id.ll_payDetail, R.id.ll_bankCard, R.id.ll_payPwd, R.id.fl_payless,
            R.id.ll_unbind, R.id.tv_wei_btn, R.id.tv_tiXian, R.id.tv_chongZhi, R.id.wallet_qr, R.id.wallet_open_qr
    })
    public void onClick(View view) {
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            ARouter.getInstance().build("/module_user/login/LoginPwdActivity")
                    .navigation();
        } else {
            final int id = view.getId();
            switch (id) {
                case R.id.back:
                    finish();
                    break;
                case R.id.right_btn1_img:
                    //帮助
                    startActivity(new Intent(this, WalletProblemActivity.class));
                    break;
                // ll_payDetail, ll_bankCard and fl_payless share one gate. The accept state shows
                // showAcceptDialog, the isUndinding state shows showUnbindDialog, and only an
                // opened wallet passes openCardCheck; a failed check has already shown its own
                // dialog.
                case R.id.ll_payDetail:
                    //账单
                    if (myWalletInfo != null && myWalletInfo.isAccept()) {
                        showAcceptDialog();
                    } else if (myWalletInfo != null && myWalletInfo.isUndinding()) {
                        showUnbindDialog();
                    } else {
                        if (openCardCheck()) {
                            startActivity(new Intent(this, WalletRecordActivity.class));
                        }
                    }

                    break;
                case R.id.ll_bankCard:
                    //银行卡
                    if (myWalletInfo != null && myWalletInfo.isAccept()) {
                        showAcceptDialog();
                    } else if (myWalletInfo != null && myWalletInfo.isUndinding()) {
                        showUnbindDialog();
                    } else {
                        if (openCardCheck()) {
                            Intent intent = new Intent(this, BankCardListActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.ll_payPwd:
                    // Returns early when isFastDoubleClick reports true for this id, so a repeated
                    // tap does not start a second pwdCheck request.
                    if (ButtonUtils.isFastDoubleClick(R.id.ll_payPwd)) {
                        return;
                    }
                    // Both the face and the name flag must equal 1. Then hasPwd opens
                    // UserPwdGuideActivity and noPwd opens UserPwdShiRenActivity; otherwise
                    // showShiMingDialog asks for verification first.
                    if (UserDBHelper.getInstance().getFaceAuthFlag() == 1 && UserDBHelper.getInstance().getNameAuthFlag() == 1) {
                        pwdCheck(new PwdCheckInterface() {
                            @Override
                            public void hasPwd() {
                                ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
                            }

                            @Override
                            public void noPwd() {
                                ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");
                            }
                        });
                    } else {
                        showShiMingDialog();
                    }
                    break;
                // After the gate, isPayLess true opens WalletPayLessDetailAct with validTime and
                // externalAgreementNo taken from the first getIcbcJftSecretFreeContractDetails
                // entry. False opens WalletPayLessOpenAct with the whole info object.
                case R.id.fl_payless:
                    //小额免密
                    if (myWalletInfo != null && myWalletInfo.isAccept()) {
                        showAcceptDialog();
                    } else if (myWalletInfo != null && myWalletInfo.isUndinding()) {
                        showUnbindDialog();
                    } else {
                        if (openCardCheck()) {
                            //查询小额免密的状态
                            if (this.myWalletInfo.isPayLess()) {
                                //签约详情
                                String externalAgreementNo = myWalletInfo.getIcbcJftSecretFreeContractDetails()[0].externalAgreementNo;

                                WalletPayLessDetailAct.start(this, myWalletInfo.getIcbcJftSecretFreeContractDetails()[0].validTime,
                                        externalAgreementNo);
                            } else {
                                WalletPayLessOpenAct.start(this, this.myWalletInfo);
                            }
                        }
                    }

                    break;
                case R.id.ll_unbind:
                    //解绑
                    if (this.myWalletInfo.isAccept()) {
                        //提示解绑受理中。。。
                        showAcceptDialog();
                    } else if (this.myWalletInfo.isUndinding()) {
                        //正在解绑中
                        showUnbindDialog();
                    } else {
                        // An opened wallet still needs a payment password. hasPwd leads to
                        // startUnbind's password dialog, and noPwd offers showSetPWDDialog
                        // instead.
                        if (openCardCheck()) {
                            //1:判断是否设置过密码
                            pwdCheck(new PwdCheckInterface() {
                                @Override
                                public void hasPwd() {
                                    //2.进入解绑页：输入支付密码
                                    startUnbind();
                                }

                                @Override
                                public void noPwd() {
                                    //2.提示设置支付密码
                                    showSetPWDDialog();
                                }
                            });
                        }
                    }
                    break;
                // The branch taken here matches the label setupData gave this button. With no
                // wallet info yet, it falls through to openWallet. openCardCheck's dialog also
                // reaches this branch, through performClick.
                case R.id.tv_wei_btn:
                    //开通钱包
                    if (myWalletInfo != null && myWalletInfo.isAccept()) {
                        //受理中
                        queryOpenStatus();
                    } else if (myWalletInfo != null && myWalletInfo.isUndinding()) {
                        queryUnbindStatus();
                    } else {
                        openWallet();
                    }
                    break;
                // Both QR ids open the same route.
                case R.id.wallet_qr:
                case R.id.wallet_open_qr:
                    //二维码
                    ARouterUtils.navigation("/module_pay/UnionPayCodeActivity");
                    break;
                // Recharge and withdraw share this code. A password is required first, and type is
                // 0 for tv_chongZhi and 1 for tv_tiXian. Example: if the balance parses to 0,
                // tv_tiXian shows showNoMoneyDialog, while tv_chongZhi still opens
                // WalletRechargeWithdrawAct with type 0 and amount 0.
                case R.id.tv_tiXian:
                case R.id.tv_chongZhi:
                    //充值、提现
                    if (myWalletInfo == null) {
                        return;
                    }
                    pwdCheck(new PwdCheckInterface() {
                        @Override
                        public void hasPwd() {
                            //充值、提现
                            float stringToPositiveFloat = CommonUtils.stringToPositiveFloat(myWalletInfo.getAccountBalance());
                            if (id == R.id.tv_tiXian && stringToPositiveFloat <= 0) {
                                showNoMoneyDialog();
                            } else {
                                int type = id == R.id.tv_chongZhi ? 0 : 1;
                                WalletRechargeWithdrawAct.start(WalletMainActivity.this, type, stringToPositiveFloat);
                            }
                        }

                        @Override
                        public void noPwd() {
                            showSetPWDDialog();
                        }
                    });
                    break;
                default:
            }
        }
    }

    /**
     * Callback pair for pwdCheck. On a successful response with a non-null bean, exactly one of
     * the two runs; on failure neither runs.
     */
    private interface PwdCheckInterface {
        void hasPwd();

        void noPwd();
    }

    /**
     * Fetches wallet info again instead of trusting myWalletInfo, and only routes. The accept
     * state shows showAcceptDialog, open starts OpenResultActivity with 1 and 200, any other state
     * with 1 and 2000, and a failure passes the server code and message through. setupData is not
     * called here, so the layout changes on the next onResume.
     */
    private void queryOpenStatus() {
        //查询受理结果
        showWaitingDialog();
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> bean) {
                if (isFinishing()) {
                    return;
                }

                if (bean.getResult().isAccept()) {
                    //受理中
                    showAcceptDialog();
                } else if (bean.getResult().isOpen()) {
                    //成功
                    OpenResultActivity.start(WalletMainActivity.this, 1, 200, "");
                } else {
                    //错误
                    OpenResultActivity.start(WalletMainActivity.this, 1, 2000, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (isFinishing()) {
                    return;
                }

                OpenResultActivity.start(WalletMainActivity.this, 1, errorCode, message);
            }
        });
    }

    /**
     * If the server still reports unbinding, showUnbindDialog appears; any other result is
     * re-rendered through setupData, which also replaces myWalletInfo.
     */
    private void queryUnbindStatus() {
        //查询受理结果
        showWaitingDialog();
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean != null) {
                    if (bean.getResult().isUndinding()) {
                        showUnbindDialog();
                    } else {
                        setupData(bean.getResult());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (isFinishing()) {
                    return;
                }
                // On code 647, a new WalletInfoResponse with status "30" goes through setupData
                // and becomes myWalletInfo. Every failure, 647 included, then toasts the message.
                if (errorCode == 647) {
                    //解绑成功了
                    WalletInfoResponse response = new WalletInfoResponse();
                    response.setStatus("30");
                    setupData(response);
                }
                ToastUtils.showShortCenter(WalletMainActivity.this, message);
            }
        });
    }

    /**
     * First step of unbinding. The dialog is given an amount of 0.0f, and finished input dismisses
     * it before checkUnbind runs, unless the activity is finishing.
     */
    private void startUnbind() {
        if (isActivityFinish()) {
            return;
        }

        final PwdDialog pwdDialog = new PwdDialog(this);
        pwdDialog.setData(Utils.getApp().getString(R.string.wallet_unbind),
                Utils.getApp().getString(R.string.wallet_unbind_dialog_content), 0.0f);
        pwdDialog.setOnPwdInPutCompleteListener(new PwdDialog.OnPwdInPutCompleteListener() {
            @Override
            public void onPwdInputFinish(String pwd) {
                pwdDialog.dismiss();
                if (!isActivityFinish()) {
                    checkUnbind(pwd);
                }
            }
        });
        pwdDialog.show();
    }

    /**
     * isAllowedCancel true continues to sendUnbindSMS. False opens WalletUnbindFailAct with the
     * stored balance. A null result does nothing.
     */
    private void checkUnbind(String pwd) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().checkUnbind(pwd, new BaseHttpObserver<BaseResBean<UnbindResponse>>() {
            @Override
            public void onSuccess(BaseResBean<UnbindResponse> bean) {
                if (isActivityFinish()) {
                    return;
                }
                if (bean.getResult() != null) {
                    if (bean.getResult().isAllowedCancel()) {
                        sendUnbindSMS();
                    } else {
                        //无法解绑的结果页（拒绝）
                        WalletUnbindFailAct.start(WalletMainActivity.this, myWalletInfo.getAccountBalance());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(message);
            }
        });
    }

    private void sendUnbindSMS() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().unbindSMS(new BaseHttpObserver<BaseResBean<UnbindResponse>>() {
            @Override
            public void onSuccess(BaseResBean<UnbindResponse> bean) {
                if (isActivityFinish()) {
                    return;
                }

                // Both pages need a non-null result with a non-empty smsSendNo; otherwise the call
                // ends with no navigation. The SMS page gets the whole result plus the stored
                // medium id and mobile number, while the no-SMS page gets only the medium id.
                if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getSmsSendNo())) {
                    if (bean.getResult().isNeedSMS()) {
                        //需短信    输入短信验证码进行解绑
                        WalletUnbindSmsActivity.start(WalletMainActivity.this,
                                bean.getResult(),
                                myWalletInfo.getMediumId(),
                                myWalletInfo.getMobileNo());
                    } else {
                        //免短信  跳转到解绑受理中页面
                        WalletUnbindAcceptAct.start(WalletMainActivity.this,
                                myWalletInfo.getMediumId());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(message);
            }
        });
    }

    /**
     * Checks run in order: hasOtherAccount first, then both auth flags, and only then
     * WalletUploadIDCardActivity.
     */
    private void openWallet() {
        //开通
        if (hasOtherAccount) {
            //已经绑定了其他账户
            showOpenOtherDialog();
            return;
        }

        if (UserDBHelper.getInstance().getNameAuthFlag() != 1 ||
                UserDBHelper.getInstance().getFaceAuthFlag() != 1) {
            WalletNoticeDialog dialog = new WalletNoticeDialog(this);
            // The window is dimmed to 0.5 alpha while the dialog shows and reset to 1.0 in the
            // dismiss listener, so any way of closing it removes the dim.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    CommonUtils.backgroundAlpha(WalletMainActivity.this, 0.5f);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    CommonUtils.backgroundAlpha(WalletMainActivity.this, 1.0f);
                }
            });
            dialog.setOnShiRenClickListener(new WalletNoticeDialog.OnShiRenClickListener() {
                @Override
                public void onClick() {
                    // Starting verification is left to UserDBHelper; this screen refreshes when it
                    // resumes.
                    UserDBHelper.getInstance().doShiMingRen();
                }
            });
            dialog.show();
            dialog.setTitle("未实名提醒", "请先实人实名认证再开通", "立即认证");
        } else {
            startActivity(new Intent(this, WalletUploadIDCardActivity.class));
        }
    }

    //开通校验返回一次弹窗
    private boolean openCardCheck() {

        // Returns true only for a non-null, opened wallet. Otherwise it shows a dialog and returns
        // false so callers skip their navigation. The dialog's button calls performClick on
        // tv_wei_btn, which sends control back into onClick's open or query branch.
        if (myWalletInfo != null && myWalletInfo.isOpen()) {
            //已开通
            return true;
        }
        WalletNoticeDialog dialog = new WalletNoticeDialog(this);
        dialog.setOnShiRenClickListener(new WalletNoticeDialog.OnShiRenClickListener() {
            @Override
            public void onClick() {
                tv_wei_btn.performClick();
            }
        });
        dialog.show();
        dialog.setTitle(Utils.getApp().getString(R.string.wallet_open_none),
                Utils.getApp().getString(R.string.wallet_open_tip),
                Utils.getApp().getString(R.string.wallet_open));

        return false;
    }

    private void showAcceptDialog() {
        // Does nothing unless the stored info is in the accept state. The OK listener is empty.
        if (myWalletInfo == null || !myWalletInfo.isAccept()) {
            return;
        }

        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_open_accept);
        builder.setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.show();
    }

    private void showUnbindDialog() {
        // Does nothing unless the stored info reports isUndinding.
        if (myWalletInfo == null || !myWalletInfo.isUndinding()) {
            return;
        }

        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_unbind_accepting);
        builder.setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.show();
    }


    private void showSetPWDDialog() {
        // Returns without a dialog if the activity is finishing.
        if (isActivityFinish()) {
            return;
        }

        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_pwd_title);
        builder.setMessage(R.string.wallet_pwd_tip);
        // Opens the same route that the noPwd branch of ll_payPwd uses.
        builder.setPositiveButton(Utils.getApp().getString(R.string.wallet_pwd_set), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置密码
                ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");
            }
        });
        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.show();
    }

    private void showNoMoneyDialog() {
        if (isActivityFinish()) {
            return;
        }

        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setMessage(R.string.wallet_withdraw_tip, R.color.black);
        // Calls performClick on tv_chongZhi, which runs onClick again and a fresh pwdCheck, ending
        // in WalletRechargeWithdrawAct with type 0.
        builder.setPositiveButton(Utils.getApp().getString(R.string.bank_now_pay), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_chongZhi.performClick();
            }
        });
        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.show();
    }

    /**
     * Reached only from openWallet when hasOtherAccount is set. It is a message with an empty OK
     * listener.
     */
    private void showOpenOtherDialog() {
        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_open_other);
        builder.setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.show();
    }

    /**
     * The loading dialog is dismissed first in both callbacks. A true result calls hasPwd and
     * false calls noPwd; a null bean or a null callback does nothing, and a failure only toasts
     * the message.
     */
    private void pwdCheck(final PwdCheckInterface checkInterface) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        UserPayModule.getInstance().pwdCheck(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> bean) {
                LoadingDiaLogUtils.dismisDialog();
                if (isActivityFinish()) {
                    return;
                }
                if (bean == null || checkInterface == null) {
                    return;
                }
                if (bean.getResult()) {
                    checkInterface.hasPwd();
                } else {
                    checkInterface.noPwd();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(message);
            }
        });
    }

    private void showShiMingDialog() {
        // Dims and undims the window the same way openWallet's dialog does. Confirm dismisses the
        // dialog and then calls doShiMingRen; cancel only dismisses. The texts and the button
        // width are set after show().
        final NoShiMingDialog noShiMingDialog = new NoShiMingDialog(this);
        noShiMingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                //添加透明
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });
        noShiMingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //取消透明
                CommonUtils.backgroundAlpha(activity, 1.0f);
            }
        });
        noShiMingDialog.setOnConfirmClickListener(new NoShiMingDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                noShiMingDialog.dismiss();
                UserDBHelper.getInstance().doShiMingRen();
            }
        });

        noShiMingDialog.setOnCancelClickListener(new NoShiMingDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                noShiMingDialog.dismiss();
            }
        });
        noShiMingDialog.show();
        noShiMingDialog.setNotice("您好，请先完成实人，实名认证");
        noShiMingDialog.setBtnWidth(CommonUtils.dp2px(this, 105));
        noShiMingDialog.setCancelContent("取消");
        noShiMingDialog.setConfirmContent("去认证");
    }
}

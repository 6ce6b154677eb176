/*
 * Shows the user's electronic wallet in one of three states (unbinding under review, personal info
 * under review or frozen, or opened) and routes taps on its buttons. Wallet data comes either from
 * the WALLET_INFO extra on the first display or from WalletModule on each resume. setupData stores
 * it in myWalletInfo, and every click handler reads that field to choose between a blocking dialog
 * and the next screen. Withdraw and recharge first ask UserPayModule whether a payment password
 * exists, then continue through the PwdCheckInterface callbacks. Every tap first requires a
 * logged-in user.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletNoticeDialog;
import com.norlario.qd.module.user.api.UserPayModule;

import java.math.BigDecimal;

/**
 * 钱包主页面
 */
@Route(path = "/module_pay/WalletMainNewActivity")
public class WalletMainNewActivity extends BaseActivity {
    /**
     * Intent extra key for a WalletInfoResponse parcelable; when it is present, the first onResume
     * draws it without a network request.
     */
    public static final String WALLET_INFO = "wallet_info";
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_btn1)
    RelativeLayout right_btn1;
    @BindView(R2.id.right_btn1_img)
    ImageView right_btn1_img;
    @BindView(R2.id.right_btn3)
    RelativeLayout right_btn3;
    @BindView(R2.id.right_text)
    TextView right_text;
    @BindView(R2.id.ll_open)
    LinearLayout ll_open;
    @BindView(R2.id.tv_yue)
    TextView tv_yue;
    @BindView(R2.id.tv_tiXian)
    TextView tv_tiXian;
    @BindView(R2.id.tv_chongZhi)
    TextView tv_chongZhi;
    @BindView(R2.id.tv_account)
    TextView tv_account;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.tv_payless)
    TextView tv_payless;
    @BindView(R2.id.iv_payless)
    ImageView iv_payless;
    @BindView(R2.id.ll_payless_open)
    LinearLayout ll_payless_open;
    @BindView(R2.id.tv_qna)
    TextView tv_qna;
    /*个人信息未审核通过 or 解约审核*/
    @BindView(R2.id.ll_accept_or_unbinding)
    LinearLayout ll_accept_or_unbinding;
    @BindView(R2.id.iv_status_icon)
    ImageView iv_status_icon;//图标
    @BindView(R2.id.tv_status_title)
    TextView tv_status_title;//标题
    @BindView(R2.id.tv_status_content)
    TextView tv_status_content;//文字内容
    @BindView(R2.id.open_query)
    Button open_query;//查询开通结果

    
    /**
     * Last wallet state drawn. Each non-null response replaces it, and it is null until the first
     * one arrives, which is why the click handlers test it before use.
     */
    private WalletInfoResponse myWalletInfo;
    /**
     * When false, the next onResume draws myWalletInfo instead of fetching; it is reset to true at
     * once, so only that one resume skips the request.
     */
    private boolean needQuery = true;

    @Override
    protected int initLayout() {
        return R.layout.pay_wallet_main_new_layout;
    }
    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText(R.string.wallet_ele);
        right_btn3.setVisibility(View.VISIBLE);
        right_text.setText(R.string.wallet_record);
        // The help button starts hidden; only the review-or-frozen state in setupData shows it.
        right_btn1.setVisibility(View.GONE);
        right_btn1_img.setImageResource(R.mipmap.wallet_ic_help);

        // Both state panels start hidden, so nothing status-specific appears before data arrives;
        // if the data matches none of the three states in setupData they stay hidden.
        ll_open.setVisibility(View.GONE);
        ll_accept_or_unbinding.setVisibility(View.GONE);
    }
    @Override
    protected void initData() {
        // needQuery ends up true exactly when no wallet info was passed, so a launch without the
        // extra fetches on its first resume.
        if (getIntent() != null) {
            myWalletInfo = getIntent().getParcelableExtra(WALLET_INFO);
            needQuery = (myWalletInfo == null);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Example: opened with the extra, the first resume draws it locally; on returning later
        // from another screen needQuery is true again, so the balance is fetched afresh.
        if (!needQuery) {
            needQuery = true;
            setupData(myWalletInfo);
            return;
        }
        // Both callbacks dismiss this dialog, but they return first when the activity is already
        // finishing.
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> walletInfoResponseBaseResBean) {
                if (isFinishing())
                    return;
                LoadingDiaLogUtils.dismissManualDialog();
                setupData(walletInfoResponseBaseResBean.getResult());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isFinishing())
                    return;
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShortCenter(WalletMainNewActivity.this, msg);
                // For error codes 647 and 676 the page closes after the toast; any other failure
                // leaves it open with whatever state was drawn before.
                if (errorCode == 647 || errorCode == 676)
                    finish();
            }
        });
    }
    /**
     * Null data is ignored, so a response without a result keeps the earlier state on screen.
     * Branches are tested in the order unbinding, review, opened, so info reporting both unbinding
     * and opened shows only the unbinding panel.
     */
    private void setupData(WalletInfoResponse data) {
        if (data == null)
            return;
        myWalletInfo = data;

        if (myWalletInfo.isUndinding()) { //解约审核
            ll_accept_or_unbinding.setVisibility(View.VISIBLE);
            ll_open.setVisibility(View.GONE);
            right_btn3.setVisibility(View.GONE);
            right_btn1.setVisibility(View.GONE);
            iv_status_icon.setImageResource(R.mipmap.wallet_unbind_accept);
            tv_status_title.setText(R.string.wallet_unbind_accepting);
            tv_status_content.setText(R.string.wallet_unbind_msg);
            open_query.setVisibility(View.GONE);
        } else if (myWalletInfo.isAccept()) {    //个人信息未审核通过或者冻结
            ll_accept_or_unbinding.setVisibility(View.VISIBLE);
            ll_open.setVisibility(View.GONE);
            right_btn3.setVisibility(View.GONE);
            right_btn1.setVisibility(View.VISIBLE);
            iv_status_icon.setImageResource(R.mipmap.wallet_unbind_accept);
            tv_status_title.setText(R.string.wallet_open_accept1);
            tv_status_content.setText("");
            // Only the review state offers the button that re-checks the status through
            // queryOpenStatus.
            open_query.setVisibility(View.VISIBLE);
        } else if (myWalletInfo.isOpen()) {  //钱包已开通
            ll_accept_or_unbinding.setVisibility(View.GONE);
            ll_open.setVisibility(View.VISIBLE);
            right_btn3.setVisibility(View.VISIBLE);
            right_btn1.setVisibility(View.GONE);

            // The balance string must be a decimal number for the BigDecimal constructor. It is
            // scaled by 100 before formatting, e.g. "12.5" becomes "1250.0", which is passed to
            // StringUtil.getPriceWithZeros.
            BigDecimal money = new BigDecimal(myWalletInfo.getAccountBalance());
            BigDecimal money2 = money.multiply(new BigDecimal(100));
            tv_yue.setText(StringUtil.getPriceWithZeros(money2.toString()));
            tv_account.setText(myWalletInfo.getMediumId());
            tv_phone.setText(myWalletInfo.getMobileNo());
            // With password-free payment on, the label shows the done text and the icon appears
            // while the open prompt hides; with it off, the reverse.
            tv_payless.setText(myWalletInfo.isPayLess() ? R.string.wallet_payless_done : R.string.wallet_payless_idle);
            iv_payless.setVisibility(myWalletInfo.isPayLess() ? View.VISIBLE : View.GONE);
            ll_payless_open.setVisibility(myWalletInfo.isPayLess() ? View.GONE : View.VISIBLE);
        }
    }
    @OnClick({R2.id.back,
            R2.id.right_btn1, R2.id.right_btn3,
            R2.id.open_query,
            R2.id.tv_tiXian, R2.id.tv_chongZhi, R2.id.ll_payless, R2.id.tv_qna})
    public void onClick(View v) {
        // The login check runs before any id is looked at, so with no stored user even the back
        // button leads to the login screen.
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            ARouter.getInstance().
                    build("/module_user/login/LoginPwdActivity").
                    navigation();
            return;
        }

        int id = v.getId();
        if (id == R.id.back) {
            finish();
            return;
        }

        //钱包流水
        if (id == R.id.right_btn3) {
            UMEventUtil.onEventObject(this, "201400025", "");
            // Here the review state is tested before unbinding, the reverse of setupData's order.
            // openCardCheck then lets only an opened wallet through to the record screen.
            if (myWalletInfo != null && myWalletInfo.isAccept()) {
                //个人信息未审核通过或者冻结中
                showAcceptDialog();
                return;
            } else if (myWalletInfo != null && myWalletInfo.isUndinding()) {
                //解约审核弹框
                showUnbindDialog();
                return;
            }
            if (openCardCheck()) {
                Intent intent = new Intent(this, WalletRecordActivity.class);
                startActivity(intent);
            }
            return;
        }

        //常见问题 || 帮助按钮
        if (id == R.id.tv_qna || id == R.id.right_btn1) {
            UMEventUtil.onEventObject(this, "201400029", "");
            Intent intent = new Intent(this, WalletProblemActivity.class);
            startActivity(intent);
            return;
        }

        if (id == R.id.ll_payless) {
            //免密支付
            UMEventUtil.onEventObject(this, "201400026", "");
            if (myWalletInfo != null && myWalletInfo.isAccept()) {
                //个人信息未审核通过或者冻结中
                showAcceptDialog();
                return;
            } else if (myWalletInfo != null && myWalletInfo.isUndinding()) {
                //解约审核弹框
                showUnbindDialog();
                return;
            }
            if (openCardCheck()) {
                // With password-free payment on, the detail screen gets validTime and
                // externalAgreementNo from the first entry of the contract array; otherwise the
                // opening screen receives the whole wallet info.
                if (myWalletInfo.isPayLess()) {
                    String externalAgreementNo = myWalletInfo.getIcbcJftSecretFreeContractDetails()[0].externalAgreementNo;
                    WalletPayLessDetailAct.start(this,
                            myWalletInfo.getIcbcJftSecretFreeContractDetails()[0].validTime, externalAgreementNo);
                } else {
                    WalletPayLessOpenAct.start(this, myWalletInfo);
                }
            }
            return;
        }

        if (id == R.id.tv_tiXian || id == R.id.tv_chongZhi) {
            // Returns silently before any data has loaded, because hasPwd reads the balance from
            // myWalletInfo.
            if (myWalletInfo == null)
                return;
            UMEventUtil.onEventObject(this, id == R.id.tv_tiXian ? "201400024" : "201400023", "");

            PwdCheckInterface pwdCheckInterface = new PwdCheckInterface() {
                @Override
                public void hasPwd() {
                    // A withdraw with a balance of 0 or less shows the no-money dialog instead of
                    // opening the screen; recharge has no balance condition.
                    float balance = CommonUtils.stringToPositiveFloat(myWalletInfo.getAccountBalance());
                    if (id == R.id.tv_tiXian && balance <= 0) {
                        //提现时余额为0，弹出提示
                        showNoMoneyDialog();
                        return;
                    }
                    boolean forCharge = (id == R.id.tv_chongZhi);
                    // Mode 0 is passed for recharge and 1 for withdraw, together with the parsed
                    // balance.
                    WalletRechargeWithdrawAct.start(WalletMainNewActivity.this, forCharge ? 0 : 1, balance);
                }

                @Override
                public void noPwd() {
                    showSetPWDDialog();
                }
            };
            // pwdCheck is asynchronous, so hasPwd or noPwd runs after the server answers and reads
            // myWalletInfo as it is at that moment.
            pwdCheck(pwdCheckInterface);
            return;
        }
        if (id == R.id.open_query) {
            queryOpenStatus();
            return;
        }
    }
    /**
     * 钱包开通，查询开通结果.
     * 跳转到查询结果页面
     */
    private void queryOpenStatus() {
        showWaitingDialog();
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> walletInfoResponseBaseResBean) {
                if (isFinishing())
                    return;
                // Branches on the freshly fetched result. Code 200 is passed when the wallet is
                // opened, and the page stays. Code 2000 is passed when it is neither under review
                // nor opened, and the page closes. On failure the server's code and message are
                // passed, and the page closes.
                WalletInfoResponse result = walletInfoResponseBaseResBean.getResult();
                if (result != null && result.isAccept()) {
                    // showAcceptDialog tests the stored myWalletInfo rather than result, so this
                    // dialog appears only when the stored state is also under review; myWalletInfo
                    // is not updated here.
                    showAcceptDialog();
                } else if (result != null && result.isOpen()) {
                    OpenResultActivity.start(WalletMainNewActivity.this, 1, 200, "");
                } else {
                    OpenResultActivity.start(WalletMainNewActivity.this, 1, 2000, "");
                    finish();
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                if (isFinishing())
                    return;
                OpenResultActivity.start(WalletMainNewActivity.this, 1, errorCode, msg);
                finish();
            }
        });
    }
    /**
     * @return 开通结果
     * 返回true，表示一切正常，可继续；否则不能继续
     */
    private boolean openCardCheck() {
        // Returns true only for an opened wallet. Otherwise it shows a notice whose click listener
        // has an empty body and returns false, so the caller stops.
        if (myWalletInfo != null && myWalletInfo.isOpen()) {
            return true;
        }

        WalletNoticeDialog noticeDialog = new WalletNoticeDialog(this);
        noticeDialog.setOnShiRenClickListener(new WalletNoticeDialog.OnShiRenClickListener() {
            @Override
            public void onClick() {
            }
        });
        noticeDialog.show();
        noticeDialog.setTitle(Utils.getApp().getString(R.string.wallet_open_none),
                Utils.getApp().getString(R.string.wallet_open_tip),
                Utils.getApp().getString(R.string.confirm));
        return false;
    }
    /**
     * 正在审核
     */
    private void showAcceptDialog() {
        // Re-checks the stored state itself, so a call while myWalletInfo is not under review
        // shows nothing.
        if (myWalletInfo != null && myWalletInfo.isAccept()) {
            WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);
            builder.setTitle(R.string.wallet_open_accept);
            builder.setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            builder.show();
        }
    }
    /**
     * 正在解绑弹框
     */
    private void showUnbindDialog() {
        // Like showAcceptDialog, this shows nothing unless the stored info is in unbinding review.
        if (myWalletInfo != null && myWalletInfo.isUndinding()) {
            WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);
            builder.setTitle(R.string.wallet_unbind_accepting);
            builder.setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            builder.show();
        }
    }
    /**
     * 显示设置支付密码对话框
     */
    private void showSetPWDDialog() {
        // Guard needed because this runs from the asynchronous pwdCheck callback, possibly after
        // the page has started closing.
        if (isActivityFinish())
            return;
        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_pwd_title);
        builder.setMessage(R.string.wallet_pwd_tip);
        builder.setPositiveButton(Utils.getApp().getString(R.string.wallet_pwd_set), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置支付密码
                ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");
            }
        });
        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.show();
    }
    /**
     * 显示余额不足对话框
     */
    private void showNoMoneyDialog() {
        if (isActivityFinish())
            return;
        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setMessage(R.string.wallet_withdraw_tip, R.color.black);
        builder.setPositiveButton(Utils.getApp().getString(R.string.bank_now_pay), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即去充值
                tv_chongZhi.performClick();
            }
        });
        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.show();
    }
    /**
     * 提现和充值前，检查密码设置
     */
    private interface PwdCheckInterface {
        //有密码
        void hasPwd();
        //无密码
        void noPwd();
    }
    /**
     * Shows a loading dialog, then asks UserPayModule whether a payment password exists: true
     * calls hasPwd, false calls noPwd, and a null response or null callback does nothing. The
     * dialog is dismissed before the finishing check, so it does not outlive the request.
     */
    private void pwdCheck(final PwdCheckInterface pwdCheckInterface) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        UserPayModule.getInstance().pwdCheck(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> booleanBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                if (isActivityFinish())
                    return;
                if (booleanBaseResBean != null && pwdCheckInterface != null) {
                    if (booleanBaseResBean.getResult()) {
                        pwdCheckInterface.hasPwd();
                    } else {
                        pwdCheckInterface.noPwd();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure only dismisses the dialog and toasts the message; neither callback
                // runs.
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page uses no presenter; it calls WalletModule and UserPayModule directly.
        return null;
    }
}

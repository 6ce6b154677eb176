/*
 * Drives a payment-code screen: it asks the server whether the feature is enabled, loads the
 * user's bound cards and wallet, and then requests a code whose payload is drawn as QR codes and
 * barcodes. onResume starts a request chain (payFlagQuery, bankCardList, getWalletInfo, locked,
 * qrCodeApply) and onPause stops both timers. Once a code is issued, two CountDownTimer objects
 * run side by side. A three-minute timer requests a fresh code, and a three-second poll calls
 * qrPayQuery until the payment asks for a password or reaches state 2 or 3. The show* methods
 * switch between the not-enabled, no-card, locked and code panels, and hasDialogShow keeps
 * onResume from restarting the chain while a dialog or popup is open.
 */
package com.norlario.qd.module.pay.unionpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlario.qd.core.base.app.AppConfig;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CouponsAndUnionsResult;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.DensityUtil;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.adapter.CardQuanAdapter;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.norlario.qd.module.pay.bean.QrCodeApplyResult;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.unionpay.widget.UnionPayMorePopup;
import com.norlario.qd.module.pay.unionpay.widget.UnionPaySelectBankPopup;
import com.norlario.qd.module.pay.utils.QrCodeUtils;
import com.norlario.qd.module.pay.utils.StringUtils;
import com.norlario.qd.module.pay.utils.WalletPWDDialogManager;
import com.norlario.qd.module.pay.wallet.activity.WalletUploadIDCardActivity;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletNoticeDialog;
import com.norlario.qd.module.user.api.UserPayModule;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银联付款码
 */
@Route(path = "/module_pay/UnionPayCodeActivity")
public class UnionPayCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references are looked up in initView and told apart in onClick by view id, so a new
     * clickable view needs both a listener in initListener and a branch in onClick.
     */
    RelativeLayout back;
    TextView title;
    RelativeLayout rightBtn3;
    TextView rightText;
    LinearLayout mLlUnionpayUnopen;
    LinearLayout mLlUnionpayUnbind;
    LinearLayout mLlUnionpayCode;
    Button mBtnNowOpen;
    CheckBox mCbPromptOpenUnionpay;
    TextView mTvPromptOpenUnionpay;
    Button mBtnAddPayMethod;
    ImageView mIvChange;
    TextView mTvChange;
    ImageView mIvOneDimensionalCode;
    ImageView mIvPayCode;
    LinearLayout mLlRefresh;
    LinearLayout mLlSelectPayMethod;
    ImageView mIvBankLogo;
    TextView mTvBankName;
    LinearLayout mLlUnionpayLock;
    RecyclerView mRvShopper;
    TextView mTvLookNumber;
    TextView mTvLockHint;
    LinearLayout mLlContent;
    LinearLayout mLlOneCodeContent;
    LinearLayout mLlOneCode;
    ImageView mIvOneCode;
    TextView mTvOrderNumber;
    RelativeLayout mRlCode;
    ImageView mIvCode;
    LinearLayout mLlUnionpayNoInternet;
    LinearLayout mLlNoInnternet;
    LinearLayout mLlGetDiscounts;
    TextView tv_union_all;
    LinearLayout union_container;
    RecyclerView rv_union;
    /**
     * Card used for the next code request. bankCardList sets it to the list's first entry,
     * getWalletInfo may move it to the second, and showUnbindPage clears it.
     */
    private BankCardListResult currentBankcard;
    /**
     * Latest card list from the server. Index 0 is taken as the default card, and index 1 is the
     * fallback when the wallet entry can't be used.
     */
    private List<BankCardListResult> mBankCardListResults;
    /**
     * Filled by getWalletInfo. initPayCode reads its balance when the current entry has bindType
     * 1.
     */
    private WalletInfoResponse mWalletInfoResponse;//钱包信息
    /**
     * Issued code. Its payParams feed all four images and the number text, and its order ids feed
     * qrPayQuery. payFlagQuery and a lock reply during a toggle set it to null, which makes the
     * enlarge clicks do nothing.
     */
    private QrCodeApplyResult mQrCodeApplyResult;
    /**
     * Latest payment-status reply. showPayPWDDialog and addnRet read the merchant, the amounts and
     * the order ids from it.
     */
    private QrPayListQueryResult mQrPayListQueryResult;
    /**
     * Three-minute code-refresh timer. Null means none is running, and qrCodeApply starts one only
     * in that case.
     */
    private CountDownTimer timerStatus;
    /**
     * Pending three-second poll before the next qrPayQuery. Null means no poll is pending, and the
     * null checks before payStatusCountDown rely on this to keep at most one poll at a time.
     */
    private CountDownTimer payStatus;
    /**
     * No code here sets it back to false. Once a password check succeeds, later opens skip the
     * server check.
     */
    private boolean hasPassword = false;// 支付密码是否设置
    /**
     * Set by payFlagQuery. It picks the onResume path and decides whether updateQrFlag sends 0 or
     * 1.
     */
    private boolean hasOpen = false;// 是否开通付款码
    private boolean hasBindBankcard = false;// 是否绑定了银行卡
    /**
     * Guard read in payStatus.onFinish. closePayDown clears it so a forced finish skips the query,
     * and both onFinish and qrPayQuery set it back to true.
     */
    private boolean requestPayStatusEnable = true;
    /**
     * Guard read in timerStatus.onFinish. closeTimerDown clears it so a forced finish does not
     * call locked, and both onFinish and qrCodeApply restore it.
     */
    private boolean requestTimerStatusEnable = true;
    /**
     * True while one of this screen's dialogs or popups is open, and onResume skips its refresh
     * chain while it is set. Each dialog's dismiss or action path clears it.
     */
    private boolean hasDialogShow = false;
    /**
     * Sent with the next qrCodeApply. It is set after error 50034 or 40112 and by the verify
     * button in showVerifyDialog. Both qrCodeApply handlers reset it first, and the failure
     * handler may then set it again.
     */
    private boolean needFaceImg = false;
    /**
     * Value extracted by GetNetIp and sent by qrCodeApply. It stays empty until the background
     * request answers, so a code requested before then sends the empty string.
     */
    private String cip = "";
    /**
     * The Handler is created with the activity on the main thread, so messages posted from the
     * GetNetIp worker are handled there. As a result, cip is written on the same thread that reads
     * it. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == 1) {
            cip = (String) msg.obj;
        }
        return false;
    });
    /**
     * Union-pay coupon adapter. getMyCoupons appends rows to it, and initRecyclerView attaches it
     * with an empty-state view.
     */
    CardQuanAdapter mUnionAdapter = new CardQuanAdapter();

    @Override
    protected int initLayout() {
        return R.layout.activity_union_pay_code;
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the header texts and shows the right-hand button that opens the more popup.
        title.setText(R.string.unionpay_unionpay_code);
        rightText.setText(R.string.unionpay_more);
        rightBtn3.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        rightBtn3 = findViewById(R.id.right_btn3);
        rightText = findViewById(R.id.right_text);
        mLlUnionpayUnopen = findViewById(R.id.ll_unionpay_unopen);
        mLlUnionpayUnbind = findViewById(R.id.ll_unionpay_unbind);
        mLlUnionpayCode = findViewById(R.id.ll_unionpay_code);
        mBtnNowOpen = findViewById(R.id.btn_now_open);
        mCbPromptOpenUnionpay = findViewById(R.id.cb_prompt_open_unionpay);
        mTvPromptOpenUnionpay = findViewById(R.id.tv_prompt_open_unionpay);
        mBtnAddPayMethod = findViewById(R.id.btn_add_pay_method);
        mIvChange = findViewById(R.id.iv_change);
        mTvChange = findViewById(R.id.tv_change);
        mIvOneDimensionalCode = findViewById(R.id.iv_one_dimensional_code);
        mIvPayCode = findViewById(R.id.iv_pay_code);
        mLlRefresh = findViewById(R.id.ll_refresh);
        mLlSelectPayMethod = findViewById(R.id.ll_select_pay_method);
        mIvBankLogo = findViewById(R.id.iv_bank_logo);
        mTvBankName = findViewById(R.id.tv_bank_name);
        mLlUnionpayLock = findViewById(R.id.ll_unionpay_lock);
        mRvShopper = findViewById(R.id.rv_shopper);
        mTvLookNumber = findViewById(R.id.tv_look_number);
        mTvLockHint = findViewById(R.id.tv_lock_hint);
        mLlContent = findViewById(R.id.ll_content);
        mLlOneCodeContent = findViewById(R.id.ll_one_code_content);
        mLlOneCode = findViewById(R.id.ll_one_code);
        mIvOneCode = findViewById(R.id.iv_one_code);
        mTvOrderNumber = findViewById(R.id.tv_order_number);
        mRlCode = findViewById(R.id.rl_code);
        mIvCode = findViewById(R.id.iv_code);
        mLlUnionpayNoInternet = findViewById(R.id.ll_unionpay_no_internet);
        mLlNoInnternet = findViewById(R.id.ll_no_internet);

        mLlGetDiscounts = findViewById(R.id.ll_get_discounts);

        tv_union_all = findViewById(R.id.tv_union_all);
        union_container = findViewById(R.id.union_container);
        rv_union = findViewById(R.id.rv_union);
        //屏蔽系统截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Turns the enlarged-barcode container by 90 degrees, so its content runs along the
        // screen's height.
        mLlOneCodeContent.setRotation(90);
        initRecyclerView();
        // Coupons load once per activity instance. getMyCoupons appends rows with addData, so a
        // second call would add them again.
        getMyCoupons();
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        rightBtn3.setOnClickListener(this);
        mBtnNowOpen.setOnClickListener(this);
        mBtnAddPayMethod.setOnClickListener(this);
        mIvChange.setOnClickListener(this);
        mTvChange.setOnClickListener(this);
        mLlSelectPayMethod.setOnClickListener(this);
        mLlRefresh.setOnClickListener(this);
        mIvOneDimensionalCode.setOnClickListener(this);
        mIvPayCode.setOnClickListener(this);
        mRlCode.setOnClickListener(this);
        mLlOneCode.setOnClickListener(this);
        mTvPromptOpenUnionpay.setOnClickListener(this);
        mLlNoInnternet.setOnClickListener(this);
        mTvLookNumber.setOnClickListener(this);
        mLlGetDiscounts.setOnClickListener(this);
        tv_union_all.setOnClickListener(this);
        // The open button follows the agreement checkbox. showClosePage and the error path of
        // updateQrFlag apply the same rule again.
        mCbPromptOpenUnionpay.setOnCheckedChangeListener((buttonView, isChecked) -> mBtnNowOpen.setEnabled(isChecked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces full window brightness while the screen is visible. onPause hands brightness back
        // to the system setting.
        changeAppBrightness(true);
        //View层请求IP地址
        GetNetIp();
        // Skipped while a dialog is open, so the chain does not replace the screen underneath it.
        // Once hasOpen is known to be true, the enable check is skipped and the card list reloads,
        // which leads through getWalletInfo and locked to a new code.
        if (!hasDialogShow) {
            if (hasOpen) {
                bankCardList(true);
            } else {
                payFlagQuery(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        changeAppBrightness(false);
        // Both timers are forced to finish with their guards cleared, so neither polls nor
        // requests a code while the screen is hidden. onResume starts the chain again.
        closePayDown();
        closeTimerDown();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used: requests go straight to the WalletModule and UserPayModule
        // singletons from this class.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Repeated fast clicks on the same view id are dropped, so a double tap can't start two
        // requests or open two dialogs.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.right_btn3) {/**更多*/
            // Polling stops first, so a status reply can't open the payment-password dialog over
            // the popup. The popup's onPayQueryAction restarts it.
            closePayDown();
            showMorePopup();
        } else if (i == R.id.btn_add_pay_method || i == R.id.iv_change
                || i == R.id.ll_select_pay_method || i == R.id.tv_change) {/**选择银行卡*/
            // Card selection works only once the feature is enabled. getWalletInfo with
            // isSelectBank set to true loads the wallet and then opens the selection popup.
            if (hasOpen) {
                closePayDown();
                getWalletInfo(true, true);
            }
        } else if (i == R.id.btn_now_open) {/**立即开通*/
            // Both the name flag and the face verification flag must equal 1. Because hasPassword
            // is cached, after one positive check the password dialog opens without asking the
            // server again.
            if (UserDBHelper.getInstance().getNameAuthFlag() == 1 && UserDBHelper.getInstance().getFaceAuthFlag() == 1) {
                if (hasPassword) {//支付密码已设置，弹框输入支付密码
                    showOpenPWDDialog();
                } else {
                    openPwdCheck();
                }
            } else {//弹实名或人脸的弹框
                showShiMingDialog();
            }
        } else if (i == R.id.ll_refresh) {/**展示付款码页面*/
            // With an enabled feature and a current card, both timers stop and a fresh code is
            // requested at once. Otherwise the chain restarts from the enable check.
            if (hasOpen && currentBankcard != null) {//是否开通付款码，是付款码页面，否付款码开通页面
                closePayDown();
                closeTimerDown();
                locked(true);
            } else {
                payFlagQuery(true);
            }
        } else if (i == R.id.iv_one_dimensional_code) {/**一维码*/
            // Enlarging needs an issued code with a non-empty payload. payFlagQuery clears
            // mQrCodeApplyResult, so these clicks do nothing until the next qrCodeApply succeeds.
            if (mQrCodeApplyResult != null && !StringUtil.isEmptyStr(mQrCodeApplyResult.getPayParams())) {
                mLlOneCode.setVisibility(View.VISIBLE);
                mLlContent.setVisibility(View.GONE);
            }
        } else if (i == R.id.tv_look_number) {/**一维码*/
            if (mQrCodeApplyResult != null && !StringUtil.isEmptyStr(mQrCodeApplyResult.getPayParams())) {
                mLlOneCode.setVisibility(View.VISIBLE);
                mLlContent.setVisibility(View.GONE);
            }
        } else if (i == R.id.iv_pay_code) {/**二维码*/
            if (mQrCodeApplyResult != null && !StringUtil.isEmptyStr(mQrCodeApplyResult.getPayParams())) {
                mLlContent.setVisibility(View.GONE);
                mRlCode.setVisibility(View.VISIBLE);
            }
        } else if (i == R.id.rl_code) {/**关闭放大的码*/
            // Reuses onBackPressed, so tapping the enlarged code closes it the same way the back
            // key does.
            onBackPressed();
        } else if (i == R.id.ll_one_code) {/**关闭放大的码*/
            onBackPressed();
        } else if (i == R.id.tv_prompt_open_unionpay) {/**开通付款码使用说明*/
            startActivity(new Intent(this, UnionPayUserPromptActivity.class));
        } else if (i == R.id.ll_no_internet) {/**无网络*/
            // Retries by asking the server again whether a password is needed before a new code.
            locked(true);
        } else if (i == R.id.ll_get_discounts) {/**立即获取*/
            ARouterUtils.navigation("/app/CoupanCenterActivity");
        } else if (i == R.id.tv_union_all) {/**查看全部银联卡券*/
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUnion", true);
            ARouterUtils.navigation("/app/MyCouponListActivity", bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever enlarged code is showing and returns to the normal content.
        // The activity is left only when neither enlarged view is visible.
        if (mLlOneCode.getVisibility() == View.VISIBLE) {
            mLlOneCode.setVisibility(View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
        } else if (mRlCode.getVisibility() == View.VISIBLE) {
            mLlContent.setVisibility(View.VISIBLE);
            mRlCode.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 关闭Timer倒计时
     */
    private void closeTimerDown() {
        // Clearing the guard before the forced onFinish makes that call cancel and release the
        // timer without requesting a new code. onFinish then sets the guard back to true, so the
        // next timer behaves normally.
        requestTimerStatusEnable = false;
        if (timerStatus != null) {
            timerStatus.onFinish();
        }
    }

    /**
     * 关闭payStatus轮询
     */
    private void closePayDown() {
        // Same pattern as closeTimerDown, for the pending poll. Afterwards payStatus is null,
        // which lets onPayQueryAction or a later reply schedule polling again.
        requestPayStatusEnable = false;
        if (payStatus != null) {
            payStatus.onFinish();
        }
    }

    /**
     * 初始化付款码
     */
    private void initPayCode() {
        // Draws the same payload four times, with each size converted from dp to pixels: a 135 dp
        // and a 200 dp QR code for the normal and enlarged views, and a 285x80 dp and a 427x120 dp
        // barcode.
        mIvPayCode.setImageBitmap(QrCodeUtils.createQRImage(mQrCodeApplyResult.getPayParams(), DensityUtil.dp2px(this, 135), DensityUtil.dp2px(this, 135)));
        mIvCode.setImageBitmap(QrCodeUtils.createQRImage(mQrCodeApplyResult.getPayParams(), DensityUtil.dp2px(this, 200), DensityUtil.dp2px(this, 200)));
        mIvOneDimensionalCode.setImageBitmap(QrCodeUtils.creatBarcode(this, mQrCodeApplyResult.getPayParams(), DensityUtil.dp2px(this, 285), DensityUtil.dp2px(this, 80), false));
        mIvOneCode.setImageBitmap(QrCodeUtils.creatBarcode(this, mQrCodeApplyResult.getPayParams(), DensityUtil.dp2px(this, 427), DensityUtil.dp2px(this, 120), false));
        // The readable number under the enlarged barcode is the payload passed through
        // StringUtils.codeNumberFormat.
        mTvOrderNumber.setText(StringUtils.codeNumberFormat(mQrCodeApplyResult.getPayParams()));
        // bindType 1 is shown as the wallet entry with its balance read from mWalletInfoResponse.
        // An empty balance prints 0, so a balance of "12.50" shows as 电子钱包(¥12.50元).
        if (1 == currentBankcard.getBindType()) {
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions().centerInside().override(
                    DensityUtil.dp2px(this, 13), DensityUtil.dp2px(this, 13)))
                    .load(getResources().getDrawable(R.drawable.unionpay_ic_wallet)).into(mIvBankLogo);
            mTvBankName.setText(String.format(Locale.CHINA, "电子钱包(¥%s元)", StringUtil.isEmptyStr(mWalletInfoResponse.getAccountBalance()) ? "0" : mWalletInfoResponse.getAccountBalance()));
        } else {
            // Other cards show the bank logo and name plus the last four characters of the card
            // number. For example, a number ending in 4321 shows as BankName(4321), so the number
            // must be at least four characters long.
            ImageLoader.loadImg(this, currentBankcard.getLogoPayUrl(), 0, mIvBankLogo);
            mTvBankName.setText(String.format(Locale.CHINA, "%s(%s)",
                    currentBankcard.getBankName(),
                    currentBankcard.getBankCardNo().substring(currentBankcard.getBankCardNo().length() - 4)));
        }
    }

    /**
     * 刷新锁定页面展示
     *
     * @param isToday
     */
    private void showLockPage(boolean isToday) {
        // Each show* page method makes one panel visible and hides the others, including the
        // no-internet panel, then dismisses the manual loading dialog the request chain opened.
        mLlUnionpayUnopen.setVisibility(View.GONE);
        mLlUnionpayUnbind.setVisibility(View.GONE);
        mLlUnionpayCode.setVisibility(View.GONE);
        mLlUnionpayLock.setVisibility(View.VISIBLE);
        mLlUnionpayNoInternet.setVisibility(View.GONE);
        // Callers pass true for error 50041 and false for error 50040 or when a code password is
        // required.
        mTvLockHint.setText(getString(isToday ? R.string.unionpay_lock_today : R.string.unionpay_lock_now));
        LoadingDiaLogUtils.dismissManualDialog();
    }

    /**
     * 未绑定银行卡
     */
    private void showUnbindPage() {
        // Resetting the card state makes the more popup and the pay-query resume paths treat the
        // user as having no card. A silent password-status check then follows.
        hasBindBankcard = false;
        currentBankcard = null;
        mLlUnionpayUnopen.setVisibility(View.GONE);
        mLlUnionpayUnbind.setVisibility(View.VISIBLE);
        mLlUnionpayCode.setVisibility(View.GONE);
        mLlUnionpayLock.setVisibility(View.GONE);
        mLlUnionpayNoInternet.setVisibility(View.GONE);
        LoadingDiaLogUtils.dismissManualDialog();
        clearPwdCheck();
    }

    /**
     * 付款码展示页面
     */
    private void showCodePage() {
        mLlUnionpayUnopen.setVisibility(View.GONE);
        mLlUnionpayUnbind.setVisibility(View.GONE);
        mLlUnionpayCode.setVisibility(View.VISIBLE);
        mLlSelectPayMethod.setVisibility(View.VISIBLE);
        mLlUnionpayLock.setVisibility(View.GONE);
        mLlUnionpayNoInternet.setVisibility(View.GONE);
        LoadingDiaLogUtils.dismissManualDialog();
    }

    /**
     * 关闭付款码
     */
    public void showClosePage() {
        // The open button is synced with the checkbox again each time this page shows, since
        // updateQrFlag disables it during a request.
        mBtnNowOpen.setEnabled(mCbPromptOpenUnionpay.isChecked());
        mLlUnionpayUnopen.setVisibility(View.VISIBLE);
        mLlUnionpayUnbind.setVisibility(View.GONE);
        mLlUnionpayCode.setVisibility(View.GONE);
        mLlUnionpayLock.setVisibility(View.GONE);
        mLlUnionpayNoInternet.setVisibility(View.GONE);
        LoadingDiaLogUtils.dismissManualDialog();
    }

    /**
     * 展示更多弹框
     */
    private void showMorePopup() {
        // The popup receives the enable and card flags. Every listener except pause-use clears
        // hasDialogShow, and pause-use hands over to its own cancel button or to
        // showOpenPWDDialog.
        hasDialogShow = true;
        UnionPayMorePopup morePopup = new UnionPayMorePopup(this, hasOpen, hasBindBankcard);
        new XPopup.Builder(this).asCustom(morePopup).show();
        morePopup.setOnPopupClickListener(new UnionPayMorePopup.OnPopupClickListener() {
            @Override
            public void onPayHistoryClick() {
                hasDialogShow = false;
                startActivity(new Intent(UnionPayCodeActivity.this, UnionPayHistoryActivity.class));
            }

            @Override
            public void onInstructionClick() {
                hasDialogShow = false;
                startActivity(new Intent(UnionPayCodeActivity.this, UnionPayUseInstructionsActivity.class));
            }

            @Override
            public void onBankcardManageClick() {
                hasDialogShow = false;
                // The activity's own launch extras are forwarded with type set to "2".
                Bundle bundle = getIntent().getExtras();
                bundle.putString("type", "2");
                ARouterUtils.navigation("/module_pay/WalletBankCardManagerActivity", bundle);
            }

            @Override
            public void onPayQueryAction() {
                hasDialogShow = false;
                // Resumes what closePayDown stopped before the popup opened. With no refresh timer
                // a new code is requested; otherwise a stopped poll is restarted.
                if (hasOpen && hasBindBankcard) {
                    if (timerStatus == null) {
                        locked(true);
                    } else if (payStatus == null) {
                        qrPayQuery();//轮询
                    }
                }
            }

            @Override
            public void onPauseUseClick() {
                // Confirm leads to the password dialog, whose completion calls updateQrFlag.
                // Because hasOpen is true here, that request sends 0.
                WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(activity);
                builder.setTitle("确定暂停使用付款功能？").setCancelable(false)
                        .setNegativeButton(Utils.getApp().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                                showOpenPWDDialog();
                            }
                        }, R.color.pay_bt_payment)
                        .setPositiveButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel resumes the timers and polling in the same way as
                                // onPayQueryAction.
                                hasDialogShow = false;
                                if (hasOpen && hasBindBankcard) {
                                    if (timerStatus == null) {
                                        locked(true);
                                    } else if (payStatus == null) {
                                        qrPayQuery();//轮询
                                    }
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * 选择银行卡弹框
     */
    private void selectBankcard(int code, String msg) {
        // code and msg carry the wallet-info outcome into the popup: 200 with an empty message
        // after success, or the server's error otherwise.
        LoadingDiaLogUtils.dismissManualDialog();
        hasDialogShow = true;
        UnionPaySelectBankPopup selectBankPopup = new UnionPaySelectBankPopup(this, mWalletInfoResponse, mBankCardListResults, code, msg);
        new XPopup.Builder(this).asCustom(selectBankPopup).show();
        selectBankPopup.setOnPopupClickListener(new UnionPaySelectBankPopup.OnPopupClickListener() {
            @Override
            public void onBankcardItemClick(int position) {
                hasDialogShow = false;
                // Index 0 is the list's first entry, which bankCardList makes the current card, so
                // picking it sends no request. Other picks call updateBankCardFlag, which reloads
                // the list afterwards.
                if (position != 0) {
                    BankCardListResult bankcardBean = mBankCardListResults.get(position);
                    updateBankCardFlag(bankcardBean.getBankCardId(), bankcardBean.getBindType());
                }
            }

            @Override
            public void onOpenWalletClick() {
                hasDialogShow = false;
                startActivity(new Intent(UnionPayCodeActivity.this, WalletUploadIDCardActivity.class));
            }

            @Override
            public void onPayQueryAction() {
                hasDialogShow = false;
                if (hasOpen && hasBindBankcard) {
                    if (timerStatus == null) {
                        locked(true);
                    } else if (payStatus == null) {
                        qrPayQuery();//轮询
                    }
                }
            }

            @Override
            public void onAddBankcardClick() {
                hasDialogShow = false;
                // bindType 2 adds a bank card through a web page. bindType 1 below links the
                // wallet and then reloads the card list.
                bankCardApply(2);
            }

            @Override
            public void onWalletOpenUnionPayClick() {
                hasDialogShow = false;
                bankCardApply(1);
            }
        });
    }

    /**
     * 实名认证弹框
     */
    private void showShiMingDialog() {
        hasDialogShow = true;
        WalletNoticeDialog walletNoticeDialog = new WalletNoticeDialog(this);
        // The window dims to half alpha while the notice is up and returns to full on dismiss,
        // which also clears hasDialogShow. The action button starts identity verification through
        // UserDBHelper.
        walletNoticeDialog.setOnShowListener(dialog -> CommonUtils.backgroundAlpha(this, 0.5f));
        walletNoticeDialog.setOnDismissListener(dialog -> {
            hasDialogShow = false;
            CommonUtils.backgroundAlpha(this, 1.0f);
        });
        walletNoticeDialog.setOnShiRenClickListener(() -> {
            UserDBHelper.getInstance().doShiMingRen();
            walletNoticeDialog.dismiss();
        });
        walletNoticeDialog.show();
        walletNoticeDialog.setTitle("未实名提醒", "请先实人实名认证再开通", "立即认证");
    }

    /**
     * 设置支付密码弹框
     */
    private void showPWDDialog() {
        hasDialogShow = true;
        WalletNoticeDialog walletNoticeDialog = new WalletNoticeDialog(this);
        // Same notice dialog as showShiMingDialog, but its action opens the payment-password setup
        // screen.
        walletNoticeDialog.setOnShowListener(dialog -> CommonUtils.backgroundAlpha(this, 0.5f));
        walletNoticeDialog.setOnDismissListener(dialog -> {
            hasDialogShow = false;
            CommonUtils.backgroundAlpha(this, 1.0f);
        });
        walletNoticeDialog.setOnShiRenClickListener(() -> {
            ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");
            walletNoticeDialog.dismiss();
        });
        walletNoticeDialog.show();
        walletNoticeDialog.setTitle("未设置支付密码", "请先设置支付密码", "立即设置");
    }

    /**
     * 支付密码输入错误超上限和锁定的弹框
     *
     * @param code
     * @param msg
     * @param type 重试时弹出的密码框：0不重试，1开通/暂停付款码，2付款码密码，3付款密码
     */
    private void showLockDialog(int code, String msg, int type) {
        // WalletPWDDialogManager builds the dialog for the given code and message. Its retry
        // button reopens the password dialog chosen by type.
        WalletCommonDialog.Builder builder = WalletPWDDialogManager.getPWDFailedDialog(this, code, msg, v -> {
            switch (type) {
                case 1:
                    showOpenPWDDialog();
                    break;
                case 2:
                    showCodePWDDialog();
                    break;
                case 3:
                    showPayPWDDialog();
                    break;
                default:
                    break;
            }
        });
        // A null builder shows nothing and leaves hasDialogShow as it was.
        if (builder != null) {
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            //防止多个Dialog出现
            builder.getDialog().setOnDismissListener(dialog -> hasDialogShow = false);
            hasDialogShow = true;
            builder.show();
        }
    }

    /**
     * 开通/暂停付款码时输入支付密码
     */
    private void showOpenPWDDialog() {
        hasDialogShow = true;
        PwdDialog pwdDialog = new PwdDialog(this);
        // Without hasOpen, the dialog keeps its default text, and hideContent is called after
        // show.
        if (hasOpen) {//暂停使用付款码
            pwdDialog.setData("请输入支付密码", "暂停使用付款码", 0);
        }
        // Entering the full password submits it at once through updateQrFlag, so the confirm and
        // forget callbacks have nothing to do.
        pwdDialog.setOnPwdInPutCompleteListener(s -> {
            pwdDialog.dismiss();
            updateQrFlag(s);
        });
        pwdDialog.setOnConfirmClickListener(new PwdDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String pwd) {
            }

            @Override
            public void onForgetClick() {
            }

            @Override
            public void onCloseClick() {
                // Closing while the feature is enabled stops both timers and rebuilds the screen
                // without a loading dialog: a new code when a card is bound, otherwise the card
                // list. Closing during first-time enabling changes nothing.
                if (hasOpen) {
                    closePayDown();
                    closeTimerDown();
                    if (hasBindBankcard) {
                        locked(false);
                    } else {
                        bankCardList(false);
                    }
                }
            }
        });
        // Any dismiss clears hasDialogShow, including the one triggered by completing the input.
        pwdDialog.setOnDismissListener(dialog -> hasDialogShow = false);
        pwdDialog.setCancelable(false);
        pwdDialog.setCanceledOnTouchOutside(false);
        pwdDialog.show();
        if (!hasOpen) {
            pwdDialog.hideContent();
        }
    }

    /**
     * 付款码密码输入
     */
    private void showCodePWDDialog() {
        hasDialogShow = true;
        PwdDialog pwdDialog = new PwdDialog(this);
        // Shown when locked reports that a password is needed. The password goes straight to
        // qrCodeApply with a loading dialog.
        pwdDialog.setData("为保证账户资金安全，\n请输入支付密码验证后再进行付款操作", "", 0);
        pwdDialog.setOnPwdInPutCompleteListener(s -> {
            pwdDialog.dismiss();
            qrCodeApply(s, true);
        });
        pwdDialog.setOnConfirmClickListener(new PwdDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String pwd) {
            }

            @Override
            public void onForgetClick() {
            }

            @Override
            public void onCloseClick() {
                // Closing stops both timers and leaves the lock page up, so no code shows until
                // the user refreshes.
                closePayDown();
                closeTimerDown();
                showLockPage(false);
            }
        });
        pwdDialog.setOnDismissListener(dialog -> hasDialogShow = false);
        pwdDialog.setCancelable(false);
        pwdDialog.setCanceledOnTouchOutside(false);
        pwdDialog.show();
        pwdDialog.hideContent();
    }

    /**
     * 付款时输入支付密码
     */
    private void showPayPWDDialog() {
        hasDialogShow = true;
        PwdDialog pwdDialog = new PwdDialog(this);
        // The amount shown is payAmount minus commissionAmount (0 when null), divided by 100 to
        // two places with HALF_UP. For example, payAmount "1999" with no commission gives 19.99.
        // Both values are parsed as BigDecimal strings.
        pwdDialog.setData("请输入支付密码", String.format(Locale.CHINA, "收款方：%s", mQrPayListQueryResult.getMerName()),
                new BigDecimal(mQrPayListQueryResult.getPayAmount())
                        .subtract(new BigDecimal(mQrPayListQueryResult.getCommissionAmount() == null
                                ? "0" : mQrPayListQueryResult.getCommissionAmount()))
                        .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).floatValue());
        // Completing the digits only enables confirm. The password is sent to addnRet when confirm
        // is pressed.
        pwdDialog.setOnPwdInPutCompleteListener(s -> pwdDialog.btnConfirmEnable(true));
        pwdDialog.setOnConfirmClickListener(new PwdDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String pwd) {
                pwdDialog.dismiss();
                addnRet(pwd);
            }

            @Override
            public void onForgetClick() {
                pwdDialog.dismiss();
                ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
            }

            @Override
            public void onCloseClick() {
                // Closing abandons this payment: both timers stop and a new code is requested
                // without a loading dialog.
                closePayDown();
                closeTimerDown();
                locked(false);
            }
        });
        pwdDialog.setOnDismissListener(dialog -> hasDialogShow = false);
        pwdDialog.setCancelable(false);
        pwdDialog.setCanceledOnTouchOutside(false);
        pwdDialog.show();
        pwdDialog.showUnionpayUI();
    }

    /**
     * 3分钟后自动刷新付款码
     */
    private void timerStatusCountDown() {
        // Runs for 180 seconds. The two-second ticks are ignored, so only the finish does any
        // work.
        timerStatus = new CountDownTimer(180 * 1000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // onFinish runs both at the natural end and when closeTimerDown calls it directly,
                // so it cancels and nulls the timer first. The guard then decides whether to fetch
                // a new code and is reset for the next timer.
                if (timerStatus != null) {
                    timerStatus.cancel();
                }
                timerStatus = null;
                if (requestTimerStatusEnable) {
                    locked(false);
                }
                requestTimerStatusEnable = true;
            }
        };
        timerStatus.start();
    }

    /**
     * 3秒后再次查询付款状态
     */
    private void payStatusCountDown() {
        // Lasts three seconds with an unused two-second tick, so each pending poll fires one
        // qrPayQuery at its end unless closePayDown cleared the guard.
        payStatus = new CountDownTimer(3 * 1000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cancelling and nulling first lets the null checks before payStatusCountDown
                // schedule the next poll from the query's reply.
                if (payStatus != null) {
                    payStatus.cancel();
                }
                payStatus = null;
                if (requestPayStatusEnable) {
                    qrPayQuery();
                }
                requestPayStatusEnable = true;
            }
        };
        payStatus.start();
    }

    /**
     * View层请求IP地址
     */
    public void GetNetIp() {
        // The lookup runs on a new thread because Android does not allow network calls on the main
        // thread. The result comes back through mHandler.
        new Thread() {
            @Override
            public void run() {
                java.net.URL infoUrl;
                InputStream inStream;
                String line;
                try {
                    infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    URLConnection connection = infoUrl.openConnection();
                    HttpURLConnection httpConnection = (HttpURLConnection) connection;
                    int responseCode = httpConnection.getResponseCode();
                    // Non-200 responses and IOExceptions send no message, so cip keeps its
                    // previous value.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inStream = httpConnection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                        StringBuilder strber = new StringBuilder();
                        while ((line = reader.readLine()) != null)
                            strber.append(line + "\n");
                        inStream.close();
                        // 从反馈的结果中提取出IP地址
                        int start = strber.indexOf("{");
                        int end = strber.indexOf("}");
                        String json = (start >= 0 && end > start) ? strber.substring(start, end + 1) : null;
                        if (json != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                line = jsonObject.optString("cip");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // If no such block is found or parsing fails, line still holds null from
                        // the end of the read loop, so cip is set to null.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = line;
                        mHandler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 获取钱包信息
     *
     * @param showLoading
     */
    private void getWalletInfo(boolean showLoading, boolean isSelectBank) {
        // With isSelectBank true, the card-selection popup opens with the outcome. Otherwise the
        // reply only decides which card the next code uses.
        if (showLoading) {
            LoadingDiaLogUtils.showManualLoadingDialog(this);
        }
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> response) {
                if (isFinishing()) {
                    return;
                }
                mWalletInfoResponse = response.getResult();
                if (isSelectBank) {
                    selectBankcard(200, "");
                } else {
                    if (hasBindBankcard) {
                        // The wallet entry (bindType 1) is skipped while the wallet is not open.
                        // With a single entry the no-card page shows; otherwise the second entry
                        // becomes current. For example, a list of [wallet, card] with a closed
                        // wallet requests a code for the card.
                        if (1 == currentBankcard.getBindType() && !mWalletInfoResponse.isOpen()) {
                            if (mBankCardListResults.size() == 1) {
                                showUnbindPage();
                            } else {
                                currentBankcard = mBankCardListResults.get(1);
                                locked(true);
                            }
                        } else {
                            locked(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                if (isSelectBank) {
                    selectBankcard(errCode, msg);
                } else {
                    if (hasBindBankcard) {
                        // On failure the wallet entry is treated as unusable in the same way,
                        // whatever its actual state.
                        if (1 == currentBankcard.getBindType()) {
                            if (mBankCardListResults.size() == 1) {
                                showUnbindPage();
                            } else {
                                currentBankcard = mBankCardListResults.get(1);
                                locked(true);
                            }
                        } else {
                            locked(true);
                        }
                    }
                }
            }
        });
    }

    /***
     * 支付密码设置状态
     */
    private void openPwdCheck() {
        // Uses the plain loading dialog rather than the manual one. Success opens either the
        // enable-password dialog or the prompt to set a password first, while failure only closes
        // the loading dialog.
        LoadingDiaLogUtils.showLoadingDialog(this);
        UserPayModule.getInstance().pwdCheck(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> response) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (response != null) {
                    if (response.getResult().booleanValue()) {
                        hasPassword = true;
                        showOpenPWDDialog();
                    } else {
                        //未设置支付密码
                        showPWDDialog();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    /**
     * 检查支付密码设置状态
     */
    private void clearPwdCheck() {
        // Runs silently from showUnbindPage. A positive answer caches hasPassword, a negative one
        // shows a toast asking to reset the password, and a failure changes nothing.
        UserPayModule.getInstance().pwdCheck(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> response) {
                if (isActivityFinish()) {
                    return;
                }
                if (response != null) {
                    if (response.getResult()) {
                        hasPassword = true;
                    } else {
                        ToastUtils.showShort("系统安全升级，为了您的财产安全，请重置支付密码");
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                }
            }
        });
    }

    /**
     * 添加付款方式
     *
     * @param bindType 1钱包 2银行卡
     */
    private void bankCardApply(int bindType) {
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        WalletModule.getInstance().bankCardApply("CLOUDPAY",
                "https://www.wallet.example", bindType, new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onSuccess(BaseResBean<String> response) {
                        if (isActivityFinish()) {
                            return;
                        }
                        // For the wallet, the loading dialog stays up while bankCardList reloads.
                        // For a bank card, the returned URL opens in the web activity and the
                        // dialog closes.
                        if (bindType == 1) {
                            bankCardList(true);
                        } else {
                            String url = response.getResult();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("title", getString(R.string.unionpay_add_bankcard));
                            ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle);
                            LoadingDiaLogUtils.dismissManualDialog();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (isActivityFinish()) {
                            return;
                        }
                        // An errCode of 200 for the wallet is handled like success.
                        if (errCode == 200 && bindType == 1) {
                            bankCardList(true);
                        } else {
                            LoadingDiaLogUtils.dismissManualDialog();
                            ToastUtils.showShortCenter(msg);
                        }
                    }
                });
    }

    /**
     * 已绑定银行卡列表
     */
    private void bankCardList(boolean showLoading) {
        if (showLoading) {
            LoadingDiaLogUtils.showManualLoadingDialog(this);
        }
        WalletModule.getInstance().bankCardList(new BaseHttpObserver<BaseResBean<List<BankCardListResult>>>() {
            @Override
            public void onSuccess(BaseResBean<List<BankCardListResult>> response) {
                if (isActivityFinish()) {
                    return;
                }
                mBankCardListResults = response.getResult();
                // A null or empty list shows the no-card page. Otherwise the first entry becomes
                // current, and getWalletInfo continues the chain with the same loading choice.
                if (mBankCardListResults == null || mBankCardListResults.size() == 0) {
                    showUnbindPage();
                } else {
                    hasBindBankcard = true;
                    currentBankcard = mBankCardListResults.get(0);
                    getWalletInfo(showLoading, false);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                // An errCode of 200 is handled as an empty list.
                if (200 == errCode) {
                    showUnbindPage();
                } else {
                    LoadingDiaLogUtils.dismissManualDialog();
                    ToastUtils.showShortCenter(msg);
                }
            }
        });
    }

    /**
     * 付款申请接口
     *
     * @param pwd
     */
    private void qrCodeApply(String pwd, boolean showLoading) {
        // Re-arms the refresh guard, so the timer running after this code will request a new one
        // when it expires, even if closeTimerDown ran earlier.
        requestTimerStatusEnable = true;
        if (showLoading) {
            LoadingDiaLogUtils.showManualLoadingDialog(this);
        }
        // Sends the current card id (empty if none), the device id, "1" when DeviceConfig reports
        // a Phone and "2" otherwise, cip, the password (empty when none is needed) and
        // needFaceImg.
        WalletModule.getInstance().qrCodeApply(currentBankcard == null ? "" : currentBankcard.getBankCardId(),
                AppConfig.getDeviceId(), "Phone".equals(DeviceConfig.getDeviceType(this)) ? "1" : "2", cip, pwd,
                needFaceImg, new BaseHttpObserver<BaseResBean<QrCodeApplyResult>>() {
                    @Override
                    public void onSuccess(BaseResBean<QrCodeApplyResult> response) {
                        if (isActivityFinish()) {
                            return;
                        }
                        needFaceImg = false;
                        mQrCodeApplyResult = response.getResult();
                        initPayCode();
                        showCodePage();
                        // A timer already counting is not restarted, so a new code keeps the
                        // earlier deadline unless closeTimerDown ran first. Polling then starts at
                        // once.
                        if (timerStatus == null) {
                            timerStatusCountDown();
                        }
                        qrPayQuery();
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (isActivityFinish()) {
                            return;
                        }
                        LoadingDiaLogUtils.dismissManualDialog();
                        needFaceImg = false;
                        // 50040 and 50041 lock the screen and show a dialog with no retry. 50045
                        // retries through the code-password dialog. 50034 and 40112 route to the
                        // face-failure screen and set needFaceImg. 40061 and 40062 open
                        // showVerifyDialog. Anything else is a toast.
                        if (50040 == errCode || 50041 == errCode) {
                            showLockPage(50041 == errCode);
                            showLockDialog(errCode, msg, 0);
                        } else if (50045 == errCode) {//支付密码错误超上限
                            showLockDialog(errCode, msg, 2);
                        } else if (errCode == 50034 || errCode == 40112) {
                            needFaceImg = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("faileDesc", msg);
                            bundle.putInt("errCode", errCode);
                            bundle.putBoolean("isEncrypteImg", true);
                            bundle.putString("faceSequence", "3");
                            ARouterUtils.navigation("/module_user/UserPwdShiRenFaileActivity", bundle);
                        } else if (40061 == errCode || 40062 == errCode) {
                            showVerifyDialog(errCode, msg);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    /**
     * Offers face recognition after errors 40061 and 40062. Pressing verify sets needFaceImg, so
     * the next qrCodeApply sends it.
     */
    private void showVerifyDialog(int errCode, String msg) {
        if (isActivityFinish()) {
            return;
        }
        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setMessage(msg)
                .setPositiveButton(Utils.getApp().getString(R.string.pay_union_verify), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasDialogShow = false;
                        needFaceImg = true;

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSetPayPwd", true);
                        bundle.putBoolean("isEncrypteImg", true);
                        bundle.putString("faceSequence", "3");
                        ARouter.getInstance().build("/face/FaceRecognitionActivity")
                                .with(bundle).navigation();
                    }
                })
                .show();
        builder.getDialog().setOnCancelListener(dialog -> hasDialogShow = false);
        // This is set after show and cleared when the verify button is tapped or the dialog is cancelled.
        hasDialogShow = true;
    }

    /**
     * 查询支付结果接口
     */
    public void qrPayQuery() {
        // Re-arms the poll guard so a poll scheduled from this reply can fire. The order ids fall
        // back to empty strings when no code is held.
        requestPayStatusEnable = true;
        WalletModule.getInstance().qrPayQuery(mQrCodeApplyResult == null ? "" : mQrCodeApplyResult.getBusOrderId(),
                mQrCodeApplyResult == null ? "" : mQrCodeApplyResult.getOrderId(),
                new BaseHttpObserver<BaseResBean<QrPayListQueryResult>>() {
                    @Override
                    public void onSuccess(BaseResBean<QrPayListQueryResult> response) {
                        if (isActivityFinish()) {
                            return;
                        }
                        mQrPayListQueryResult = response.getResult();
                        // State 1 with addnFlag "1" closes the enlarged barcode and asks for the
                        // payment password, and no poll is scheduled until addnRet replies. States
                        // 2 and 3 stop the refresh timer and open the result screen with the reply
                        // as JSON and type "1". Any other state, or a failed request, schedules
                        // another query in three seconds if none is pending.
                        if (1 == mQrPayListQueryResult.getState()
                                && "1".equals(mQrPayListQueryResult.getAddnFlag())) {
                            mLlOneCode.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.VISIBLE);
                            showPayPWDDialog();
                        } else if (2 == mQrPayListQueryResult.getState() || 3 == mQrPayListQueryResult.getState()) {
                            closeTimerDown();
                            mLlOneCode.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(UnionPayCodeActivity.this, UnionPayResultActivity.class);
                            intent.putExtra("payResult", new Gson().toJson(mQrPayListQueryResult));
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        } else {
                            if (payStatus == null) {
                                payStatusCountDown();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (isActivityFinish()) {
                            return;
                        }
                        if (payStatus == null) {
                            payStatusCountDown();
                        }
                    }
                });
    }

    /**
     * 提交支付密码完成付款
     *
     * @param pwd
     */
    public void addnRet(String pwd) {
        // Submits the payment password with the order ids from the last status reply and the code
        // payload. Success queries the status again, and errCode 200 schedules a poll. 50040 and
        // 50041 stop the refresh timer and lock the screen, 50045 retries through
        // showPayPWDDialog, and other errors toast and request a fresh code.
        WalletModule.getInstance().addnRet(mQrPayListQueryResult == null ? "" : mQrPayListQueryResult.getBusOrderId(),
                mQrPayListQueryResult == null ? "" : mQrPayListQueryResult.getOrderId(),
                pwd,
                mQrCodeApplyResult == null ? "" : mQrCodeApplyResult.getPayParams(),
                new BaseHttpObserver<BaseResBean>() {
                    @Override
                    public void onSuccess(BaseResBean response) {
                        if (isActivityFinish()) {
                            return;
                        }
                        qrPayQuery();
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (isActivityFinish()) {
                            return;
                        }
                        if (200 == errCode) {
                            if (payStatus == null) {
                                requestPayStatusEnable = true;
                                payStatusCountDown();
                            }
                        } else if (50040 == errCode || 50041 == errCode) {
                            closeTimerDown();
                            showLockPage(50041 == errCode);
                            showLockDialog(errCode, msg, 0);
                        } else if (50045 == errCode) {//支付密码错误超上限
                            showLockDialog(errCode, msg, 3);
                        } else {
                            ToastUtils.showShortCenter(msg);
                            locked(true);
                        }
                    }
                });
    }

    /**
     * 是否开通付款码
     *
     * @param showLoading
     */
    private void payFlagQuery(boolean showLoading) {
        if (showLoading) {
            LoadingDiaLogUtils.showManualLoadingDialog(this);
        }
        // Drops the held code so the enlarge clicks stay inactive until a new code arrives.
        mQrCodeApplyResult = null;
        WalletModule.getInstance().payFlagQuery(new BaseHttpObserver<BaseResBean<Integer>>() {
            /**
             * 0：表示关闭，其他表示开通
             * @param response
             */
            @Override
            public void onSuccess(BaseResBean<Integer> response) {
                if (isActivityFinish()) {
                    return;
                }
                // hasOpen is set to match the result. For an enabled feature, the card list loads
                // with the same loading choice.
                if (response.getResult() == 0) {
                    showClosePage();
                    hasOpen = false;
                } else {
                    hasOpen = true;
                    bankCardList(showLoading);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    /**
     * 付款码的开通/暂停
     *
     * @param pwd
     */
    private void updateQrFlag(String pwd) {
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        // Sends 0 when the feature is on and 1 when it is off. Success, or errCode 200, stops the
        // refresh timer and reads the state again through payFlagQuery, which redraws the page.
        WalletModule.getInstance().updateQrFlag(pwd, hasOpen ? "0" : "1", new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean response) {
                if (isActivityFinish()) {
                    return;
                }
                closeTimerDown();
                mBtnNowOpen.setEnabled(false);
                payFlagQuery(true);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                // The button stays disabled after success and is restored from the checkbox only
                // on a real error.
                mBtnNowOpen.setEnabled(false);
                if (200 == errCode) {
                    closeTimerDown();
                    payFlagQuery(true);
                } else {
                    mBtnNowOpen.setEnabled(mCbPromptOpenUnionpay.isChecked());
                    if (50040 == errCode || 50041 == errCode) {
                        //锁定
                        if (hasOpen) {
                            // With the feature on, the held code is dropped and the lock page
                            // replaces it; while enabling, only the dialog appears.
                            mQrCodeApplyResult = null;
                            showLockPage(50041 == errCode);
                        }
                        showLockDialog(errCode, msg, 0);
                    } else if (50045 == errCode) {//支付密码错误超上限
                        // 50045 retries through showOpenPWDDialog.
                        showLockDialog(errCode, msg, 1);
                    } else {
                        ToastUtils.showShortCenter(msg);
                    }
                    LoadingDiaLogUtils.dismissManualDialog();
                }
            }
        });
    }

    /**
     * 切换银行卡
     */
    private void updateBankCardFlag(String bankCardId, int bindType) {
        // Tells the server the chosen card id. On success or errCode 200 the list reloads, which
        // repeats the wallet check and requests a code.
        WalletModule.getInstance().updateBankCardFlag(bankCardId, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean response) {
                if (isActivityFinish()) {
                    return;
                }
                bankCardList(true);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                if (200 == errCode) {
                    bankCardList(true);
                } else {
                    ToastUtils.showShortCenter(msg);
                }
            }
        });
    }

    /**
     * 刷新付款码
     */
    private void locked(boolean showLoading) {
        // The loading flag is passed on to qrCodeApply. A failure with 50040 or 50041 shows the
        // lock page, with the today text for 50041. Other failures show a toast, and the loading
        // dialog closes in every failure case.
        if (showLoading) {
            LoadingDiaLogUtils.showManualLoadingDialog(this);
        }
        WalletModule.getInstance().locked(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> response) {
                if (isActivityFinish()) {
                    return;
                }
                if (response.getResult()) {//不需要输入密码，直接申请付款码接口
                    qrCodeApply("", showLoading);
                } else {//输入付款码密码
                    showLockPage(false);
                    showCodePWDDialog();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                if (50040 == errCode || 50041 == errCode) {
                    //锁定
                    showLockPage(50041 == errCode);
                } else {
                    ToastUtils.showShort(msg);
                }
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }


    /**
     * 初始化银联卡券列表
     */
    private void initRecyclerView() {
        // Vertical scrolling is disabled and focus removed, so the short list sits inside the page
        // without taking its scroll or focus.
        rv_union.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_union.setFocusable(false);
        rv_union.setAdapter(mUnionAdapter);
        View view = getLayoutInflater().inflate(R.layout.layout_empty_card_bag, null);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.mipmap.ic_no_un);
        ((TextView) view.findViewById(R.id.tv_text)).setText(R.string.card_bag_no_un);
        mUnionAdapter.setEmptyView(view);
    }

    private void getMyCoupons() {
        WalletModule.getInstance().getMyCouponsAndUnions(new BaseHttpObserver<BaseResBean<CouponsAndUnionsResult>>() {
            @Override
            public void onSuccess(BaseResBean<CouponsAndUnionsResult> response) {
                if (isActivityFinish()) {
                    return;
                }
                if (response.getResult() != null && response.getResult().getUnionpayCouponList() != null &&
                        !response.getResult().getUnionpayCouponList().isEmpty()) {
                    // A single coupon is shown as is. With more, the header shows
                    // getUnionpayCouponTotal and only the first two rows are added, so a total of
                    // 5 with a list of 3 shows 全部(5) and two rows.
                    if (response.getResult().getUnionpayCouponList().size() == 1) {
                        union_container.setVisibility(View.VISIBLE);
                        tv_union_all.setText("全部(1)");
                        mUnionAdapter.addData(response.getResult().getUnionpayCouponList());
                    } else {
                        union_container.setVisibility(View.VISIBLE);
                        tv_union_all.setText("全部(" + response.getResult().getUnionpayCouponTotal() + ")");
                        mUnionAdapter.addData(response.getResult().getUnionpayCouponList().get(0));
                        mUnionAdapter.addData(response.getResult().getUnionpayCouponList().get(1));
                    }
                } else {
                    // With no coupons, the container's visibility is left unchanged and the header
                    // reads 全部(0).
                    tv_union_all.setText("全部(0)");
                }
                mUnionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                // On failure the adapter's data is reset and the header reads 全部(0).
                mUnionAdapter.setNewData(null);
                tv_union_all.setText("全部(0)");
            }
        });
    }

    /**
     * BRIGHTNESS_OVERRIDE_FULL pins this window at full brightness, and BRIGHTNESS_OVERRIDE_NONE
     * returns it to the system setting. The change affects only this activity's window.
     */
    public void changeAppBrightness(boolean isBright) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isBright)
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        else
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(lp);
    }
}

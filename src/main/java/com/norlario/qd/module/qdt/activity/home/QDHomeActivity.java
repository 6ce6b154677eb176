/*
 * Shows the ride-code home screen: phone and avatar, account balance, and a QR riding code
 * refreshed every 59 seconds while the screen is resumed. Each QR refresh is a two-step chain:
 * applyAuthCode fetches an auth code and random number, then generateRidingCode turns them into a
 * QR bitmap and sets full screen brightness. getBalance parses the balance into amount and,
 * together with qrUserFlag, drives updateQcUi. That method either shows the closed-account state
 * and stops the timer, or enables recharge and bill and chooses between the QR and a zero-balance
 * notice.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.recharge.QDRechargeActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;
import com.norlario.qd.module.qdt.utils.DensityUtil;
import com.norlario.qd.module.qdt.utils.QRCodeUtil;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * Navigation to this path first passes through OpenCodeRideInterceptor, which checks that code
 * riding is open.
 */
@Route(path = "/qdt/QDHomeActivity")
public class QDHomeActivity extends BaseHeaderActivity {
    @BindView(R2.id.home_back)
    LinearLayout homeBack;
    @BindView(R2.id.home_right)
    LinearLayout homeRight;
    @BindView(R2.id.home_title)
    RelativeLayout homeTitle;

    @BindView(R2.id.img_qd_home_head)
    CircleImageView imgQdHomeHead;
    @BindView(R2.id.tv_qd_home_phone)
    TextView tvQdHomePhone;
    @BindView(R2.id.tv_qd_home_balance)
    TextView tvQdHomeBalance;
    @BindView(R2.id.money_flag)
    TextView moneyFlag;
    @BindView(R2.id.ll_qd_home_bill)
    LinearLayout llQdHomeBill;
    @BindView(R2.id.ll_qd_home_recharge)
    LinearLayout llQdHomeRecharge;
    @BindView(R2.id.iv_icon_recharge)
    ImageView iv_icon_recharge;
    @BindView(R2.id.iv_icon_record)
    ImageView iv_icon_record;
    @BindView(R2.id.btn_qd_home_call)
    LinearLayout btn_qd_home_call;

    @BindView(R2.id.tv_qd_home_no_banlance)
    TextView tvQdHomeNoBanlance;
    @BindView(R2.id.img_qd_qrcode)
    ImageView imgQdQrcode;
    @BindView(R2.id.ll_qd_home_no_balance)
    LinearLayout llQdHomeNoBalance;
    @BindView(R2.id.ll_qd_qrcode)
    LinearLayout llQdQrcode;
    @BindView(R2.id.ll_close_account)
    LinearLayout llCloseAccount;
    @BindView(R2.id.ll_user_frose)
    RelativeLayout llUserFrose;
    @BindView(R2.id.btn_refresh_qdcode)
    LinearLayout btnRefreshQdcode;

    private Bitmap qrCode;
    /**
     * Set when a recharge returns here with success. While it is true, onResume skips getBalance
     * because recharge() reloads the balance after confirming the order, and both recharge
     * callbacks reset it.
     */
    private boolean isChargeSuc;

    /**
     * The refresh timer, created in each onResume and disposed in onPause and when updateQcUi
     * enters the closed state.
     */
    private Disposable disposable;

    /**
     * Raw balance as parsed from the server. It is shown divided by 100 but passed undivided to
     * QDRechargeActivity.
     */
    private float amount;

    /**
     * Only the value "3" is tested; it switches updateQcUi to the closed-account layout. It starts
     * as null.
     */
    private String qrUserFlag;
    /**
     * Two decimals with at least one integer digit: 1234/100 shows "12.34" and 5/100 shows "0.05".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qd_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hideTitle();
        // The immersion bar comes from the base class and may be absent; when present it pushes
        // the title row below the status bar.
        if (mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(R.id.home_title).init();
        }
        UMEventUtil.onEventObject(this, "1001012", "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume on a reused activity, so isChargeSuc is already set
        // when onResume checks it.
        if (intent.getBooleanExtra("isSuccess", false)) {
            isChargeSuc = true;
            recharge(intent.getStringExtra("orderNo"));
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (BaseBusiness.getUserInfo() != null) {
            tvQdHomePhone.setText("01" + BaseBusiness.getUserInfo().getPhone());
            String photo = UserDBHelper.getInstance().getUserAvatar();
            // A locally stored avatar wins over the profile URL; the mipmap is the fallback image.
            ImageLoader.loadImg(this, TextUtils.isEmpty(photo) ? BaseBusiness.getUserInfo().getUrl() : photo, R.mipmap.qdt_icon_qdt_home_head, imgQdHomeHead);

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Safe to dispose unconditionally because onResume, which creates the timer, always runs
        // before onPause.
        disposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // interval(0, 59) fires immediately and then every 59 seconds on an io thread. Ticks are
        // observed on the main thread because each one touches the UI.
        disposable = Observable.interval(0, 59, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                showWaitingDialog("", true);
                getQrCode();
            }
        });
        if (!isChargeSuc) {
            getBalance();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        btn_qd_home_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
                startActivity(intent);
            }
        });
        btnRefreshQdcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual refresh reloads both the code and the balance, unlike the timer, which
                // reloads only the code.
                showWaitingDialog("", true);
                getQrCode();
                getBalance();
            }
        });
        imgQdQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitingDialog("", true);
                getQrCode();
                getBalance();
            }
        });
        homeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        homeRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(QDHomeActivity.this).asCustom(new QDHomePopup(QDHomeActivity.this)).show();
            }
        });
        llQdHomeBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMEventUtil.onEventObject(QDHomeActivity.this, "1008027", "");
                ARouterUtils.navigation("/bus/BusHomeActivity");
            }
        });
        llQdHomeRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMEventUtil.onEventObject(QDHomeActivity.this, "1001013", "");
                Intent intent = new Intent(QDHomeActivity.this, QDRechargeActivity.class);
                // Passed as a float extra in the same raw units as received, not divided by 100.
                intent.putExtra("amount", amount);
                if (BaseBusiness.getUserInfo() != null) {
                    intent.putExtra("cardId", BaseBusiness.getUserInfo().getPhone());
                }
                startActivity(intent);
            }
        });
    }

    private void getBalance() {
        QDTModule.getInstance().getIsOpenCodeRide(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> codeBalance2QDTBase) {
                String sb = codeBalance2QDTBase.getResult().getAccountbal();
                // Keeps the text from the first '-' onward; for example "0-150" becomes "-150",
                // which parses to -150 and shows as "-1.50".
                if (sb.contains("-")) {
                    sb = sb.substring(sb.indexOf("-"));
                }
                // A non-numeric balance string makes parseFloat throw inside this callback.
                amount = Float.parseFloat(sb);
                sb = df.format(amount / 100);
                tvQdHomeBalance.setText(sb);
                updateQcUi();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Both codes switch to the closed state here, although the interceptor still lets
                // 929 users reach this screen. Other failures only show a toast and leave the UI
                // as it was.
                if (code.equals("929") || code.equals("930")) {
                    qrUserFlag = "3";
                    updateQcUi();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void updateQcUi() {
        // Comparing from the literal side handles the initial null flag.
        if ("3".equals(qrUserFlag)) {
            // Stops periodic QR requests for this resume; the next onResume starts a new timer.
            disposable.dispose();
            llCloseAccount.setVisibility(View.VISIBLE);
            llQdHomeNoBalance.setVisibility(View.INVISIBLE);
            llQdQrcode.setVisibility(View.INVISIBLE);
            iv_icon_recharge.setImageResource(R.mipmap.qdt_icon_irecharge_pre);
            iv_icon_record.setImageResource(R.mipmap.qdt_icon_record_pre);
            llQdHomeRecharge.setBackgroundResource(R.drawable.qdt_gray_radius_bg);
            llQdHomeBill.setBackgroundResource(R.drawable.qdt_gray_radius_bg);
            // Turning off clickability stops taps from reaching the click listeners set in
            // initListener.
            llQdHomeRecharge.setClickable(false);
            llQdHomeBill.setClickable(false);
            tvQdHomeBalance.setTextColor(ContextCompat.getColor(this, R.color.text_bg_gray));
            moneyFlag.setTextColor(ContextCompat.getColor(this, R.color.text_bg_gray));
        } else {
            iv_icon_recharge.setImageResource(R.mipmap.qdt_icon_recharge);
            iv_icon_record.setImageResource(R.mipmap.qdt_icon_record);
            llQdHomeRecharge.setBackgroundResource(R.drawable.qdt_bg_qd_home_recharge);
            llQdHomeBill.setBackgroundResource(R.drawable.qdt_bg_qd_home_recharge_bill);
            llQdHomeRecharge.setClickable(true);
            llQdHomeBill.setClickable(true);
            llCloseAccount.setVisibility(View.INVISIBLE);
            tvQdHomeBalance.setTextColor(ContextCompat.getColor(this, R.color.color_ff6f20));
            moneyFlag.setTextColor(ContextCompat.getColor(this, R.color.color_ff6f20));
            // Zero covers a real empty account as well as the initial value before any balance has
            // loaded; negative balances also show the notice.
            if (amount <= 0) {
                llQdHomeNoBalance.setVisibility(View.VISIBLE);
                tvQdHomeNoBanlance.setText("您好，您的账户余额为0元，请您尽快充值以免影响您的乘车~");
                llQdQrcode.setVisibility(View.INVISIBLE);
            } else {
                llQdQrcode.setVisibility(View.VISIBLE);
                llQdHomeNoBalance.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void getQrCode() {
        String txnType = "00";
        // txnType travels through applyAuthCode unchanged into generateRidingCode.
        applyAuthCode(txnType);
    }

    private void applyAuthCode(String txnType) {
        QDTModule.getInstance().applyAuthCode(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
                                                  @Override
                                                  public void onSuccess(QDTBase<CodeBalance2> codeBalance2QDTBase) {
                                                      // The auth code and random number from the first
                                                      // response are the inputs of the second request.
                                                      generateRidingCode(txnType, codeBalance2QDTBase.getResult().getAuthcode(), codeBalance2QDTBase.getResult().getRandnum());
                                                  }

                                                  @Override
                                                  public void onFailure(String code, String msg) {
                                                      // Only 929 changes the UI; all other failures here
                                                      // are silent and the last QR image stays.
                                                      if (code.equals("929")) {
                                                          qrUserFlag = "3";
                                                          updateQcUi();
                                                      }
                                                  }
                                              }

        );
    }

    private void generateRidingCode(String txnType, String authCode, String rnum) {
        showWaitingDialog();
        QDTModule.getInstance().generateRidingCode(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> codeBalance2QDTBase) {
                // 255 maps to brightness 1.0 in setLight, so the code can be scanned easily.
                setLight(255);
                qrCode = null;
                // The QR bitmap is a 450dp square, converted to pixels for this device's density.
                qrCode = QRCodeUtil.createQRImage(codeBalance2QDTBase.getResult().getQrcodemsg(), DensityUtil.dip2px(QDHomeActivity.this, 450), DensityUtil.dip2px(QDHomeActivity.this, 450));
                imgQdQrcode.setImageBitmap(qrCode);
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        }, txnType, authCode, rnum);
    }

    /**
     * 充值
     */
    private void recharge(String orderNo) {
        // Confirms the returned order with the server. Success and failure both clear isChargeSuc
        // and reload the balance, so the shown figure follows the server's.
        QDTModule.getInstance().recharge(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> codeBalance2QDTBase) {
                isChargeSuc = false;
                ToastUtils.showShort(QDHomeActivity.this, "充值成功");
                getBalance();
            }

            @Override
            public void onFailure(String code, String msg) {
                isChargeSuc = false;
                ToastUtils.showShort(msg);
                getBalance();
            }
        }, orderNo);

    }

    private void setLight(int light) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Scales 0–255 into the 0–1 range the window expects: 255 gives 1.0 and 128 about 0.50.
        lp.screenBrightness = Float.valueOf(light) * (1f / 255f);
        getWindow().setAttributes(lp);
    }

    @OnClick(R2.id.btn_stuCard)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_stuCard) {
            // Opens a React Native page: the MenuTab carries app type 0, the route to open and the
            // start page name for ARouterUtils.
            MenuTab menuTab = new MenuTab();
            menuTab.setAppType(0);
            menuTab.setAndroidGoPage("/ReactNative/QDTHomeActivity");
            menuTab.setAppStartUrl("SpecialCardEntrancePage");
            ARouterUtils.navigation(menuTab, this);
        }
    }
}

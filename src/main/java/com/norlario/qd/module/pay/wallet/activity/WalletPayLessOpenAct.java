/*
 * Screen for turning on password-free payment. start() passes a WalletInfoResponse as a Parcelable
 * extra; initData reads it back, fills in the name, ID and phone, and makes the protocol text
 * tappable. The user requests an SMS code (resendSMS, which starts a 60-second lockout), types it
 * and submits (openPayLess); on success the result goes as JSON to OpenResultActivity and this
 * screen finishes. The submit button's enabled state is recomputed by checkBtnStatus on every
 * edit, checkbox tap, init and failed submit. In both requests the phone is sent as an empty
 * string when it still equals the stored number, otherwise as typed.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.PaylessOpenResponse;
import com.norlario.qd.module.pay.bean.PaylessSMSResponse;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 免密支付开通
 */
@Route(path = "/module_pay/WalletPayLessOpenAct")
public class WalletPayLessOpenAct extends BaseActivity {

  @BindView(R.id.title) TextView       title;
  @BindView(R.id.tv_name) TextView     tvName;
  @BindView(R.id.tv_id_number) TextView    tvIdNumber;
  @BindView(R.id.et_phone_number) EditText etPhoneNum;
  @BindView(R.id.iv_phone_clear) ImageView ivPhoneClear;
  @BindView(R.id.et_verify) EditText   etVerify;
  @BindView(R.id.tv_resend) TextView   tvResend;
  @BindView(R.id.cb_prompt) CheckBox   cbPrompt;
  @BindView(R.id.tv_protocol) TextView tvProtocol;
  @BindView(R.id.btn_submit) Button    btnSubmit;

  /**
   * Drives the resend lockout; created after each successful SMS request and set to null when it
   * finishes.
   */
  private CountDownTimer     countDownTimer;
  /**
   * Set only by a successful SMS request; openPayLess sends its code number, or an empty string
   * when no SMS request has succeeded yet.
   */
  private PaylessSMSResponse smsResponse;
  /**
   * Read from the intent in initData; while it is null, checkBtnStatus and resendSMS return early
   * and leave the views as they are.
   */
  private WalletInfoResponse myWalletInfo;

  /**
   * Attached to both the phone and the code field, so any edit to either re-evaluates the submit
   * button.
   */
  private TextWatcher editWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      checkBtnStatus();
    }
  };

  /**
   * Opens the bundled asset HTML agreement through the web activity route, passing the URL and
   * title in the bundle.
   */
  private ClickableSpan clickableSpan1 = new ClickableSpan() {
    @Override
    public void onClick(@NonNull View view) {
      Bundle bundle = new Bundle();
      bundle.putString("url", "file:///android_asset/mianmixieyi.html");
      bundle.putString("title", "中国工商银行小额免密支付客户服务协议");
      ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
      // Suppresses the default link underline and colours the span with login_blue.
      ds.setUnderlineText(false);
      ds.setColor(Utils.getApp().getResources().getColor(R.color.login_blue));
    }
  };

  /**
   * Does nothing when either argument is null, so the screen never opens without wallet info.
   */
  public static void start(Context context, WalletInfoResponse info) {
    if (context == null || info == null) {
      return;
    }

    Intent intent = new Intent();
    intent.setClass(context, WalletPayLessOpenAct.class);
    intent.putExtra("OPEN_INFO", info);
    context.startActivity(intent);
  }

  @Override
  protected int initLayout() {
    return R.layout.wallet_activity_payless_open;
  }

  @Override
  protected void initView() {
    setStatusBar(R.id.title_header);
  }

  @Override
  protected void initData() {
    super.initData();
    if (getIntent() != null) {
      myWalletInfo = getIntent().getParcelableExtra("OPEN_INFO");
    }

    title.setText(R.string.wallet_payless_open);
    if (myWalletInfo != null) {
      tvName.setText(myWalletInfo.getCustName());
      tvIdNumber.setText(myWalletInfo.getCertNo());
      etPhoneNum.setText(myWalletInfo.getMobileNo());
    }

    // The span runs from the first "《" to the end of the text; for "agree 《X》" index0 is 6, so
    // everything from 6 on is tappable. With no "《" the text is set back unchanged and no span is
    // added.
    String content = tvProtocol.getText().toString();
    SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
    int                    index0          = content.indexOf("《");
    if (index0 >= 0) {
      spannableString.setSpan(clickableSpan1, index0, content.length(), Spanned
          .SPAN_INCLUSIVE_INCLUSIVE);

      // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
      tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }
    tvProtocol.setText(spannableString);

    tvResend.setEnabled(true);
    tvResend.setText(getString(R.string.bank_verify_send));
    tvResend.setTextColor(getResources().getColor(R.color.pay_text_blue));
    // Evaluates the prefilled phone before the user has made any edit.
    checkBtnStatus();
  }

  @Override
  protected void initListener() {
    etPhoneNum.addTextChangedListener(editWatcher);
    etVerify.addTextChangedListener(editWatcher);
  }

  @Override
  protected BasePresenter createPresenter() {
    // No presenter; both network calls go straight through WalletModule.
    return null;
  }

  /**
   * Enables submit only when three things hold: the checkbox is checked, the code is exactly 6
   * characters, and the phone either equals the stored number (accepted even if isPhone would
   * reject it) or passes isPhone. For example, a checked box with code "12345" leaves the button
   * disabled.
   */
  private void checkBtnStatus() {
    if (myWalletInfo == null) {
      return;
    }

    if (cbPrompt.isChecked() && etVerify.length() == 6
        && (TextUtils.equals(etPhoneNum.getText(), myWalletInfo.getMobileNo())
            || CommonUtils.isPhone(etPhoneNum.getText().toString()) //当前手机号合法
        )) {
      btnSubmit.setEnabled(true);
    } else {
      btnSubmit.setEnabled(false);
    }
  }

  @OnClick({R.id.back, R.id.iv_phone_clear, R.id.tv_resend, R.id.cb_prompt, R.id.btn_submit})
  protected void onClick(View v) {
    int id = v.getId();
    if (id == R.id.back) {
      finish();
    } else if (id == R.id.iv_phone_clear) {
      // Clearing the field fires editWatcher, which re-evaluates the submit button.
      etPhoneNum.setText("");
    } else if (id == R.id.tv_resend) {
      resendSMS();
    } else if (id == R.id.cb_prompt) {
      // CompoundButton toggles itself before its click listener runs, so checkBtnStatus reads the
      // new checked state.
      checkBtnStatus();
    } else if (id == R.id.btn_submit) {
      openPayLess();
    }
  }

  /**
   * 重新获取验证码
   */
  private void resendSMS() {
    if (myWalletInfo == null) {
      return;
    }

    // Applies the same phone rule as checkBtnStatus; anything else only shows a toast, and no
    // request is sent.
    if (!TextUtils.equals(myWalletInfo.getMobileNo(), etPhoneNum.getText())
        && !CommonUtils.isPhone(etPhoneNum.getText().toString())) {
      ToastUtils.showShortCenter(Utils.getApp().getString(R.string.wallet_payless_err_phone));
      return;
    }

    // Disabled while the request is pending. A failure re-enables it; after a success the
    // countdown re-enables it when it finishes.
    tvResend.setEnabled(false);
    LoadingDiaLogUtils.showLoadingDialog(this);
    WalletModule.getInstance().resendPayLessSMS(
        TextUtils.equals(myWalletInfo.getMobileNo(), etPhoneNum
            .getText()) ? "" : etPhoneNum.getText().toString(),
        new BaseHttpObserver<BaseResBean<PaylessSMSResponse>>() {
          @Override
          public void onSuccess(BaseResBean<PaylessSMSResponse> data) {
            // The callback can arrive after the screen has closed; the guard keeps it from
            // touching views or state.
            if (isActivityFinish()) {
              return;
            }

            smsResponse = data.getResult();
            timeCountDown();
          }

          @Override
          public void onFailure(int code, String msg) {
            if (isActivityFinish()) {
              return;
            }

            tvResend.setEnabled(true);
            ToastUtils.showShortCenter(msg);
          }
        });
  }

  /**
   * 开通免密支付
   */
  private void openPayLess() {
    // Disabled against duplicate submits. On failure checkBtnStatus re-enables it only if the
    // inputs still qualify; on success the activity finishes.
    btnSubmit.setEnabled(false);
    LoadingDiaLogUtils.showLoadingDialog(this);
    // Arguments in order: the phone (empty if unchanged), the code number from the last SMS
    // request (or empty), and the typed verification code.
    WalletModule.getInstance().payLessOpen(TextUtils.equals(myWalletInfo
        .getMobileNo(), etPhoneNum.getText()) ? "" : etPhoneNum.getText().toString(), smsResponse
        != null ? smsResponse.getCodeNumber() : "", etVerify.getText().toString(), new
        BaseHttpObserver<BaseResBean<PaylessOpenResponse>>() {
          @Override
          public void onSuccess(BaseResBean<PaylessOpenResponse> data) {
            if (isActivityFinish()) {
              return;
            }

            // Builds the payload for the result screen: fixed open_type and open_status, an empty
            // message, and the sign date and protocol id, each replaced by an empty string when
            // the result is null.
            JSONObject params = new JSONObject();
            try {
              params.put("open_type", 2);
              params.put("open_status", 200);
              params.put("open_msg", "");
              params.put("open_time", data.getResult() == null ? "" : data.getResult()
                  .getSignDate());
              params.put("open_protocol", data.getResult() == null ? "" : data.getResult()
                  .getProtocolId());
            } catch (JSONException e) {
              e.printStackTrace();
            }
            OpenResultActivity.start(WalletPayLessOpenAct.this, params);

            finish();
          }

          @Override
          public void onFailure(int code, String msg) {
            if (isActivityFinish()) {
              return;
            }

            checkBtnStatus();
            ToastUtils.showShortCenter(msg);
          }
        });
  }

  private void timeCountDown() {
    tvResend.setEnabled(false);

    // 60,000 ms in 1,000 ms ticks. onTick shows whole seconds by integer division, so 59,400 ms
    // remaining displays 59, formatted with Locale.CHINA.
    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        int time = (int) (millisUntilFinished / 1000);
        tvResend.setText(String.format(Locale.CHINA, getString(R.string.bank_time_count_dowm),
            time));
        tvResend.setTextColor(getResources().getColor(R.color.color_c));
      }

      @Override
      public void onFinish() {
        tvResend.setEnabled(true);
        tvResend.setText(getString(R.string.bank_verify_reget));
        tvResend.setTextColor(getResources().getColor(R.color.pay_text_blue));

        // The timer has already ended, so cancel has no effect; clearing the reference means the
        // next successful send creates a fresh timer.
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        countDownTimer = null;
      }
    };
    countDownTimer.start();
  }
}

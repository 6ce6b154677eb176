/*
 * Screen for logging in with a phone number and a verification code requested with type "3".
 * Values from the starting intent prefill the phone field. Two text watchers keep the delete icon,
 * the focus and the login button in step with the input, using an 11-character phone rule and a
 * 4-character code rule. sendVerCode and login check those same rules again before calling
 * UserNewModule. After a successful login the user info is saved and navigation goes through
 * gotoMainActivity with the "from" extra.
 */
package com.norlario.qd.module.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.BtnUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeCount;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;

public class UserLoginVerifyActivity extends BaseUserActivity {
  @BindView(R2.id.edt_qd_login_phone)
  EditText edtQdLoginPhone;
  @BindView(R2.id.btn_phone_delete)
  ImageView btnPhoneDelete;
  @BindView(R2.id.edt_qd_login_code)
  EditText edtQdLoginCode;
  @BindView(R2.id.btn_qd_login_get_code)
  TextView btnQdLoginGetCode;
  @BindView(R2.id.btn_qd_login)
  Button btnQdLogin;
  /**
   * Built in initView and started by sendVerCode. It is stopped with cancel and then onFinish when
   * the request reports a non-200 code or when the activity is destroyed.
   */
  private TimeCount timeCount;
  private String loginPhone;

  /**
   * Keeps "exit" only when getIntent() returns null; otherwise init overwrites it with the extra.
   * The value is passed to gotoMainActivity after login.
   */
  private String from = "exit";

  @Override protected int initLayout() {
    return R.layout.user_activity_verify_login;
  }

  /**
   * No presenter; requests go straight to the UserNewModule singleton.
   */
  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override public void init() {
    super.init();
    setSupportHeadLayout(true);
    if (getIntent() != null) {
      from = getIntent().getStringExtra("from");
      loginPhone = getIntent().getStringExtra("phone");
    }
  }

  @Override protected void initView() {
    setTitle(R.string.user_login_verify);
    // Constructed with 60000 and 1000 ms and given the get-code button and the code field. It must
    // exist before any click reaches sendVerCode or getVerifyCode.
    timeCount = new TimeCount(60000, 1000, btnQdLoginGetCode, edtQdLoginCode);
    if (StringUtils.isEmpty(loginPhone)) {
      edtQdLoginPhone.setText("");
      btnPhoneDelete.setVisibility(View.GONE);
    } else {
      edtQdLoginPhone.setText(loginPhone);
      // The cursor moves to the end only for phones of at most 11 characters; a longer value keeps
      // the default selection.
      if (loginPhone.length() <= 11) {
        edtQdLoginPhone.setSelection(loginPhone.length());
      }
      btnPhoneDelete.setVisibility(View.VISIBLE);
    }
    // Called directly so the login button matches the prefilled text. For example, an 11-digit
    // phone extra with an empty code still leaves the button disabled.
    checkBtnStatus();
  }

  @Override public void initListener() {
    super.initListener();
    setTextWatcher();
  }

  /**
   * Enables login only when the trimmed phone is exactly 11 characters and the trimmed code has at
   * least 4. A 10-character phone, or a code of "123", keeps it disabled. Runs on every edit of
   * either field.
   */
  private void checkBtnStatus() {
    String phone = edtQdLoginPhone.getText().toString().trim();
    String code = edtQdLoginCode.getText().toString().trim();
    if (!TextUtils.isEmpty(phone) && phone.length() == 11
        && !TextUtils.isEmpty(code) && code.length() > 3) {
      btnQdLogin.setEnabled(true);
    } else {
      btnQdLogin.setEnabled(false);
    }
  }

  private void setTextWatcher() {
    edtQdLoginPhone.addTextChangedListener(phoneTextWatcher);
    edtQdLoginCode.addTextChangedListener(codeTextWatcher);
  }

  @OnClick({ R2.id.btn_qd_login_get_code, R2.id.btn_qd_login, R2.id.back, R2.id.btn_phone_delete })
  public void onViewClicked(View view) {
    // A fast repeat click is logged and ignored before the view id is checked.
    if (BtnUtil.isFastClick()) {
      LogUtils.e("isFastClick");
      return;
    }
    if (view.getId() == R.id.back) {
      finish();
    } else if (view.getId() == R.id.btn_qd_login_get_code) {//获取验证码
      sendVerCode("3");//登录获取验证码
    } else if (view.getId() == R.id.btn_qd_login) {//登录
      login();
    } else if (view.getId() == R.id.btn_phone_delete) {
      // Clearing the text fires phoneTextWatcher, which hides the delete icon and disables login.
      edtQdLoginPhone.requestFocus();
      edtQdLoginPhone.setText("");
    }
  }

  TextWatcher codeTextWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      checkBtnStatus();
    }

    @Override public void afterTextChanged(Editable s) {

    }
  };
  TextWatcher phoneTextWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      String phone = s.toString().trim();
      if (!TextUtils.isEmpty(phone)) {
        btnPhoneDelete.setVisibility(View.VISIBLE);
      } else {
        btnPhoneDelete.setVisibility(View.GONE);
      }
      // Reaching exactly 11 characters moves focus to the code field. The delete icon still
      // depends only on whether the text is non-empty.
      if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
        edtQdLoginCode.requestFocus();
      }
      checkBtnStatus();
    }

    @Override public void afterTextChanged(Editable s) {

    }
  };

  /**
   * 发送验证码
   *
   * @param type 3:登录
   */
  private void sendVerCode(String type) {
    String phone = edtQdLoginPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
      ToastUtils.showShort("请输入正确的手机号");
      return;
    }
    // The timer starts before the request is sent, so it is already running if the request fails
    // and getVerifyCode cancels it.
    timeCount.start();
    btnQdLoginGetCode.setTextColor(getResources().getColor(R.color.login_blue));
    getVerifyCode(phone, type);
  }

  public void getVerifyCode(String phone, String type) {
    UserNewModule.getInstance().getVerifyCodeQDT(phone, type, new BaseHttpObserver<BaseResBean>() {
      // Nothing is shown here; the activity-alive check is the only step.
      @Override public void onSuccess(BaseResBean bean) {
        if (isFinishing() || isDestroyed()) {
          return;
        }
      }

      @Override public void onFailure(int code, String msg) {
        if (isFinishing() || isDestroyed()) {
          return;
        }
        // The sent-confirmation toast appears when onFailure receives code 200. Any other code
        // stops the timer and shows msg if it is non-empty.
        if (code == 200) {
          ToastUtils.showShort("验证码发送成功");
        } else {
          timeCount.cancel();
          timeCount.onFinish();
          if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
          }
        }
      }
    });
  }

  private void login() {
    hideKeyboard();
    String phone = edtQdLoginPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
      ToastUtils.showShort("请输入正确的手机号");
      return;
    }
    String code = edtQdLoginCode.getText().toString().trim();
    // Repeats the rules of checkBtnStatus, so a call that bypasses the button state still rejects
    // a phone other than 11 characters or a code shorter than 4.
    if (TextUtils.isEmpty(code) || code.length() < 4) {
      ToastUtils.showShort("请输入正确验证码");
      return;
    }
    loginByVerCode(phone, code);
  }

  /**
   * 验证码登录
   */
  private void loginByVerCode(String phone, String verCode) {
    LoadingDiaLogUtils.showLoadingDialog(this, "正在登录...");
    UserNewModule.getInstance()
        .loginByVerifyCodeQDT(phone, verCode, new BaseHttpObserver<BaseResBean<UserInfo>>() {
          // Results that arrive after the activity is finishing or destroyed are ignored.
          @Override public void onSuccess(BaseResBean<UserInfo> bean) {
            if (isFinishing() || isDestroyed()) {
              return;
            }
            UMEventUtil.onEventObject(UserLoginVerifyActivity.this, "001", "登录");
            // The phone typed by the user is saved along with the result; the third argument is an
            // empty string here.
            loginSuccessSaveInfo(bean.getResult(), phone, "");
            LoadingDiaLogUtils.dismisDialog();
            gotoMainActivity(from);
          }

          @Override public void onFailure(int code, String msg) {
            if (isFinishing() || isDestroyed()) {
              return;
            }
            LoadingDiaLogUtils.dismisDialog();
            if (!StringUtil.isEmptyStr(msg)) {
              ToastUtils.showShort(msg);
            }
          }
        });
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // socialHelper is inherited and may be null; it is cleared only when set.
    if (socialHelper != null) {
      socialHelper.clear();
    }
    // timeCount is null if initView never ran. Otherwise it is cancelled and then onFinish is
    // called, as for a failed code request.
    if (this.timeCount != null) {
      this.timeCount.cancel();
      this.timeCount.onFinish();
    }
  }
}

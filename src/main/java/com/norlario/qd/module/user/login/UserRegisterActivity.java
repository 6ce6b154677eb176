/*
 * Runs the account registration screen: the user enters a phone number, requests a verification
 * code, types a password twice and ticks the agreement box before registering. Four TextWatchers
 * re-check all fields on every edit and enable the submit button only when the phone has 11
 * characters, both passwords at least 8, the code at least 4, and the box is ticked. onViewClicked
 * dispatches every bound click. register() repeats the checks, sends one request at a time guarded
 * by isRegistering, and on success saves the login and closes all activities through
 * ActivityManageUtils. The TimeCount built in initView throttles code requests and is stopped in
 * onDestroy.
 */
package com.norlario.qd.module.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.app.AppConfig;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ActivityManageUtils;
import com.norlario.qd.core.utils.BtnUtil;
import com.norlario.qd.core.utils.RegexUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeCount;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.PolicyWebActivity;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description： 注册步骤
 */

@Route(path = "/module_user/login/UserRegisterActivity")
public class UserRegisterActivity extends BaseUserActivity {

    /**
     * Views set by UserRegisterActivity_ViewBinding from the layout and cleared again to null by
     * its unbind.
     */
    @BindView(R2.id.btn_login_back)
    LinearLayout btnLoginBack;
    @BindView(R2.id.edt_qd_login_phone)
    EditText edtQdLoginPhone;
    @BindView(R2.id.btn_phone_delete)
    ImageView btnPhoneDelete;
    @BindView(R2.id.edt_qd_login_code)
    EditText edtQdLoginCode;
    @BindView(R2.id.btn_qd_login_vercode)
    TextView btnQdLoginGetCode;
    @BindView(R2.id.ll_qd_login_code)
    LinearLayout llQdLoginCode;
    @BindView(R2.id.edt_qd_login_pwd)
    EditText edtQdLoginPwd;
    @BindView(R2.id.ll_qd_login_pwd)
    LinearLayout llQdLoginPwd;
    @BindView(R2.id.edt_qd_login_second_pwd)
    EditText edtQdLoginSecondPwd;
    @BindView(R2.id.ll_qd_login_second_pwd)
    LinearLayout llQdLoginSecondPwd;
    @BindView(R2.id.btn_qd_login)
    Button btnQdLogin;
    @BindView(R2.id.btn_qd_regist_login)
    TextView btnQdRegistLogin;
    @BindView(R2.id.cb_qd_regist_authorize)
    ImageView cdImage;
    @BindView(R2.id.tv_qd_regist_leagle)
    TextView btnQdLoginlaw;

    /**
     * Countdown for the get-code button, built in initView with 60000 ms in total and 1000 ms
     * steps and tied to the code button and code field. sendVerCode starts it; a failed code
     * request or onDestroy stops it.
     */
    private TimeCount timeCount;
    /**
     * Agreement checkbox state, toggled only by clicks on cb_qd_regist_authorize; both register()
     * and the watchers' enable rule require it to be true.
     */
    private Boolean isSelected = false;
    /**
     * Set just before the register request and cleared in either callback, so a second tap while a
     * request is pending returns early instead of sending again. It is not cleared if the callback
     * arrives while the activity is finishing.
     */
    private boolean isRegistering = false;

    @Override
    protected int initLayout() {
        return R.layout.user_activity_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: requests go straight to the UserNewModule singleton.
        return null;
    }

    /**
     * 注册
     */
    private void register() {
        // Validation runs in a fixed order and stops at the first failure with a toast: agreement,
        // phone length, password format via RegexUtil, code length, then matching passwords.
        hideKeyboard();
        if (!isSelected) {
            ToastUtils.showShort("请勾选《便捷青岛用户协议》");
            return;
        }
        final String phone = edtQdLoginPhone.getText().toString().trim();
        // Only the length is checked here: "13800000000" (11 chars) passes, while a 10-digit entry
        // gets the wrong-phone toast.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String password = edtQdLoginPwd.getText().toString().trim(); //密码
            String vercode = edtQdLoginCode.getText().toString().trim();
            if (!RegexUtil.isMatchPWD(password)) {
                ToastUtils.showShort("密码格式错误");
                return;
            }
            // Accepts a code of 4 or more characters, matching the watchers' code.length() > 3
            // rule.
            if (TextUtils.isEmpty(vercode) || vercode.length() < 4) {
                ToastUtils.showShort("请输入正确验证码");
                return;
            }
            final String pwd = edtQdLoginSecondPwd.getText().toString().trim();
            // Both entries are trimmed before comparison, so " abc12345" and "abc12345" count as
            // equal.
            if (TextUtils.isEmpty(pwd) || !pwd.equals(password)) {
                ToastUtils.showShort("密码不一致");
                return;
            }

            // Checked after validation, so invalid input still gets its toast even while a request
            // is pending.
            if (isRegistering) return;
            isRegistering = true;
            LoadingDiaLogUtils.showLoadingDialog(UserRegisterActivity.this);

            UserNewModule.getInstance().userRegisterQDT(phone, password, vercode,
                    new BaseHttpObserver<BaseResBean<UserInfo>>() {
                        @Override
                        public void onSuccess(BaseResBean<UserInfo> baseResBean) {
                            // Callbacks can arrive after the screen is closing; this guard keeps
                            // them from touching the views of a finished activity.
                            if (!isFinishing() && !isDestroyed()) {
                                isRegistering = false;
                                // pwd is the confirmation entry, which equals password after the
                                // check above.
                                loginSuccessSaveInfo(baseResBean.getResult(), phone, pwd);

                                Map<String, Object> map = new HashMap<>();
                                map.put("deviceID", AppConfig.getDeviceId());//手机标识ID
                                // Passes the device id in the event map to UMEventUtil along with
                                // the event key.
                                UMEventUtil.onEventObject(UserRegisterActivity.this, "2008014", map);

                                LoadingDiaLogUtils.dismisDialog();
                                // Closes every activity tracked by ActivityManageUtils, not only
                                // this screen, once the login info is saved.
                                ActivityManageUtils.getInstance().finishAllActivity();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (!isFinishing() && !isDestroyed()) {
                                isRegistering = false;
                                // A failure with an empty message shows no toast.
                                if (!StringUtil.isEmptyStr(msg)) {
                                    ToastUtils.showShort(msg);
                                }
                            }
                        }
                    });

        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerCode(String type) {
        // Uses the same 11-character check as register(). The countdown starts before the request
        // so the button locks at once, and getVerifyCode stops it again on failure.
        String phone = edtQdLoginPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            timeCount.start();
            btnQdLoginGetCode.setTextColor(getResources().getColor(R.color.login_blue));
            getVerifyCode(phone, type);
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    /**
     * 网络请求获取验证码
     *
     * @param phone  手机号
     */
    public void getVerifyCode(String phone, String type) {
        // onSuccess is empty; all feedback comes from onFailure. There, code 200 shows the
        // code-sent toast and leaves the countdown running. Any other code cancels the countdown,
        // runs its finish step and shows the server message if there is one.
        UserNewModule.getInstance().getVerifyCodeQDT(phone, type, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isFinishing() && !isDestroyed()) {
                    if (code == 200) {
                        ToastUtils.showShort("验证码发送成功");
                        return;
                    } else {
                        timeCount.cancel();
                        // onFinish is called directly after cancel so the finish step still runs
                        // when the countdown is stopped early.
                        timeCount.onFinish();
                    }
                    if (!StringUtil.isEmptyStr(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The watcher fields are initialised when the activity object is constructed, so they
        // already exist when this attaches them.
        super.initListener();
        edtQdLoginPwd.addTextChangedListener(pwdTextWatcher);
        edtQdLoginSecondPwd.addTextChangedListener(secondPwdTextWatcher);
        edtQdLoginCode.addTextChangedListener(codeTextWatcher);
        edtQdLoginPhone.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(R.id.btn_login_back).init();
        }
        // Must be created before any click reaches sendVerCode, which calls timeCount.start()
        // without a null check.
        timeCount = new TimeCount(60000, 1000, btnQdLoginGetCode, edtQdLoginCode);
        btnQdLoginlaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyWebActivity.openPolicyWebActivity(activity,
                        "https://app.example/appweb/userProtocol", "用户协议");
            }
        });

        // isSelected is still false from its initialiser at this point, so the unchecked icon is
        // shown on first display.
        if (isSelected) {
            cdImage.setImageResource(R.mipmap.user_icon_check);
        } else {
            cdImage.setImageResource(R.mipmap.user_icon_unchecked);
        }
    }

    @OnClick({R2.id.back, R2.id.btn_phone_delete, R2.id.btn_qd_login_vercode,
            R2.id.btn_qd_login, R2.id.btn_qd_regist_login, R2.id.cb_qd_regist_authorize, R2.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // Taps that BtnUtil reports as too quick are dropped before any branch runs, on top of the
        // debouncing in the binding's listeners.
        if (BtnUtil.isFastClick()) {
            LogUtils.e("isFastClick");
            return;
        }
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.cb_qd_regist_authorize) {
            isSelected = !isSelected;
            if (isSelected) {
                cdImage.setImageResource(R.mipmap.user_icon_check);
            } else {
                cdImage.setImageResource(R.mipmap.user_icon_unchecked);
            }
            // Sets the button state from the box alone, without the field checks the watchers
            // apply. Ticking can therefore enable the button with empty fields, and register()
            // catches that case.
            btnQdLogin.setEnabled(isSelected);
        } else if (view.getId() == R.id.btn_phone_delete) {
            edtQdLoginPhone.setText("");
        } else if (view.getId() == R.id.btn_qd_login_vercode) {
            // Type "1" is passed through getVerifyCode to getVerifyCodeQDT as the request type.
            sendVerCode("1");
        } else if (view.getId() == R.id.btn_qd_login) {
            register();
        } else if (view.getId() == R.id.btn_qd_regist_login) {
            // Finishes this screen, just as the back button does.
            finish();
        } else if (view.getId() == R.id.tv_privacy_policy) {
            PolicyWebActivity.openPolicyWebActivity(activity,
                    "https://app.example/appweb/newPrivacyPolicy", "隐私条款");
        }
    }

    //设置监听
    TextWatcher secondPwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // The four watchers share one enable rule. Each reads its own field from s and the others
        // from their EditTexts, and requires: phone exactly 11 chars, both passwords at least 8,
        // code at least 4, box ticked. For example, an 8-char password with a 7-char confirmation
        // leaves the button disabled.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = edtQdLoginPhone.getText().toString().trim();
            String code = edtQdLoginCode.getText().toString().trim();
            String pwd = edtQdLoginPwd.getText().toString().trim();
            String second = s.toString().trim();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(second)
                    && second.length() > 7 && !TextUtils.isEmpty(pwd) && pwd.length() > 7 &&
                    !TextUtils.isEmpty(code) && code.length() > 3 && isSelected) {
                btnQdLogin.setEnabled(true);
            } else {
                btnQdLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same rule, with the first password taken from the edited text.
     */
    TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = edtQdLoginPhone.getText().toString().trim();
            String code = edtQdLoginCode.getText().toString().trim();
            String second = edtQdLoginSecondPwd.getText().toString().trim();
            String pwd = s.toString().trim();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(second)
                    && second.length() > 7 && !TextUtils.isEmpty(pwd) && pwd.length() > 7
                    && !TextUtils.isEmpty(code) && code.length() > 3 && isSelected) {
                btnQdLogin.setEnabled(true);
            } else {
                btnQdLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Same rule, keyed on the code field; a 3-digit code keeps the button disabled.
     */
    TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = edtQdLoginPhone.getText().toString().trim();
            String second = edtQdLoginSecondPwd.getText().toString().trim();
            String code = s.toString().trim();
            String pwd = edtQdLoginPwd.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(second)
                    && second.length() > 7 && !TextUtils.isEmpty(pwd) && pwd.length() > 7
                    && !TextUtils.isEmpty(code) && code.length() > 3 && isSelected) {
                btnQdLogin.setEnabled(true);
            } else {
                btnQdLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear button only while the trimmed phone text is non-empty.
            String phone = s.toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                btnPhoneDelete.setVisibility(View.VISIBLE);
            } else {
                btnPhoneDelete.setVisibility(View.GONE);
            }
            String pwd = edtQdLoginPwd.getText().toString().trim();
            String pwd_second = edtQdLoginSecondPwd.getText().toString().trim();
            String code = edtQdLoginCode.getText().toString().trim();

            // Reaching 11 characters moves focus to the code field; the enable rule below then
            // matches the other watchers.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                edtQdLoginCode.requestFocus();
            }
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(pwd) && pwd.length() > 7
                    && !TextUtils.isEmpty(pwd_second) && pwd_second.length() > 7 &&
                    !TextUtils.isEmpty(code) && code.length() > 3 && isSelected) {
                btnQdLogin.setEnabled(true);
            } else {
                btnQdLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount is null if initView never ran. Otherwise the countdown is stopped so it does
        // not keep ticking against a destroyed activity, and its finish step is run.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
        }
    }
}

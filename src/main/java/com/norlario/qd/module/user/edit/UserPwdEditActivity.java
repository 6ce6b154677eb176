/*
 * Runs a two-mode password screen: the user proves ownership of a phone number with an SMS code
 * and chooses a new password. initView reads the caller's intent extras into fields, locks the
 * phone field in "edit" mode, picks the title from activityType and makes part of the help text a
 * link. Every click goes through onViewClicked: the get-code button leads to sendVerCode, which
 * starts the timeCount countdown and then calls getVerifyCode, and the submit button leads to
 * submit, which checks the inputs locally before one of two UserNewModule requests. Each network
 * callback first checks isFinishing and isDestroyed, so nothing touches the UI after the screen
 * has gone.
 */
package com.norlario.qd.module.user.edit;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ActivityManageUtils;
import com.norlario.qd.core.utils.BtnUtil;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.RegexUtil;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeCount;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;

/**
 * <p>描述：用户修改登录密码验证界面</p>
 **/
@Deprecated
public class UserPwdEditActivity extends BaseUserActivity {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.edt_qd_login_phone)
    EditText edtQdLoginPhone;
    @BindView(R2.id.btn_phone_delete)
    ImageView btnPhoneDelete;
    @BindView(R2.id.edt_qd_login_code)
    EditText edtQdLoginCode;
    @BindView(R2.id.btn_qd_login_get_code)
    TextView btnQdLoginGetCode;
    @BindView(R2.id.edt_qd_login_pwd)
    EditText edtQdLoginPwd;
    @BindView(R2.id.edt_qd_login_pwd_spwd)
    EditText edtQdLoginSpwd;
    @BindView(R2.id.btn_qd_login)
    Button btnQdLogin;
    /**
     * Countdown tied to the get-code view and the code field; sendVerCode starts it, and a failed
     * code request or onDestroy stops it with cancel and then onFinish.
     */
    private TimeCount timeCount;

    /**
     * Only the exact value "edit" counts as edit mode; null or any other text takes the other
     * branches in initView and pwdTextWatcher.
     */
    private String from;//页面来源  用户修改密码界面
    /**
     * Selects the request in submit: 0 calls verifyPhoneQDT and any other value calls
     * findPasswordQDT; the title is set only for 0 and 1.
     */
    private int activityType = 0;
    /**
     * userId, userAvatar, userNick and appId are passed unchanged to verifyPhoneQDT; they become
     * null when the intent lacks the extra, despite the "" defaults.
     */
    private String userId = "";
    private String userAvatar = "";
    private String userNick = "";
    private String appId = "";

    /**
     * Kept so the anonymous observers can show the loading dialog with the Activity rather than
     * with the observer as `this`.
     */
    private Context mContext;
    @BindView(R2.id.tv_manualTip)
    TextView tvManualTip;

    @Override
    protected int initLayout() {
        return R.layout.user_activity_pwd_edit;
    }

    /**
     * All four watchers apply the same rule to enable btnQdLogin: phone exactly 11 characters
     * after trim, and code, password and confirmation each at least 2 characters; any one failing
     * disables the button.
     */
    TextWatcher pwdTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //如果不是修改密码
            if (StringUtil.isEmptyStr(from)
                    || !from.equals("edit")) {
                String phone = edtQdLoginPhone.getText().toString().trim();
                String code = edtQdLoginCode.getText().toString().trim();
                String secondPwd = edtQdLoginSpwd.getText().toString().trim();
                // The new text comes from s, because at this point the password field may not yet
                // report the changed value.
                String pwd = s.toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(secondPwd) || secondPwd.length() <= 1 || TextUtils.isEmpty(pwd) || pwd.length() <= 1 || TextUtils.isEmpty(code) || code.length() <= 1) {
                    btnQdLogin.setEnabled(false);
                } else {
                    btnQdLogin.setEnabled(true);
                }

            }

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    TextWatcher codeTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String phone = edtQdLoginPhone.getText().toString().trim();
            String code = s.toString().trim();
            String pwd = edtQdLoginPwd.getText().toString().trim();
            String secondPwd = edtQdLoginSpwd.getText().toString().trim();


            if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(secondPwd) || secondPwd.length() <= 1 || TextUtils.isEmpty(pwd) || pwd.length() <= 1 || TextUtils.isEmpty(code) || code.length() <= 1) {
                btnQdLogin.setEnabled(false);
            } else {
                btnQdLogin.setEnabled(true);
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
            // Shows the clear button whenever the trimmed phone text is non-empty, so a phone made
            // only of spaces hides it.
            String phone = s.toString().trim();

            if (!TextUtils.isEmpty(phone)) {
                btnPhoneDelete.setVisibility(View.VISIBLE);
            } else {
                btnPhoneDelete.setVisibility(View.GONE);
            }

            String code = edtQdLoginCode.getText().toString().trim();
            String pwd = edtQdLoginPwd.getText().toString().trim();
            String secondPwd = edtQdLoginSpwd.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(pwd) || pwd.length() <= 1 || TextUtils.isEmpty(secondPwd) || secondPwd.length() <= 1 || TextUtils.isEmpty(code) || code.length() <= 1) {
                btnQdLogin.setEnabled(false);
            } else {
                btnQdLogin.setEnabled(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher secondPwdTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = edtQdLoginPhone.getText().toString().trim();
            String code = edtQdLoginCode.getText().toString().trim();
            String pwd = edtQdLoginPwd.getText().toString().trim();
            String secondPwd = s.toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(secondPwd) || secondPwd.length() <= 1 || TextUtils.isEmpty(pwd) || pwd.length() <= 1 || TextUtils.isEmpty(code) || code.length() <= 1) {
                btnQdLogin.setEnabled(false);
            } else {
                btnQdLogin.setEnabled(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };


    @Override
    public void initView() {
        // Stored before any request, because observer callbacks later need this Activity as a
        // Context.
        mContext = this;
        if (mImmersionBar != null) {
            mImmersionBar
                    .titleBarMarginTop(R.id.layout_title)
                    .init();
        }
        // Built before the extras are read, so the get-code button can start it in any mode.
        timeCount = new TimeCount(60000, 1000, btnQdLoginGetCode, edtQdLoginCode);

        from = getIntent().getStringExtra("from");
        activityType = getIntent().getIntExtra("activityType", 0);
        userId = getIntent().getStringExtra("userId");
        userAvatar = getIntent().getStringExtra("userAvatar");
        userNick = getIntent().getStringExtra("userNick");
        appId = getIntent().getStringExtra("appId");

        //如果是修改密码界面
        if (!StringUtil.isEmptyStr(from) && from.equals("edit")) {
            // The phone is filled only when a stored user with a non-null mobile exists; otherwise
            // the field stays editable even in edit mode.
            UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
            if (userInfo != null && userInfo.getMobile() != null) {
                edtQdLoginPhone.setText(StringUtil.getString(userInfo.getMobile()));
                edtQdLoginPhone.setTextColor(getResources().getColor(R.color.color9));
                // Clearing both focus flags stops the user from editing the prefilled number, and
                // the gray color marks it as read-only.
                edtQdLoginPhone.setFocusable(false);
                edtQdLoginPhone.setFocusableInTouchMode(false);

            }
        }

        if (activityType == 0) {
            title.setText("验证手机");
        } else if (activityType == 1) {
            title.setText("新密码设置");
        }


        // 提示文字中第8到13个字符可点击，跳转人工服务页面
        String s = tvManualTip.getText().toString();
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(s);
        // Span ends are exclusive, so 8 to 13 covers the five characters at indices 8 to 12, and
        // the tip text must have at least 13 characters or setSpan throws. clickableSpan1 is
        // already set at this point because field initializers run during construction.
        clickableHtmlBuilder.setSpan(clickableSpan1, 8, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        clickableHtmlBuilder.setSpan(new ForegroundColorSpan(Color.RED), 8, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        clickableHtmlBuilder.setSpan(new UnderlineSpan(), 8, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvManualTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvManualTip.setText(clickableHtmlBuilder);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Enables the button at startup whatever the fields hold, so a press is always checked
        // again by submit.
        btnQdLogin.setEnabled(true);
    }

    /**
     * 找回密码
     */
    private void submit() {
        // The checks run in order and stop at the first failure, so the user sees only one toast
        // at a time.
        hideKeyboard();
        String phone = edtQdLoginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("亲，请您输入正确的手机号~");
            return;
        }
        String code = edtQdLoginCode.getText().toString().trim();
        // Demands at least 4 characters, which is stricter than the 2-character rule that enables
        // the button.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtils.showShort("亲，请您输入正确的验证码~");
            return;
        }

        String pwd = edtQdLoginPwd.getText().toString().trim();

        // Validity is decided only by RegexUtil.isMatchPWD; the toast text states the intended
        // rule of 8 to 32 letters plus digits.
        if (!RegexUtil.isMatchPWD(pwd)) {
            ToastUtils.showShort("请输入8-32位字母加数字的字符");
            return;
        }
        String secondPwd = edtQdLoginSpwd.getText().toString().trim();
        // An empty confirmation and a confirmation that differs from the password both show the
        // same mismatch message.
        if (TextUtils.isEmpty(secondPwd) || !secondPwd.equals(pwd)) {
            ToastUtils.showShort("两次输入的密码不一致!");
            return;
        }


        if (activityType == 0) {
            UserNewModule.getInstance().verifyPhoneQDT(appId,
                    userId, phone, pwd, code,
                    userNick, userAvatar, new UserBaseHttpObserver<BaseResBean<UserInfo>>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            LoadingDiaLogUtils.showLoadingDialog(mContext);
                        }

                        @Override
                        public void onSuccess(BaseResBean<UserInfo> model) {
                            // The request can finish after the user has left, so the callback
                            // returns early rather than saving data and closing screens.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            //保存用户信息
                            loginSuccessSaveInfo(model.getResult(), phone, pwd);
                            SaveUtils.remove("password");
                            // Closes every tracked Activity, this one included, rather than
                            // returning to the screen that opened it.
                            ActivityManageUtils.getInstance().finishAllActivity();
                        }


                        @Override
                        public void onFailure(int code, String message) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            // A failure callback carrying code 200 only finishes this screen,
                            // without saving user info or removing "password".
                            if (code == 200) {
                                finish();
                            } else {
                                if (!StringUtil.isEmptyStr(message)) {
                                    ToastUtils.showShort(message);
                                }
                            }


                        }
                    });


        } else {

            UserNewModule.getInstance().findPasswordQDT(phone, pwd, code,
                    new UserBaseHttpObserver<BaseResBean>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            LoadingDiaLogUtils.showLoadingDialog(mContext);
                        }

                        @Override
                        public void onSuccess(BaseResBean model) {
                            if (UserPwdEditActivity.this.isFinishing() || UserPwdEditActivity.this.isDestroyed()) {
                                return;
                            }
                            // Removes the stored "password" entry so a password that no longer
                            // matches is not kept.
                            SaveUtils.remove("password");
                            ToastUtils.showShort("您的登录密码修改成功");
                            finish();
                        }


                        @Override
                        public void onFailure(int code, String message) {
                            if (UserPwdEditActivity.this.isFinishing() || UserPwdEditActivity.this.isDestroyed()) {
                                return;
                            }
                            // Code 200 on the failure path is treated exactly like onSuccess: same
                            // removal, toast and finish.
                            if (code == 200) {
                                SaveUtils.remove("password");
                                ToastUtils.showShort("您的登录密码修改成功");
                                finish();
                            } else {
                                if (!StringUtil.isEmptyStr(message)) {
                                    ToastUtils.showShort(message);
                                }
                            }

                        }
                    });

        }

    }

    /**
     * 发送验证码
     *
     * @param type 发送验证码的类型
     */
    private void sendVerCode(String type) {

        String phone = edtQdLoginPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号！");
        } else {
            // The countdown starts before the request is sent, so a slow network cannot allow a
            // second request while the first is pending; getVerifyCode stops it again if the
            // request fails.
            timeCount.start();
            btnQdLoginGetCode.setTextColor(getResources().getColor(R.color.login_blue));

            getVerifyCode(phone, type);

        }
    }

    /**
     * 获取验证码接口
     */
    public void getVerifyCode(String phone, String type) {

        // Uses BaseHttpObserver, not UserBaseHttpObserver, and shows no loading dialog.
        UserNewModule.getInstance().getVerifyCodeQDT(phone, type, new BaseHttpObserver<BaseResBean>() {

            @Override
            public void onSuccess(BaseResBean model) {
                // onSuccess only checks the Activity's state and gives no feedback; the "sent"
                // toast appears only when onFailure receives code 200.
                if (UserPwdEditActivity.this.isFinishing() || UserPwdEditActivity.this.isDestroyed()) {

                    return;
                }


            }

            @Override
            public void onFailure(int code, String message) {
                if (UserPwdEditActivity.this.isFinishing() || UserPwdEditActivity.this.isDestroyed()) {
                    return;
                }
                if (code == 200) {
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    // Calling onFinish right after cancel puts the countdown view back into its
                    // finished state, so the user can ask for a new code at once.
                    timeCount.cancel();
                    timeCount.onFinish();
                    if (!StringUtil.isEmptyStr(message)) {
                        ToastUtils.showShort(message);
                    }
                }
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen calls UserNewModule directly.
        return null;
    }


    private ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override

        public void onClick(View widget) {

            // appType 0 together with the route path and start page name tells ARouterUtils which
            // page to open for manual help.
            MenuTab tabBean = new MenuTab();
            tabBean.setAppType(0);
            tabBean.setAndroidGoPage("/ReactNative/QDTHomeActivity");
            tabBean.setAppStartUrl("EditPhoneManualPage");

            ARouterUtils.navigation(tabBean, UserPwdEditActivity.this);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Without calling super, ClickableSpan's default link color and underline are not
            // applied, so the look comes from the spans added in initView.
            ds.setUnderlineText(false);  // 去除链接下划线

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onDestroy runs without initView having run; the cancel stops ticks that
        // would otherwise keep updating this screen's views.
        if (null != timeCount) {
            timeCount.cancel();
            timeCount.onFinish();
        }
    }

    @OnClick({R2.id.back, R2.id.btn_phone_delete, R2.id.btn_qd_login_get_code, R2.id.btn_qd_login})
    public void onViewClicked(View view) {
        // A global fast-click guard drops the whole click, including back, before any branch is
        // chosen.
        if (BtnUtil.isFastClick()) {
            LogUtils.e("isFastClick");
            return;
        }
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.btn_phone_delete) {
            edtQdLoginPhone.setText("");

        } else if (view.getId() == R.id.btn_qd_login_get_code) {
            // Every branch, whatever the activityType, asks for code type "2".
            if (activityType == 0) {
                sendVerCode("2");
            } else if (activityType == 1) {
                sendVerCode("2");
            } else {
                sendVerCode("2");
            }

        } else if (view.getId() == R.id.btn_qd_login) {
            // A second guard keyed on this button's id blocks repeat submits, on top of the check
            // at the top of this method.
            if (ButtonUtils.isFastDoubleClick(R.id.btn_qd_login)) {
                return;
            }
            submit();

        }
    }
}

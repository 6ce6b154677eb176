/*
 * Shows the screen where the user types the SMS code, either to log in or to bind a phone,
 * depending on the "type" extra. start checks the type and phone and puts them, with an optional
 * UserInformation, into the Intent. initData reads them back and starts a 60-second resend
 * countdown. When the code view holds six characters, doSubmit calls loginByVerCode or bindPhone.
 * Each shows a loading dialog that its callbacks dismiss before saving the user and opening the
 * main screen, and onDestroy cancels any running countdown.
 */
package com.norlario.qd.module.user.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.utils.BtnUtil;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import java.io.Serializable;

public class LoginMessageActivity extends BaseUserActivity {


    /**
     * doSubmit and getVerifyCode compare type against these two values, so any other type string
     * makes submission do nothing.
     */
    public static final String MESSAGE_TYPE_LOGIN = "login";//登录验证码
    public static final String MESSAGE_TYPE_BIND = "bind";//绑定手机号验证码


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vc_verify)
    VerificationCodeView vcVerify;
    @BindView(R.id.btn_qd_login_get_code)
    TextView btnGetCode;

    /**
     * initData overwrites this default with the "type" extra, which is null when the Intent lacks
     * it.
     */
    private String type = MESSAGE_TYPE_LOGIN;
    private String loginPhone;
    /**
     * Only filled when the Intent carries a UserInformation, and bindPhone returns early while it
     * is null.
     */
    private UserInformation userInfor;
    /**
     * Holds the running countdown: onFinish and onDestroy cancel it and reset it to null.
     */
    private CountDownTimer countDownTimer;


    /**
     * 跳转验证码页面
     *
     * @param activity
     * @param type       验证码类型  详见常量
     * @param loginPhone 登录手机号
     */
    public static void start(Activity activity, String type, String loginPhone, UserInformation userInfor) {
        if (!CommonUtils.checkActivityAlive(activity)) return;
        // Type and phone are required, but userInfor may be null, as it is on the login path
        // started from LoginPhoneActivity.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(loginPhone)) {
            ToastUtils.showShort("参数错误");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, LoginMessageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", loginPhone);
        // initData reads this back with getSerializableExtra, so the object travels through the
        // Intent as a Serializable.
        intent.putExtra("userInfor", userInfor);
        activity.startActivity(intent);
    }


    @Override
    protected int initLayout() {
        return R.layout.user_activity_login_message;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("");
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            loginPhone = getIntent().getStringExtra("phone");
            // The instanceof test also rejects null, so a missing or wrongly typed extra leaves
            // userInfor null.
            Object object = getIntent().getSerializableExtra("userInfor");
            if (object != null && object instanceof UserInformation) {
                userInfor = (UserInformation) object;
            }
        }
        // Puts the phone number into the user_yzm_phone format string for display.
        tvPhone.setText(Utils.getApp().getResources().getString(R.string.user_yzm_phone, loginPhone));

        // Starts the countdown at once, so the resend button stays disabled for the first 60
        // seconds after the screen opens.
        timeCountDown();
    }


    @Override
    public void initListener() {
        super.initListener();
        vcVerify.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Submits only when exactly six characters are entered, so a completion callback
                // with fewer does nothing.
                if (vcVerify.getInputContent().length() == 6) {
                    hideKeyboard();
                    doSubmit();
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    private void doSubmit() {
        // TextUtils.equals accepts a null type and simply returns false, so no branch runs.
        if (TextUtils.equals(type, MESSAGE_TYPE_LOGIN)) {
            loginByVerCode();
        } else if (TextUtils.equals(type, MESSAGE_TYPE_BIND)) {
            bindPhone();
        }
    }


    @OnClick({R.id.back, R.id.btn_qd_login_get_code})
    public void onViewClicked(View view) {

        // Drops clicks that BtnUtil reports as too rapid, so neither back nor resend runs twice.
        if (BtnUtil.isFastClick()) {
            LogUtils.e("isFastClick");
            return;
        }

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.btn_qd_login_get_code) { //获取验证码
            getVerifyCode();
        }
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        // Restarts the countdown before the request is sent, so the button is disabled whatever
        // the outcome.
        timeCountDown();
        // Sends "3" as the code purpose for the login type and "2" for anything else; the latter
        // is the bind case.
        UserNewModule.getInstance().getVerifyCodeQDT(loginPhone, TextUtils.equals(type, MESSAGE_TYPE_LOGIN) ? "3" : "2", new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                // Success needs no further action here; the code 200 branch of onFailure shows the
                // toast instead.
                if (isFinishing() || isDestroyed()) return;
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isFinishing() || isDestroyed()) return;
                if (code == 200) {
                    //返回200代表发送成功
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }


    /**
     * 登录
     */
    private void loginByVerCode() {
        // Both callbacks dismiss this dialog, but only after the finishing check passes.
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        UserNewModule.getInstance().loginByVerifyCodeQDT(loginPhone, vcVerify.getInputContent(), new BaseHttpObserver<BaseResBean<UserInfo>>() {
            @Override
            public void onSuccess(BaseResBean<UserInfo> baseResBean) {
                if (isFinishing() || isDestroyed()) return;
                LoadingDiaLogUtils.dismissManualDialog();
                // Stores the returned user under the phone this screen was opened with, then hands
                // the current type on to gotoMainActivity.
                loginSuccessSaveInfo(baseResBean.getResult(), loginPhone, "");
                gotoMainActivity(type);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isFinishing() || isDestroyed()) return;
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 验证手机号
     */
    private void bindPhone() {
        // Returns with no message when no UserInformation was passed in.
        if (userInfor == null) return;
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        // Resends the stored account fields from the previous step, together with the code just
        // entered.
        UserNewModule.getInstance().verifyPhoneQDT(userInfor.getAppId(), userInfor.getUname(), userInfor.getPhone(),
                userInfor.getPwd(), vcVerify.getInputContent(), userInfor.getNickName(), userInfor.getUrl(),
                new UserBaseHttpObserver<BaseResBean<UserInfo>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResBean<UserInfo> baseResBean) {
                        if (isFinishing() || isDestroyed()) return;
                        LoadingDiaLogUtils.dismissManualDialog();
                        // Saves under the phone held in userInfor rather than loginPhone, and
                        // passes an empty type to gotoMainActivity.
                        loginSuccessSaveInfo(baseResBean.getResult(), userInfor.getPhone(), "");
                        gotoMainActivity("");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isFinishing() || isDestroyed()) return;
                        LoadingDiaLogUtils.dismissManualDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }


    private void timeCountDown() {
        btnGetCode.setEnabled(false);
        // Counts down 60,000 ms in 1,000 ms steps.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time; for example, 45,500 ms left shows
                // 45.
                int tick = (int) (millisUntilFinished / 1000);
                btnGetCode.setText(Utils.getApp().getResources().getString(R.string.user_yzm_count_dowm, tick));

            }

            @Override
            public void onFinish() {
                btnGetCode.setEnabled(true);
                btnGetCode.setText(getString(R.string.user_yzm_reget));
                // The timer has already ended here; the reference is cleared so onDestroy has
                // nothing left to cancel.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // socialHelper is inherited from BaseUserActivity and is released only if set.
        if (socialHelper != null) {
            socialHelper.clear();
        }
        // Stops a countdown that is still running so onTick no longer updates the button after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}

/*
 * Lets the user replace the account's phone number after SMS verification of both the current and
 * the new number. The current number is prefilled from the stored user record and made
 * unfocusable. Each get-code tap validates its own number, starts that number's 60-second
 * countdown and requests a code with its own type string. Confirm runs submit, which checks all
 * four fields and sends one edit request at a time, guarded by isDoubleClicked. On the path the
 * code treats as a completed change, the local user record is rewritten with the new number; both
 * countdowns are stopped in onDestroy.
 */
package com.norlario.qd.module.user.setting;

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

import com.adffice.library.dbhelper.DBHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ActivityManageUtils;
import com.norlario.qd.core.utils.BtnUtil;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeCount;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.bean.UserResponse;

/**
 * 功能：手机修改加短信验证
 *
 * @Deprecated
 */
@Deprecated
public class UserMessageVerifyActivity extends BaseUserActivity {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.edt_old_phone)
    EditText edtOldPhone;
    @BindView(R2.id.message_old_phone_delete)
    ImageView btnOldPhoneDelete;
    @BindView(R2.id.edt_new_phone)
    EditText edtNewPhone;
    @BindView(R2.id.message_new_phone_delete)
    ImageView btnNewPhoneDelete;
    @BindView(R2.id.edt_old_code)
    EditText edtOldCode;
    @BindView(R2.id.message_get_old_code)
    TextView btnGetOldCode;
    @BindView(R2.id.edt_new_code)
    EditText edtNewCode;
    @BindView(R2.id.message_get_new_code)
    TextView btnGetNewCode;
    @BindView(R2.id.message_confirm)
    Button btnConfirm;

    /**
     * Built in initView with 60000 ms total and 1000 ms ticks, that is 60 ticks, and tied to
     * btnGetOldCode and edtOldCode; timeCountNew is the same for the new-number pair.
     */
    private TimeCount timeCountOld;//获取旧手机验证码倒计时
    private TimeCount timeCountNew;//获取新手机验证码倒计时
    /**
     * Set true when an edit request is sent and reset to false in both callbacks, so confirm taps
     * made while a request is pending send nothing more.
     */
    private Boolean isDoubleClicked = false;//防止重复提交

    @Override
    protected int initLayout() {
        return R.layout.user_activity_message_verify;
    }

    @Override
    public void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(R.id.back_ll).init();
        }
        timeCountOld = new TimeCount(60000, 1000, btnGetOldCode, edtOldCode);//构造倒计时对象
        timeCountNew = new TimeCount(60000, 1000, btnGetNewCode, edtNewCode);//构造倒计时对象
        title.setText("手机号修改");
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        // The field is filled and locked only when a stored mobile exists. Otherwise it stays
        // empty and editable, and the user types the current number.
        if (userInfo != null && userInfo.getMobile() != null) {
            edtOldPhone.setText(StringUtil.getString(userInfo.getMobile()));
            edtOldPhone.setTextColor(getResources().getColor(R.color.color9));
            edtOldPhone.setFocusable(false);
            edtOldPhone.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Confirm starts enabled, and submit repeats every field check, so an enabled button with
        // incomplete input only produces a toast.
        btnConfirm.setEnabled(true);
    }

    @OnClick({R2.id.back,
            R2.id.message_old_phone_delete,
            R2.id.message_new_phone_delete,
            R2.id.message_get_old_code,
            R2.id.message_get_new_code,
            R2.id.message_confirm
    })
    public void onViewClicked(View view) {
        // Rapid taps are dropped for every button here, back included, before the id is examined.
        if (BtnUtil.isFastClick()) {
            LogUtils.e("isFastClick");
            return;
        }
        if (view.getId() == R.id.back) {  //返回
            finish();
        } else if (view.getId() == R.id.message_old_phone_delete) {
            edtOldPhone.setText("");
        } else if (view.getId() == R.id.message_new_phone_delete) {
            edtNewPhone.setText("");
        } else if (view.getId() == R.id.message_get_old_code) { //请求短信验证码
            // The two code requests differ only in the number field read, the countdown used and
            // the type string passed: "2" for the current number, "1" for the new one.
            sendOldVerCode("2");
        } else if (view.getId() == R.id.message_get_new_code) {
            sendNewVerCode("1");
        } else if (view.getId() == R.id.message_confirm) {
            submit();
        }
    }

    /**
     * Shows the clear icon while the current-number field has text. It then enables confirm only
     * when both numbers are exactly 11 characters after trimming and both codes are longer than 3;
     * for example, codes "1234" and "123" leave confirm disabled.
     */
    TextWatcher oldPhoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = s.toString().trim();//旧手机号
            if (!TextUtils.isEmpty(phone)) {
                btnOldPhoneDelete.setVisibility(View.VISIBLE);
            } else {
                btnOldPhoneDelete.setVisibility(View.GONE);
            }
            String userPhone = edtNewPhone.getText().toString().trim();//新手机号
            String oldCode = edtOldCode.getText().toString().trim();//旧验证码
            String newCode = edtNewCode.getText().toString().trim();//新验证码
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 &&
                    !TextUtils.isEmpty(userPhone) && userPhone.length() == 11 &&
                    !TextUtils.isEmpty(newCode) && newCode.length() > 3 &&
                    !TextUtils.isEmpty(oldCode) && oldCode.length() > 3
            ) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Applies the same enable rule as the other watchers, with the changed text taken as the
     * current-number code.
     */
    TextWatcher oldCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String code = s.toString().trim();//旧手机验证码
            String oldPhone = edtOldPhone.getText().toString().trim();//旧手机号
            String newPhone = edtNewPhone.getText().toString().trim();//新手机号
            String newCode = edtNewCode.getText().toString().trim();//新手机验证码
            if (!TextUtils.isEmpty(oldPhone) && oldPhone.length() == 11 &&
                    !TextUtils.isEmpty(newPhone) && newPhone.length() == 11 &&
                    !TextUtils.isEmpty(newCode) && newCode.length() > 3 &&
                    !TextUtils.isEmpty(code) && code.length() > 3) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Toggles the new-number clear icon, then applies the shared enable rule with the changed text
     * as the new number.
     */
    TextWatcher newPhoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = s.toString().trim();//新手机号
            if (!TextUtils.isEmpty(phone)) {
                btnNewPhoneDelete.setVisibility(View.VISIBLE);
            } else {
                btnNewPhoneDelete.setVisibility(View.GONE);
            }
            String oldPhone = edtOldPhone.getText().toString().trim();//旧手机号
            String oldCode = edtOldCode.getText().toString().trim();//旧验证码
            String newCode = edtNewCode.getText().toString().trim();//新验证码
            if (!TextUtils.isEmpty(oldPhone) && oldPhone.length() == 11 &&
                    !TextUtils.isEmpty(phone) && phone.length() == 11 &&
                    !TextUtils.isEmpty(newCode) && newCode.length() > 3 &&
                    !TextUtils.isEmpty(oldCode) && oldCode.length() > 3
            ) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Applies the shared enable rule with the changed text taken as the new-number code.
     */
    TextWatcher newCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String newCode = s.toString().trim();//新手机验证码
            String phone = edtNewPhone.getText().toString().trim();//新手机号
            String oldPhone = edtOldPhone.getText().toString().trim();//旧手机号
            String code = edtOldCode.getText().toString().trim();//旧手机验证码
            if (!TextUtils.isEmpty(oldPhone) && oldPhone.length() == 11 &&
                    !TextUtils.isEmpty(phone) && phone.length() == 11 &&
                    !TextUtils.isEmpty(newCode) && newCode.length() > 3 &&
                    !TextUtils.isEmpty(code) && code.length() > 3) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 提交资料
     */
    private void submit() {
        hideKeyboard();
        // Checks run in field order (current number, its code, new number, its code) and stop at
        // the first failure with a toast. A number passes at exactly 11 characters and a code at 4
        // or more.
        String oldPhone = edtOldPhone.getText().toString().trim();
        if (TextUtils.isEmpty(oldPhone) || oldPhone.length() != 11) {
            ToastUtils.showShort("亲，请您输入正确的手机号~");
            return;
        }
        String oldCode = edtOldCode.getText().toString().trim();
        if (TextUtils.isEmpty(oldCode) || oldCode.length() < 4) {
            ToastUtils.showShort("亲，请输入正确的验证码~");
            return;
        }
        String newPhone = edtNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone) || newPhone.length() != 11) {
            ToastUtils.showShort("亲，请您输入正确的手机号~");
            return;
        }
        String newCode = edtNewCode.getText().toString().trim();
        if (TextUtils.isEmpty(newCode) || newCode.length() < 4) {
            ToastUtils.showShort("亲，请输入正确的验证码~");
            return;
        }

        LoadingDiaLogUtils.showLoadingDialog(this);//开启等待圈
        // While a request is pending the flag is true, so this returns without sending a second
        // one.
        if (isDoubleClicked) {
            return;
        }
        isDoubleClicked = true;
        //用户修改接口
        UserNewModule.getInstance().editUserPhone(oldPhone, oldCode, newPhone, newCode, new BaseHttpObserver<BaseResBean<UserResponse>>() {
            @Override
            public void onSuccess(BaseResBean data) {
                // Each callback returns at once if the screen is finishing or destroyed, so
                // nothing below touches an activity that is going away.
                if (UserMessageVerifyActivity.this.isFinishing() || UserMessageVerifyActivity.this.isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                isDoubleClicked = false;//点击状态
                // Closing is left to ActivityManageUtils.finishAllActivity rather than a plain
                // finish of this screen.
                ActivityManageUtils.getInstance().finishAllActivity();//关闭所有activity
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (UserMessageVerifyActivity.this.isFinishing() || UserMessageVerifyActivity.this.isDestroyed()) {
                    return;
                }
                isDoubleClicked = false;//点击状态
                LoadingDiaLogUtils.dismisDialog();
                // Any non-empty message is shown whatever the error code is.
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }
                // A failure callback with code 200 is handled as a completed change: the local
                // user data is rebuilt with the new number before this screen closes. Any other
                // code only shows the message and leaves the screen open for another try.
                if (errorCode == 200) {
                    //获取之前用户信息
                    UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
                    //删除数据库用户信息
                    SaveUtils.remove("user");
                    // The old record was read before these stores are cleared, so it can be
                    // rewritten with the new number below.
                    DBHelper.getInstance().delete(UserInformation.class);
                    // With no prior record there is nothing to rewrite, so the screen closes and
                    // the stores stay cleared.
                    if (userInfo == null) {
                        finish();//关闭当前activity
                        return;
                    }
                    //修改用户信息中的手机号
                    userInfo.setMobile(newPhone);
                    //更新用户信息
                    UserNewModule.getInstance().saveBJQDUserInfo(
                            userInfo,
                            newPhone,
                            "",
                            null
                    );
                    //保存用户信息到数据库
                    UserDBHelper.getInstance().saveUserInfo(userInfo);
                    // The inherited saveUserInfo receives the updated mobile and the record's
                    // avatar after the record itself has been saved to UserDBHelper.
                    saveUserInfo(userInfo.getMobile(), userInfo.getUserAvatar());
                    finish();//关闭当前activity
                }
            }
        });
    }

    /**
     * 请求短信验证码
     *
     * @param type 短信类型
     */
    private void sendOldVerCode(String type) {
        String phone = edtOldPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("亲，请您输入正确的手机号~");
            return;
        }
        // The countdown starts before the request is made, and getVerifyCode stops it again if the
        // request fails with any code other than 200.
        timeCountOld.start();//开始倒计时
        btnGetOldCode.setTextColor(getResources().getColor(R.color.login_blue));
        getVerifyCode(phone, type, timeCountOld);
    }

    /**
     * Does the same as sendOldVerCode, but for edtNewPhone, timeCountNew and btnGetNewCode.
     */
    private void sendNewVerCode(String type) {
        String phone = edtNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("亲，请您输入正确的手机号~");
            return;
        }
        timeCountNew.start();//开始倒计时
        btnGetNewCode.setTextColor(getResources().getColor(R.color.login_blue));
        getVerifyCode(phone, type, timeCountNew);
    }

    //请求短信验证码
    public void getVerifyCode(String userPhone, String type, TimeCount timeCount) {
        // The caller's timer is passed in so that a failed request resets the countdown of the
        // button that was tapped.
        UserNewModule.getInstance().getVerifyCodeQDT(userPhone, type, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean data) {//成功
                // Beyond the liveness check the success path does nothing; the sent-code toast
                // comes from onFailure with code 200.
                if (UserMessageVerifyActivity.this.isFinishing() || UserMessageVerifyActivity.this.isDestroyed()) {
                    return;
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (UserMessageVerifyActivity.this.isFinishing() || UserMessageVerifyActivity.this.isDestroyed()) {
                    return;
                }
                // As in submit, code 200 arriving in onFailure counts as success here.
                if (errorCode == 200) {
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    // cancel stops the ticking, and the explicit onFinish runs the finished-state
                    // handling at once instead of waiting out the remaining seconds.
                    timeCount.cancel();
                    timeCount.onFinish();
                    if (!StringUtil.isEmptyStr(errorMsg)) {
                        ToastUtils.showShort(errorMsg);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initView has built the timers.
        // cancel plus onFinish stops each countdown and runs its finish handling.
        if (timeCountOld != null) {
            timeCountOld.cancel();
            timeCountOld.onFinish();
        }
        if (timeCountNew != null) {
            timeCountNew.cancel();
            timeCountNew.onFinish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }
}

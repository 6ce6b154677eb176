/*
 * Screen where an entered phone number is bound to a UserInformation passed in by start. initView
 * reads that object back from the intent and checks the number on the login button. It writes the
 * number into the object and requests a type "2" code. Only when that request succeeds does it
 * open LoginMessageActivity in bind mode with the same object. There is no presenter; all work
 * happens in the click listener.
 */
package com.norlario.qd.module.user.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;

/**
 * 三方登录后绑定手机号：输入手机号，再到验证码页（绑定类型）带着三方资料完成绑定。
 */
public class LoginBindPhoneActivity extends BaseUserActivity {

    /**
     * Null when the extra is missing or is not a UserInformation. In that case the phone is not
     * stored, but the code request and the next page still go ahead with null.
     */
    private UserInformation userInfor;

    public static void start(Activity activity, UserInformation userInfor) {
        // Does nothing when CommonUtils.checkActivityAlive rejects the caller.
        if (!CommonUtils.checkActivityAlive(activity)) return;
        Intent intent = new Intent(activity, LoginBindPhoneActivity.class);
        // The key "userInfor" must match the one initView reads.
        intent.putExtra("userInfor", userInfor);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the page calls UserNewModule directly.
        return null;
    }

    @Override
    protected void initView() {
        Object object = getIntent().getSerializableExtra("userInfor");
        if (object instanceof UserInformation) {
            userInfor = (UserInformation) object;
        }
        EditText edtPhone = findViewById(R.id.edt_qd_login_phone);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_qd_login).setOnClickListener(v -> {
            String phone = edtPhone.getText().toString().trim();
            // Only the length is checked. Any 11 characters after trimming pass, while blank input
            // or 10 or 12 characters show the toast.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            // the bind sends the phone held in userInfor
            if (userInfor != null) {
                userInfor.setPhone(phone);
            }
            // the code page opens with its resend locked, so the bind code (type 2) is sent first
            UserNewModule.getInstance().getVerifyCodeQDT(phone, "2", new BaseHttpObserver<BaseResBean>() {
                @Override
                public void onSuccess(BaseResBean baseResBean) {
                    // Skips the reply when isActivityFinish reports the page is gone, so no new
                    // screen or toast comes from a closed activity.
                    if (isActivityFinish()) return;
                    // The same phone and userInfor, which now carries that phone, go to the code
                    // page together with the bind type.
                    LoginMessageActivity.start(LoginBindPhoneActivity.this, LoginMessageActivity.MESSAGE_TYPE_BIND, phone, userInfor);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (isActivityFinish()) return;
                    // The server's message is shown as is, and the user stays here to try again.
                    ToastUtils.showShort(msg);
                }
            });
        });
    }
}

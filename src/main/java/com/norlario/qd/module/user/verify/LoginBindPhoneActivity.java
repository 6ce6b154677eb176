package com.norlario.qd.module.user.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.app.BaseUserActivity;

/**
 * 三方登录后绑定手机号：输入手机号，再到验证码页（绑定类型）带着三方资料完成绑定。
 */
public class LoginBindPhoneActivity extends BaseUserActivity {

    private UserInformation userInfor;

    public static void start(Activity activity, UserInformation userInfor) {
        if (!CommonUtils.checkActivityAlive(activity)) return;
        Intent intent = new Intent(activity, LoginBindPhoneActivity.class);
        intent.putExtra("userInfor", userInfor);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    protected BasePresenter createPresenter() {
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
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            LoginMessageActivity.start(this, LoginMessageActivity.MESSAGE_TYPE_BIND, phone, userInfor);
        });
    }
}

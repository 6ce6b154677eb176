/*
 * Shows a login screen where the user enters a phone number to get an SMS code, with social login
 * buttons and policy links. The isSelected agreement flag must be true before the app requests a
 * code or starts a social login. The login button's enabled state depends only on whether the
 * typed text passes RegexUtils.isMobileSimple. sendVerCode requests a code and, on success or a
 * 200 failure code, opens LoginMessageActivity in login mode with the phone. onActivityResult
 * forwards results to socialHelper and closes the loading dialog when the login authorization does
 * not return OK.
 */
package com.norlario.qd.module.user.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.BtnUtil;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.SocialUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.PolicyWebActivity;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.tencent.connect.common.Constants;

public class LoginPhoneActivity extends BaseUserActivity{


    @BindView(R.id.edt_qd_login_phone)
    EditText edtQdLoginPhone;
    @BindView(R.id.btn_qd_login)
    Button btnQdLogin;
    @BindView(R.id.btn_qd_login_wx)
    LinearLayout btnQdLoginWx;
    @BindView(R.id.btn_qd_login_qq)
    LinearLayout btnQdLoginQq;
    @BindView(R.id.tv_qd_login_law)
    TextView btnQdLoginLaw;

    @BindView(R.id.cb_qd_ok)
    ImageView cdImage;

    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    /**
     * Records whether the agreement checkbox is ticked; it starts false and only the cb_qd_ok
     * click toggles it.
     */
    private Boolean isSelected = false;

    public static void start(Activity activity){
        if (!CommonUtils.checkActivityAlive(activity)) return;
        activity.startActivity(new Intent(activity, LoginPhoneActivity.class));
    }

    @Override
    protected int initLayout() {
        return R.layout.user_activity_login_phone;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.ll_header);
        // Draws the checkbox icon from the current flag, which is false on first display.
        if (isSelected){
            cdImage.setImageResource(R.mipmap.user_icon_check);
        }else {
            cdImage.setImageResource(R.mipmap.user_icon_unchecked);
        }
    }

    @Override
    protected void initData() {
        // Takes the shared helper from the SocialUtil singleton; onActivityResult feeds it and
        // onDestroy clears it.
        socialHelper = SocialUtil.INSTANCE.socialHelper;
    }

    @Override
    public void initListener() {
        super.initListener();
        edtQdLoginPhone.addTextChangedListener(phoneTextWatcher);
    }

    private void checkBtnStatus() {
        // Tests the untrimmed text, while sendVerCode trims before its own check, so surrounding
        // spaces can block enabling.
        if (RegexUtils.isMobileSimple(edtQdLoginPhone.getText().toString())){
            btnQdLogin.setEnabled(true);
        }else {
            btnQdLogin.setEnabled(false);
        }
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.btn_qd_login, R.id.tv_login_err,
            R.id.btn_qd_login_wx, R.id.btn_qd_login_qq,
            R.id.cb_qd_ok, R.id.tv_qd_login_law,
            R.id.tv_privacy_policy, R.id.tv_privacy_gxt})
    public void onViewClicked(View view) {
        if (BtnUtil.isFastClick()) {
            LogUtils.e("isFastClick");
            return;
        }
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.cb_qd_ok) {
            // Flips the flag and swaps the icon to match.
            isSelected = !isSelected;
            if (isSelected){
                cdImage.setImageResource(R.mipmap.user_icon_check);
            }else {
                cdImage.setImageResource(R.mipmap.user_icon_unchecked);
            }
            checkBtnStatus();
        } else if (view.getId() == R.id.btn_qd_login) {
            sendVerCode();
        } else if (view.getId() == R.id.tv_login_err) {
            // activity is inherited from the base class.
            LoginErrActivity.start(activity);
        } else if (view.getId() == R.id.btn_qd_login_wx) {
            // Both social logins stop here with the privacy toast until the agreement is ticked.
            if (!isSelected){
                ToastUtils.showShort(R.string.user_login_privacy_tip);
                return;
            }
            wxLogin("");
        } else if (view.getId() == R.id.btn_qd_login_qq) {
            if (!isSelected){
                ToastUtils.showShort(R.string.user_login_privacy_tip);
                return;
            }
            qqLogin("");
        } else if (view.getId() == R.id.tv_qd_login_law) {//协议
            // Opens the user agreement, the privacy policy or a further policy page in
            // PolicyWebActivity, each with its own title.
            PolicyWebActivity.openPolicyWebActivity(activity, "https://web.example/appweb/userProtocol", "用户协议");
        } else if (view.getId() == R.id.tv_privacy_policy) {//隐私政策
            PolicyWebActivity.openPolicyWebActivity(activity, "https://web.example/appweb/newPrivacyPolicy", "隐私条款");
        } else if (view.getId() == R.id.tv_privacy_gxt) {
            PolicyWebActivity.openPolicyWebActivity(activity, "https://web.example/appweb/gxtRightPolicy", "隐私条款");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 登录授权页未成功返回时关闭加载框
        if (requestCode == Constants.REQUEST_LOGIN && resultCode != RESULT_OK) {
            LoadingDiaLogUtils.dismissManualDialog();
        }
        // Only forwards when both the result Intent and the helper exist.
        if (intent != null && socialHelper != null) {
            socialHelper.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * Re-checks the login button on every text change.
     */
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable explainEdt) {
        }
    };

    private void sendVerCode() {
        // The agreement is checked here because the button's enabled state ignores it.
        if (!isSelected){
            ToastUtils.showShort(R.string.user_login_privacy_tip);
            return;
        }
        String phone = edtQdLoginPhone.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        // Requests purpose "3", the same value LoginMessageActivity uses when it resends a login
        // code.
        UserNewModule.getInstance().getVerifyCodeQDT(phone, "3", new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                // isActivityFinish is inherited; once it reports true, the callback does nothing,
                // including dismissing the dialog.
                if (isActivityFinish()) return;
                LoadingDiaLogUtils.dismissManualDialog();
                // Passes null user info, since only the bind path of LoginMessageActivity needs
                // it.
                LoginMessageActivity.start(LoginPhoneActivity.this, LoginMessageActivity.MESSAGE_TYPE_LOGIN, phone, null);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinish()) return;
                LoadingDiaLogUtils.dismissManualDialog();
                if (code == 200) {
                    //返回200代表发送成功
                    LoginMessageActivity.start(LoginPhoneActivity.this, LoginMessageActivity.MESSAGE_TYPE_LOGIN, phone, null);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared social helper with this screen.
        if (socialHelper != null) {
            socialHelper.clear();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // Like LoginMessageActivity, this screen runs without a presenter.
        return null;
    }
}

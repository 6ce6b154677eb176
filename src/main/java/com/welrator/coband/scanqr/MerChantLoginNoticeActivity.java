/*
 * Shows a confirmation screen for a merchant-platform login, using a code that the previous screen
 * passes in the Intent extra "code". Confirming sends that code to AppNewModule.merchantLogin and
 * opens the success screen. Refusing opens the refusal screen, and back just closes this one.
 * Every path except a failed login finishes this activity.
 */
package com.welrator.coband.scanqr;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

public class MerChantLoginNoticeActivity extends BaseActivity {

    // 登录码（从上个界面传入）
    private String code;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;

    @Override
    protected int initLayout() {
        return R.layout.activity_merchant_login_notice_layout;
    }


    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("登录提示");
        // 获取传过来的登录码
        if (getIntent() != null) {
            // If the extra is missing, code stays null and null is what confirm sends.
            code = getIntent().getStringExtra("code");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so the login request is made directly from this activity.
        return null;
    }

    @OnClick({R.id.back, R.id.tv_confirm, R.id.tv_refuse})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            this.finish();
        } else if (id == R.id.tv_confirm) {
            // The login sends only the code, with an empty string as the password.
            login(code,"");
        } else if (id == R.id.tv_refuse) {
            Intent intent = new Intent(this, MerChantRefuseActivity.class);
            this.startActivity(intent);
            this.finish();
        }
    }

    /**授权登录*/
    public void login(String code,String password) {
        // Both callbacks dismiss this dialog before they navigate or show a toast.
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().merchantLogin(code, password, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> result) {
                LoadingDiaLogUtils.dismisDialog();
                Intent intent = new Intent(MerChantLoginNoticeActivity.this, MerChantLoginSuccessActivity.class);
                MerChantLoginNoticeActivity.this.startActivity(intent);
                MerChantLoginNoticeActivity.this.finish();
            }

            @Override
            public void onFailure(int code,String msg) {
                LoadingDiaLogUtils.dismisDialog();
                // A failure reported with code 200 is handled like success and opens the success
                // screen. Any other code shows the server message in a centred toast and keeps
                // this screen open. This parameter code shadows the login-code field.
                if (code == 200){
                    Intent intent = new Intent(MerChantLoginNoticeActivity.this, MerChantLoginSuccessActivity.class);
                    MerChantLoginNoticeActivity.this.startActivity(intent);
                    MerChantLoginNoticeActivity.this.finish();
                }else {
                    ToastUtils.showShortCenter(MerChantLoginNoticeActivity.this,msg);
                }

            }
        });
    }
}

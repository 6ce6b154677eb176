/*
 * Menu screen offering two payment-password paths, both reached by ARouter. Change opens
 * "/module_user/UserPayPwdChangeActivity". Forget opens UserPwdShiRenActivity with the
 * pwd_forget_title string as "title_str". Each option records an event with UMEventUtil before
 * navigating; back simply finishes.
 */
package com.norlario.qd.module.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.module.user.R;

@Route(path = "/module_user/UserPwdGuideActivity")
public class UserPwdGuideActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_changePayPwd)
    LinearLayout ll_changePayPwd;
    @BindView(R.id.ll_findPayPwd)
    LinearLayout ll_findPayPwd;

    @Override
    protected int initLayout() {
        return R.layout.user_activity_pwd_guide_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        // The title is fixed here instead of coming from the intent.
        title.setText("支付密码设置");
    }


    @OnClick({R.id.back, R.id.ll_changePayPwd, R.id.ll_findPayPwd})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_changePayPwd) {
            UMEventUtil.onEventObject(this, "2006005", "");
            ARouterUtils.navigation("/module_user/UserPayPwdChangeActivity");
        } else if (id == R.id.ll_findPayPwd) {
            UMEventUtil.onEventObject(this, "2006006", "");
            // UserPwdShiRenActivity shows "title_str", falls back to pwd_set_title when it is
            // empty, and later passes the shown title on as MenuTab params.
            Bundle bundle = new Bundle();
            bundle.putString("title_str", Utils.getApp().getString(R.string.pwd_forget_title));
            ARouter.getInstance().build("/module_user/UserPwdShiRenActivity")
                    .with(bundle)
                    .navigation();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }
}

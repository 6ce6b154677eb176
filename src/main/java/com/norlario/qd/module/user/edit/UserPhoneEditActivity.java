/*
 * Shows the signed-in user's mobile number, formatted by CommonUtils.settingPhone, under a fixed
 * title. Its phone_change button opens UserChangePhoneActivity. The number is reread from
 * UserDBHelper on every onResume, so coming back from the change screen shows the current value.
 */
package com.norlario.qd.module.user.edit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.setting.UserChangePhoneActivity;

@Deprecated
public class UserPhoneEditActivity extends BaseUserActivity{
    @BindView(R2.id.phone)
    TextView phone;
    @BindView(R2.id.title)
    TextView titleText;
    private String phoneNum;


    @Override
    protected int initLayout() {
        return R.layout.user_activity_phone_edit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getUserInfo() is dereferenced without a check, so a missing user record throws here.
        phoneNum = UserDBHelper.getInstance().getUserInfo().getMobile();
        phone.setText(CommonUtils.settingPhone(phoneNum));
    }

    @Override
    public void initView() {
        titleText.setText("手机号修改");
    }

    @OnClick({R2.id.back,R2.id.phone_change})
    public void onViewClick(View view) {
        // The click ids come from the R2 annotation, but the comparison uses runtime R ids.
        if (view.getId() == R.id.back) {
            this.finish();
        } else if (view.getId() == R.id.phone_change) {//修改手机号跳转
            startActivity(new Intent(this, UserChangePhoneActivity.class));
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

}

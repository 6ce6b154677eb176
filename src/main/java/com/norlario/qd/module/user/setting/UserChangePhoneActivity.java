/*
 * Shows a phone-change screen with three tappable rows. Back closes it. The phone row opens a
 * confirm dialog that can pass a fixed number to the dialer. The password row opens
 * UserMessageVerifyActivity.
 */
package com.norlario.qd.module.user.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.widget.UserSelfDialog;

/**
 * 功能：修改手机号
 *
 * @Deprecated
 */
@Deprecated
public class UserChangePhoneActivity extends BaseUserActivity {
    @BindView(R2.id.title)
    TextView titleText;

    @Override
    protected int initLayout() {
        return R.layout.user_activity_change_phone;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        titleText.setText("更换手机号");
    }

    @OnClick({R2.id.back,
            R2.id.manager_item_phone,
            R2.id.manager_item_password})
    public void onViewClick(View view) {
        // Ids are compared through R at runtime. The annotation lists R2 ids because annotation
        // values must be compile-time constants in a library module.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.manager_item_phone) {
            final UserSelfDialog dialog = new UserSelfDialog(this, "", "010-00000000");
            dialog.show();
            // ACTION_DIAL only prefills the number in the dialer, so the user still places the
            // call. The dialog is dismissed after the dialer starts.
            dialog.setYesOnclickListener("拨打电话", () -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "010-00000000");
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            });
            dialog.setNoOnclickListener("取消", dialog::dismiss);
        } else if (view.getId() == R.id.manager_item_password) {
            startActivity(new Intent(this, UserMessageVerifyActivity.class));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }
}

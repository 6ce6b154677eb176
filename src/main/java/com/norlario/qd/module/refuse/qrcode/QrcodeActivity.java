/*
 * Screen that shows a QR code for the signed-in user's phone and watches whether that code has
 * been used. On start it asks its presenter for the code content, and the presenter answers
 * through onShowQrcode, which draws the code and starts the presenter's polling timer. A found
 * record opens the result screen with its bp value. An expired code offers a retry that fetches a
 * new code. Destroying the screen cancels the timer so that no further polls go out.
 */
package com.norlario.qd.module.refuse.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.SelfDialog;
import com.norlario.qd.module.refuse.QrcodeRsActivity;
import com.norlario.qd.module.refuse.R;
import com.norlario.qd.module.refuse.R2;
import com.norlario.qd.module.refuse.bean.CheckSortResponse;
import com.norlario.qd.module.refuse.utils.ZxingUtils;

/**
 * @Description: 动态进行二维码显示
 */

public class QrcodeActivity extends BaseActivity<IQrcodeAtView, QrcodeAtPresenter> implements IQrcodeAtView {

    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.iv_qrcode)
    ImageView mIvQrcode;
    private String mAccumulatedBP = "";  //暂未用到

    @Override
    protected int initLayout() {
        return R.layout.refuse_qcode_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("扫码开箱");
    }

    @Override
    protected void initData() {
        super.initData();
        // The value stays null when the starting intent lacks this extra.
        mAccumulatedBP = getIntent().getStringExtra("accumulatedBP");
        mTvPhone.setText(UserDBHelper.getInstance().getPhone());
        // The result comes back through onShowQrcode, or through showError when there is no
        // network or the request fails.
        mPresenter.doGetQrCodeContent();
    }

    @OnClick(R2.id.toolbar_left)
    public void onViewClicked(View view) {
        // The annotation uses R2 ids because ButterKnife needs constants in library modules, while
        // this runtime check compares against the R id.
        if (view.getId() == R.id.toolbar_left) {
            QrcodeActivity.this.finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected QrcodeAtPresenter createPresenter() {
        return new QrcodeAtPresenter(this, QrcodeActivity.this);
    }

    @Override
    public void onShowQrcode(String qrContent) {
        // The bitmap is sized to the ImageView's current width. A null result leaves the previous
        // image in place, yet polling still starts below.
        Bitmap bitmap = ZxingUtils.createQRCode(qrContent, mIvQrcode.getWidth());
        if (bitmap != null) {
            mIvQrcode.setImageBitmap(bitmap);
        }  //定时刷新
        mPresenter.doCountDown(qrContent);

    }

    @Override
    public void onQrcodeResult(Object bean, boolean is_AddIntegration) {
        // Acts only when the flag is true. A RecordBean has its bp forwarded, a bare Double is
        // forwarded as is, and any other type is ignored.
        if (is_AddIntegration) {
            if (bean instanceof CheckSortResponse.RecordBean) {
                CheckSortResponse.RecordBean rdBean = (CheckSortResponse.RecordBean) bean;
                Intent intent = new Intent(QrcodeActivity.this, QrcodeRsActivity.class);
                intent.putExtra("bp", rdBean.getBp());
                startActivity(intent);
                QrcodeActivity.this.finish();
            } else if (bean instanceof Double) {
                Double bp = (Double) bean;
                Intent intent = new Intent(QrcodeActivity.this, QrcodeRsActivity.class);
                intent.putExtra("bp", bp);
                startActivity(intent);
                QrcodeActivity.this.finish();
            }
        }
    }

    @Override
    public void onShowRegister() {
        SelfDialog selfDialog = new SelfDialog(this, "提 示",
                "该账号未在垃圾分类后台注册，请联系相关人员注册", 1);
        // Confirming dismisses the dialog and closes the screen.
        selfDialog.setConfirmOnclickListener("确定", () -> {
            selfDialog.dismiss();
            finish();
        });
        selfDialog.show();
    }

    @Override
    public void onErrLogin(String msg) {
        SelfDialog selfDialog = new SelfDialog(this, "提 示", msg, 2);
        selfDialog.show();
        // Confirming fetches a new code, which restarts polling through onShowQrcode; cancelling
        // closes the screen.
        selfDialog.setYesOnclickListener("确定", () -> {
            selfDialog.dismiss();
            mPresenter.doGetQrCodeContent();
        });
        selfDialog.setNoOnclickListener("取消", () -> {
            finish();
        });
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(QrcodeActivity.this);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that it stops issuing check requests
        // once the screen is gone.
        mPresenter.toCloseTimer();
        super.onDestroy();
    }

}

/*
 * Account-closing screen. Tapping the button shows a waiting dialog and calls getIsOpenCodeRide.
 * On success, a notice says the refund goes back to the recharge account within 4 working days,
 * and confirming it calls closeRidingCode, which on success shows a toast and finishes the
 * activity. A failure in either call is shown as a toast, and failure code "929" from the first
 * call gets a fixed message instead of the server's.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;
import com.norlario.qd.module.qdt.dialog.BaseAlertDialog;

public class QDLoginOutActivity extends BaseHeaderActivity {

    @BindView(R2.id.btn_qd_login_out)
    Button btnQdLoginOut;
    private BaseAlertDialog refundDialog;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen calls QDTModule directly.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qd_login_out;
    }

    @Override
    public void initView() {
        setTitle("注销账户");
    }

    @OnClick(R2.id.btn_qd_login_out)
    public void onViewClicked(View view) {
        // The id check limits the handler to this button.
        if (view.getId() == R.id.btn_qd_login_out) {
            showWaitingDialog("", true);
            getBalance();
        }
    }

    protected void refund() {
        // Stored in a field so that both listeners can dismiss this same dialog.
        refundDialog = new BaseAlertDialog(this, "销户须知", "退款申请提交后，系统会在申请之日起4个工作日内原路退回至充值账户", "", "", new BaseAlertDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                refundDialog.dismiss();
                // Dismisses before the request so the dialog does not stay over the screen during
                // the call.
                closeRidingCode();
            }
        }, new BaseAlertDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                refundDialog.dismiss();
            }
        });
        refundDialog.show();
    }


    private void getBalance() {
        // Only whether the call succeeds matters here, because the CodeBalance2 body is never
        // read.
        QDTModule.getInstance().getIsOpenCodeRide(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> result) {
                refund();
            }

            @Override
            public void onFailure(String code, String message) {
                if (code.equals("929")) {
                    ToastUtils.showToast(QDLoginOutActivity.this, "账户销户退款中,不支持该操作");
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    private void closeRidingCode() {
        QDTModule.getInstance().closeRidingCode(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> result) {
                ToastUtils.showToast(QDLoginOutActivity.this, "销户成功");
                // Closes this screen once the account has been closed.
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }
}

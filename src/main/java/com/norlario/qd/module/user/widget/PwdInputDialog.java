/*
 * Collects a six-digit payment password in a centred dialog and sends it to UserPayModule for
 * checking. A correct password is reported to an onPwdValidateListener. When the
 * VerificationCodeView reports complete input, pwdValidate runs; a false result or a request
 * failure clears the boxes and shows tv_wrong so the user can retry without reopening. While the
 * dialog is shown, the host Activity's background alpha is set to 0.5, and any dismissal sets it
 * back to 1.0 through the show and dismiss listeners set in onCreate.
 */
package com.norlario.qd.module.user.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserPayModule;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

/**
 * 支付时输入密码DIALOG
 */

public class PwdInputDialog extends Dialog {

    private onPwdValidateListener onPwdValidateListener;
    private TextView tv_wrong;
    private VerificationCodeView icv_pwd;
    private TextView tv_forgetPwd;
    /**
     * The constructor casts the context, so it must be an Activity or construction throws
     * ClassCastException.
     */
    private Activity activity;
    private ImageView iv_close;

    public PwdInputDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
        activity= (Activity) context;
    }

    public void setOnPwdValidateListener(PwdInputDialog.onPwdValidateListener onPwdValidateListener) {
        this.onPwdValidateListener = onPwdValidateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_dialog_pwd_input_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_wrong = (TextView) view.findViewById(R.id.tv_wrong);
        icv_pwd = (VerificationCodeView) view.findViewById(R.id.icv_pwd);
        tv_forgetPwd = (TextView) view.findViewById(R.id.tv_forgetPwd);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not cancel; the close icon, the forgot-password link and a successful
        // check with a listener all call dismiss.
        setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told of the close before dismiss, while the dialog is still
                // showing.
                if(null!=onPwdValidateListener){
                    onPwdValidateListener.onCloseClick();
                }
                dismiss();
            }
        });

        tv_forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the Activity's alpha through the dismiss listener
                // before the route to the password guide screen opens.
                dismiss();
                ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
            }
        });
        icv_pwd.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The length is checked again here, so any completion callback with fewer than six
                // characters is ignored.
                if (icv_pwd.getInputContent().length() == 6) {
                    String content = icv_pwd.getInputContent();
                    pwdValidate(content);
                }
            }

            @Override
            public void deleteContent() {

            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity,0.5f);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity,1.0f);
            }
        });
    }

    private void pwdValidate(final String password){
        // The loading dialog stays up during the request; onSuccess and onFailure both dismiss it
        // before anything else.
        LoadingDiaLogUtils.showLoadingDialog(getContext());
        UserPayModule.getInstance().pwdValidate(password, new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> booleanBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                // A null response body changes nothing on screen, and the entered digits remain.
                if(null!=booleanBaseResBean){
                    if(booleanBaseResBean.getResult()){
                        tv_wrong.setVisibility(View.INVISIBLE);
                        // dismiss() sits inside this check, so with no listener a correct password
                        // hides the error but leaves the dialog open.
                        if(null!=onPwdValidateListener){
                            onPwdValidateListener.onPwdValidateSuccess(password);
                            dismiss();
                        }
                    }else{
                        // Clearing lets the user enter six fresh digits, which fires inputComplete
                        // and a new check.
                        icv_pwd.clearInputContent();
                        tv_wrong.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                icv_pwd.clearInputContent();
                tv_wrong.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // icv_pwd is first assigned in onCreate, which super.show() runs on the first call, so
        // focus can only be requested after it.
        requestFocus(icv_pwd.getEditText());
    }

    private void requestFocus(View view){
        // A null edit text is skipped without requesting focus.
        if(view==null){
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Keeping the soft keyboard visible lets the user type at once without tapping the boxes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface onPwdValidateListener{

        void onPwdValidateSuccess(String password);

        void onCloseClick();
    }
}

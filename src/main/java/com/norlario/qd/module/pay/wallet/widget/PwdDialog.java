/*
 * Shows a centered six-digit payment password dialog. The caller stores title, content and amount
 * with setData before the first show, and onCreate then inflates the layout, copies those values
 * into its views, sizes the window and wires the listeners. A complete six-character entry goes to
 * OnPwdInPutCompleteListener. Close, forget and confirm clicks go to OnConfirmClickListener, each
 * filtered by a fast-double-click check. hideContent, showUnionpayUI and btnConfirmEnable use
 * views that are assigned only in onCreate, so they must run after the dialog has been created,
 * for example after show().
 */
package com.norlario.qd.module.pay.wallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

public class PwdDialog extends Dialog {

    private VerificationCodeView icv_pwd;
    private ImageView iv_close;
    private TextView titleTv,moneyTv,contentTv,tvHint,tvForget;
    private Button btnConfirm;
    private OnPwdInPutCompleteListener onPwdInPutCompleteListener;
    /**
     * These values are only read in onCreate, so changing them after the dialog has been created
     * does not change the text already shown.
     */
    private String title, content, moneyStr;
    private float money;
    private OnConfirmClickListener mOnConfirmClickListener;

    public PwdDialog(@NonNull Context context) {
        super(context, R.style.SelfMyDialog);

    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return mOnConfirmClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    public void setOnPwdInPutCompleteListener(OnPwdInPutCompleteListener onPwdInPutCompleteListener) {
        this.onPwdInPutCompleteListener = onPwdInPutCompleteListener;
    }

    /**
     * Builds the display string by concatenating the float, so 12.5f shows as "12.5" and 10f shows
     * as "10.0". Use the four-argument overload when a formatted string is needed.
     */
    public void setData(String title, String content, float money) {
        setData(title, content, money, "" + money);
    }

    /**
     * Only stores the values. money decides whether the amount row is visible, while moneyStr is
     * the text actually displayed.
     */
    public void setData(String title, String content, float money, String moneyStr) {
        this.title = title;
        this.money = money;
        this.moneyStr = moneyStr;
        this.content = content;
    }


    /**
     * contentTv is null until onCreate has run, so calling this before the dialog is created
     * throws.
     */
    public void hideContent() {
        contentTv.setVisibility(View.GONE);
    }

    /**
     * Reveals the hint, the forget link and the confirm button. The button starts disabled until
     * the caller passes true to btnConfirmEnable, typically once the input is complete.
     */
    public void showUnionpayUI() {
        tvHint.setVisibility(View.VISIBLE);
        tvForget.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setEnabled(false);
    }

    public void btnConfirmEnable(Boolean enable){
        btnConfirm.setEnabled(enable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating against the decor view with attachToRoot false lets the root's layout
        // attributes resolve without attaching the view twice.
        View dialogContent = LayoutInflater.from(getContext()).inflate(R.layout.pwd_input_dialog_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(dialogContent);
        icv_pwd = dialogContent.findViewById(R.id.icv_pwd);
        iv_close = dialogContent.findViewById(R.id.iv_close);
        titleTv = dialogContent.findViewById(R.id.title_tv);
        moneyTv = dialogContent.findViewById(R.id.money_tv);
        contentTv = dialogContent.findViewById(R.id.content_tv);
        // The amount row is hidden by default and is revealed below only when money is positive.
        moneyTv.setVisibility(View.GONE);
        tvHint = dialogContent.findViewById(R.id.tv_hint);
        tvForget = dialogContent.findViewById(R.id.tv_forget);
        btnConfirm = dialogContent.findViewById(R.id.btn_confirm);
        if (titleTv != null && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // A money of 0 or less keeps the row hidden whatever moneyStr says. With money 12.5 and
        // moneyStr "12.50", the text is the wallet_rmb string, a space, then "12.50".
        if (moneyTv != null && money > 0) {
            moneyTv.setText(Utils.getApp().getString(R.string.wallet_rmb) + " " + moneyStr);
            moneyTv.setVisibility(View.VISIBLE);
        }
        if(contentTv!=null&&!TextUtils.isEmpty(content)){
            contentTv.setText(content);
        }
        getWindow().setGravity(Gravity.CENTER);
        // Width is the screen width minus 106dp, and height wraps the content. For example, if
        // 106dp converts to 318px on a 1080px screen, the dialog is 762px wide.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 106), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the default window background so that only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //输入完成监听
        icv_pwd.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only an entry of exactly six characters is reported. The listener receives the
                // current input content.
                if (icv_pwd.getInputContent().length() == 6) {
                    if (onPwdInPutCompleteListener != null) {
                        onPwdInPutCompleteListener.onPwdInputFinish(icv_pwd.getInputContent());
                    }

                }

            }

            @Override
            public void deleteContent() {
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is skipped on a fast repeated tap, but dismiss still runs on every
                // tap.
                if (!ButtonUtils.isFastDoubleClick(R.id.iv_close)) {
                    if (mOnConfirmClickListener != null) {
                        mOnConfirmClickListener.onCloseClick();
                    }
                }
                dismiss();
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss, so the dialog stays open while the caller handles the
                // forgotten password.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_forget)) {
                    if (mOnConfirmClickListener != null) {
                        mOnConfirmClickListener.onForgetClick();
                    }
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_confirm)) {
                    if (mOnConfirmClickListener != null) {
                        // Passes whatever has been entered, of any length, and leaves dismissal to
                        // the caller.
                        mOnConfirmClickListener.onConfirmClick(icv_pwd.getInputContent());
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show because show triggers onCreate, which is where icv_pwd is
        // assigned.
        requestFocus(icv_pwd.getEditText());
    }

    /**
     * Makes the view focusable in both touch and non-touch mode and focuses it. The soft input
     * mode then asks for the keyboard to be shown. A null view is ignored.
     */
    private void requestFocus(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface OnPwdInPutCompleteListener {
        void onPwdInputFinish(String pwd);
    }

    public interface OnConfirmClickListener {
        void onCloseClick();

        void onConfirmClick(String pwd);

        void onForgetClick();
    }
}

/*
 * Runs a three-step pay-password change. The user enters the current six-digit password, the
 * server checks it, and then the user enters the new password twice before committing. Three
 * VerificationCodeView inputs are shown one at a time. Their completion listeners move the screen
 * forward and store each entry in originalPwd, firstPwd and secondPwd. The back button and system
 * back move from the repeat step to the first new-password step, or offer to leave. Server calls
 * go through UserPayModule with BaseHttpObserver callbacks that close the loading dialog and then
 * advance the screen, finish the activity, or show a toast or dialog.
 */
package com.norlario.qd.module.user.setting;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.R2;
import com.norlario.qd.module.user.api.UserPayModule;
import com.norlario.qd.module.user.widget.GiveUpPwdDialog;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

@Route(path = "/module_user/UserPayPwdChangeActivity")
public class UserPayPwdChangeActivity extends BaseActivity {

    @BindView(R2.id.tv_content) TextView tv_content;
    @BindView(R2.id.icv_original) VerificationCodeView icv_original;
    @BindView(R2.id.icv_first) VerificationCodeView icv_first;
    @BindView(R2.id.icv_second) VerificationCodeView icv_second;
    @BindView(R2.id.tv_commit) TextView tv_commit;
    @BindView(R2.id.ll_twoDifferent) LinearLayout ll_twoDifferent;
    @BindView(R2.id.title) TextView title;
    /**
     * All three entries start as empty strings, so the equals calls on them never meet null;
     * originalPwd is kept after validation because changePayPwd sends it with the new password.
     */
    private String originalPwd = "";
    private String firstPwd = "";
    private String secondPwd = "";

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the activity calls UserPayModule directly.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.user_activity_pwd_change_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText(R.string.pwd_change_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        icv_original.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Validation is requested only when exactly six digits are present; shorter
                // content is ignored.
                if (icv_original.getInputContent().length() == 6) {
                    originalPwd = icv_original.getInputContent();
                    pwdValidate(originalPwd);
                }
            }

            @Override
            public void deleteContent() {
            }
        });

        icv_first.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (icv_first.getInputContent().length() == 6) {
                    // A new password equal to the current one is rejected: the input is cleared,
                    // the prompt stays on the first step and firstPwd keeps its previous value.
                    if(icv_first.getInputContent().equals(originalPwd)){
                        icv_first.clearInputContent();
                        tv_content.setText(R.string.pwd_change_first_tip);
                        ToastUtils.showShortCenter(UserPayPwdChangeActivity.this,Utils.getApp().getString(R.string.pwd_change_same_tip));
                    }else{
                        // On a valid first entry, the screen swaps to the repeat input and clears
                        // icv_first, so returning to it shows an empty field; it also shows the
                        // commit button and hides any earlier mismatch notice.
                        firstPwd = icv_first.getInputContent();
                        icv_first.setVisibility(View.GONE);
                        icv_second.setVisibility(View.VISIBLE);
                        icv_second.requestFocus();
                        icv_first.clearInputContent();
                        tv_content.setText(R.string.pwd_change_second_tip);
                        tv_commit.setVisibility(View.VISIBLE);
                        ll_twoDifferent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void deleteContent() {
            }
        });

        icv_second.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (icv_second.getInputContent().length() == 6) {
                    // secondPwd changes only when six digits are entered; if commit is tapped
                    // earlier, it still holds its previous value ("" at first), and onClick
                    // compares against that.
                    secondPwd = icv_second.getInputContent();
                }
            }

            @Override
            public void deleteContent() {
            }
        });
    }

    @OnClick({R2.id.back, R2.id.tv_commit})
    public void onClick(View view) {
        int id = view.getId();
        // The title-bar back mirrors onBackPressed but also clears icv_second; on the
        // current-password or first new-password step it asks whether to give up.
        if (id == R.id.back) {
            if(icv_second.getVisibility() == View.VISIBLE){
                icv_first.setVisibility(View.VISIBLE);
                icv_first.requestFocus();
                tv_commit.setVisibility(View.GONE);
                icv_second.setVisibility(View.GONE);
                icv_second.clearInputContent();
                ll_twoDifferent.setVisibility(View.GONE);
                tv_content.setText(R.string.pwd_change_first_tip);
            }else{
                showGiveUpDialog();
            }
        } else if (id == R.id.tv_commit) {
            // On a mismatch the whole new-password entry restarts: the repeat input is cleared and
            // hidden, the first input returns, the mismatch notice is shown and commit is hidden
            // until a new first entry is made.
            if(!firstPwd.equals(secondPwd)){
                icv_second.clearInputContent();
                icv_second.setVisibility(View.GONE);
                icv_first.setVisibility(View.VISIBLE);
                icv_first.requestFocus();

                tv_content.setText(R.string.pwd_change_first_tip);

                ll_twoDifferent.setVisibility(View.VISIBLE);
                tv_commit.setVisibility(View.GONE);
            }else{
                ll_twoDifferent.setVisibility(View.GONE);
                tv_commit.setVisibility(View.VISIBLE);
               // When both entries match, the validated current password and the new one are sent
               // together.
               changePayPwd(originalPwd,firstPwd);
            }
        }
    }

    private void pwdValidate(String password){
        // The server's Boolean decides the step: true hides the current-password input and moves
        // to the first new-password step; false clears the input and opens the wrong-password
        // dialog. A null response changes nothing on screen.
        UserPayModule.getInstance().pwdValidate(password, new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> baseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                if(baseResBean != null){
                    if(baseResBean.getResult()){
                        icv_original.clearInputContent();
                        icv_original.setVisibility(View.GONE);
                        icv_first.setVisibility(View.VISIBLE);
                        icv_first.requestFocus();
                        tv_content.setText(R.string.pwd_change_first_tip);
                    }else{
                        icv_original.clearInputContent();
                        showPwdValidateFailed();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the digits stay in icv_original, and a toast appears only when the
                // server sent a message.
                LoadingDiaLogUtils.dismisDialog();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortCenter(UserPayPwdChangeActivity.this,message);
                }
            }
        });
    }

    private void changePayPwd(String originalPwd,String changePwd){
        // The loading dialog opens before the request, and both callbacks close it first.
        LoadingDiaLogUtils.showLoadingDialog(this);
        UserPayModule.getInstance().changePayPwd(originalPwd, changePwd, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> baseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                // A non-null response counts as success: toast, then the activity finishes; a null
                // response only closes the dialog.
                if(baseResBean != null){
                    ToastUtils.showShortCenter(UserPayPwdChangeActivity.this,Utils.getApp().getString(R.string.pwd_change_succ));
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                // code 200 here still means the password was changed
                if(code == 200){
                    ToastUtils.showShortCenter(UserPayPwdChangeActivity.this,Utils.getApp().getString(R.string.pwd_change_succ));
                    finish();
                }else if(!TextUtils.isEmpty(message)){
                    ToastUtils.showShortCenter(UserPayPwdChangeActivity.this,message);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same backward step as the title-bar back, except that the repeat input keeps its digits.
        if(icv_second.getVisibility() == View.VISIBLE){
            icv_first.setVisibility(View.VISIBLE);
            icv_first.requestFocus();
            tv_commit.setVisibility(View.GONE);
            icv_second.setVisibility(View.GONE);
            ll_twoDifferent.setVisibility(View.GONE);
            tv_content.setText(R.string.pwd_change_first_tip);
        }else{
            showGiveUpDialog();
        }
    }

    private void showGiveUpDialog(){

        // A new dialog is built on each call; its show and dismiss listeners dim the activity
        // background to 0.5 while it is open and restore it to 1 on close.
        GiveUpPwdDialog giveUpPwdDialog = new GiveUpPwdDialog(this);
        giveUpPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });
        giveUpPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 1f);
            }
        });
        giveUpPwdDialog.setOnConfirmClickListener(new GiveUpPwdDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                // Confirm closes the dialog and leaves the screen, dropping any entered digits;
                // cancel only closes the dialog.
                giveUpPwdDialog.dismiss();
                UserPayPwdChangeActivity.this.finish();
            }
        });
        giveUpPwdDialog.setOnCancelClickListener(new GiveUpPwdDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                giveUpPwdDialog.dismiss();
            }
        });
        giveUpPwdDialog.show();
        // Notice text, button width and labels are set after show().
        giveUpPwdDialog.setNotice(Utils.getApp().getString(R.string.pwd_change_cancel_tip));
        int dialogWidth = CommonUtils.dp2px(this, 105);
        giveUpPwdDialog.setBtnWidth(dialogWidth);
        giveUpPwdDialog.setCancelContent(Utils.getApp().getString(R.string.cancel));
        giveUpPwdDialog.setConfirmContent(Utils.getApp().getString(R.string.ok));
    }

    private void showPwdValidateFailed(){

        // The same dialog type reports a wrong current password, with the cancel button labelled
        // as retry and confirm as forgotten password.
        GiveUpPwdDialog giveUpPwdDialog = new GiveUpPwdDialog(this);
        giveUpPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });
        giveUpPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(activity, 1f);
            }
        });
        giveUpPwdDialog.setOnConfirmClickListener(new GiveUpPwdDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                giveUpPwdDialog.dismiss();
                // Confirm opens the password guide route and closes this screen.
                ARouterUtils.navigation("/module_user/UserPwdGuideActivity");
                UserPayPwdChangeActivity.this.finish();
            }
        });
        giveUpPwdDialog.setOnCancelClickListener(new GiveUpPwdDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel returns to the current-password step, whose input was already cleared in
                // pwdValidate, so the user can retry.
                giveUpPwdDialog.dismiss();
            }
        });
        giveUpPwdDialog.show();
        giveUpPwdDialog.setNotice(Utils.getApp().getString(R.string.pwd_err));
        int dialogWidth = CommonUtils.dp2px(this, 105);
        giveUpPwdDialog.setBtnWidth(dialogWidth);
        giveUpPwdDialog.setCancelContent(Utils.getApp().getString(R.string.pwd_retry));
        giveUpPwdDialog.setConfirmContent(Utils.getApp().getString(R.string.pwd_forget));
    }
}

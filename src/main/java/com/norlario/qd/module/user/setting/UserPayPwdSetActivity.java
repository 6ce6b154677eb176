/*
 * Collects a six-digit payment password twice and submits it to the server only when both entries
 * match. When the first VerificationCodeView is complete, its listener stores firstPwd and swaps
 * in the second view. The second view's listener only stores secondPwd, and the commit click
 * compares the two. On a mismatch the screen returns to the first step with an error row; on a
 * match setPwd is called. The back button and system back both step from the second entry back to
 * the first, and only on the first step do they open the give-up dialog. menuTab, read from the
 * "menuTab" intent extra, supplies the title and the face token sent with the request.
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
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserPayModule;
import com.norlario.qd.module.user.widget.GiveUpPwdDialog;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

@Route(path = "/module_user/UserPayPwdSetActivity")
public class UserPayPwdSetActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icv_first)
    VerificationCodeView icv_first;
    @BindView(R.id.icv_second)
    VerificationCodeView icv_second;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_twoDifferent)
    LinearLayout ll_twoDifferent;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Stays null when the launching intent has no "menuTab" extra; then the default title is shown
     * and setPwd sends an empty face token.
     */
    private MenuTab menuTab;
    private String firstPwd = "";       //输入的第一个支付密码
    /**
     * Stays "" until the second view completes with six characters. firstPwd is already six
     * characters once step two is shown, so a commit while this is empty takes the mismatch
     * branch.
     */
    private String secondPwd = "";      //输入的第二个支付密码

    @Override
    protected int initLayout() {
        return R.layout.user_activity_pwd_set_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);

    }

    @Override
    protected void initData() {
        super.initData();

        // params is cast to String, so a MenuTab carrying another params type throws
        // ClassCastException here. A missing or empty title falls back to the pwd_set_title
        // string.
        String titleStr = "";
        if (getIntent() != null) {
            menuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            if (menuTab != null) {
                titleStr = (String) menuTab.getParams();
            }
        }
        title.setText(TextUtils.isEmpty(titleStr) ? Utils.getApp().getString(R.string.pwd_set_title) : titleStr);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The step change runs only when exactly six characters are present; with five digits the
        // first view stays on screen and nothing is stored.
        icv_first.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (icv_first.getInputContent().length() == 6) {
                    firstPwd = icv_first.getInputContent();
                    // firstPwd is copied before the view is cleared, so the clear below does not
                    // lose it. Hiding ll_twoDifferent removes the error row left by an earlier
                    // mismatch once a new first entry is complete.
                    icv_first.setVisibility(View.GONE);
                    icv_second.setVisibility(View.VISIBLE);
                    icv_second.requestFocus();
                    icv_first.clearInputContent();      //置空第一个输入框的内容
                    tv_content.setText(R.string.pwd_set_second_tip);
                    // The commit button is shown only while the second entry is on screen.
                    tv_commit.setVisibility(View.VISIBLE);
                    ll_twoDifferent.setVisibility(View.GONE);
                }
            }

            @Override
            public void deleteContent() {

            }
        });

        icv_second.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // This only records the value: finishing the second entry does not submit
                // anything, and the comparison waits for the commit click.
                if (icv_second.getInputContent().length() == 6) {
                    secondPwd = icv_second.getInputContent();
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // A visible second view marks step two. Back then returns to step one and clears the
            // second entry, while firstPwd keeps its value until the next complete first entry
            // overwrites it.
            if (icv_second.getVisibility() == View.VISIBLE) {
                icv_first.setVisibility(View.VISIBLE);
                icv_first.requestFocus();
                tv_commit.setVisibility(View.GONE);
                icv_second.setVisibility(View.GONE);
                icv_second.clearInputContent();
                ll_twoDifferent.setVisibility(View.GONE);      //收起错误提示
                tv_content.setText(R.string.pwd_set_first_tip);
            } else {
                //放弃设置支付密码弹窗
                showGiveUpDialog();
            }
        } else if (id == R.id.tv_commit) {
            // Example: firstPwd "123456" and secondPwd "123465" differ, so the second entry is
            // cleared and the user starts again from the first view with the error row shown.
            if (!firstPwd.equals(secondPwd)) {
                //两次密码不一致，展开提示并重新输入
                icv_second.clearInputContent();      //置空第二个输入框的内容
                icv_second.setVisibility(View.GONE);
                icv_first.setVisibility(View.VISIBLE);
                icv_first.requestFocus();
                tv_content.setText(R.string.pwd_set_first_tip);
                ll_twoDifferent.setVisibility(View.VISIBLE);  //展开提示
                tv_commit.setVisibility(View.GONE);          //隐藏提交按钮
            } else {
                ll_twoDifferent.setVisibility(View.GONE);      //收起错误提示
                tv_commit.setVisibility(View.VISIBLE);      //显示提交按钮
                //设置密码
                setPwd(firstPwd);
            }
        }
    }

    /**
     * 设置支付密码
     */
    private void setPwd(String payPwd) {
        // The loading dialog is shown before the request, and each callback dismisses it first.
        LoadingDiaLogUtils.showLoadingDialog(this);
        // Without a menuTab an empty string goes out as the face token.
        UserPayModule.getInstance().setPayPwd(payPwd, menuTab == null ? "" : menuTab.getFaceToken(), new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                LoadingDiaLogUtils.dismisDialog();
                // A null response still dismisses the loading dialog but leaves the screen open
                // without a toast.
                if (response != null) {
                    ToastUtils.showShortCenter(UserPayPwdSetActivity.this, Utils.getApp().getString(R.string.pwd_set_succ));
                    finish();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                //返回码为200时视为设置成功
                if (errCode == 200) {
                    ToastUtils.showShortCenter(UserPayPwdSetActivity.this, Utils.getApp().getString(R.string.pwd_set_succ));
                    finish();
                    return;
                }
                // Any other code shows the server message and keeps both entries' state, so the
                // user can press commit again.
                ToastUtils.showShort(errMsg);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; setPwd calls UserPayModule directly.
        return null;
    }


    @Override
    public void onBackPressed() {
        // Follows the same step-two check as the back button, but this path does not clear the
        // second view's content.
        if (icv_second.getVisibility() == View.VISIBLE) {
            icv_first.setVisibility(View.VISIBLE);
            icv_first.requestFocus();
            tv_commit.setVisibility(View.GONE);
            icv_second.setVisibility(View.GONE);
            ll_twoDifferent.setVisibility(View.GONE);      //收起错误提示
            tv_content.setText(R.string.pwd_set_first_tip);
        } else {
            //放弃设置支付密码弹窗
            showGiveUpDialog();
        }
    }

    /**
     * 放弃设置支付密码Dialog
     */
    private void showGiveUpDialog() {
        // The activity background is dimmed to 0.5 alpha while the dialog shows and restored to 1
        // on dismiss. Confirm dismisses the dialog and finishes the activity; cancel only
        // dismisses.
        final GiveUpPwdDialog giveUpPwdDialog = new GiveUpPwdDialog(this);
        giveUpPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });

        giveUpPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(activity, 1f);
            }
        });

        giveUpPwdDialog.setOnConfirmClickListener(new GiveUpPwdDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                giveUpPwdDialog.dismiss();
                finish();
            }
        });

        giveUpPwdDialog.setOnCancelClickListener(new GiveUpPwdDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                giveUpPwdDialog.dismiss();
            }
        });
        // The notice, button width and button texts are applied after show(), to the dialog
        // already on screen.
        giveUpPwdDialog.show();
        //通知内容
        giveUpPwdDialog.setNotice(Utils.getApp().getString(R.string.pwd_set_cancel_tip));
        //按钮宽度
        giveUpPwdDialog.setBtnWidth(CommonUtils.dp2px(this, 105));
        //取消内容
        giveUpPwdDialog.setCancelContent(Utils.getApp().getString(R.string.cancel));
        //确认内容
        giveUpPwdDialog.setConfirmContent(Utils.getApp().getString(R.string.ok));
    }
}

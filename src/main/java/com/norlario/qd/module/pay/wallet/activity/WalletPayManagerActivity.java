/*
 * Runs the wallet payment-management screen: each onResume sets the real-name label from local
 * UserDBHelper flags and starts two independent requests, one filling myWalletInfo and the wallet
 * rows, the other filling mUserDiccyInfo and the 境外 row. The single onClick handler branches on
 * the view id. The wallet rows branch on myWalletInfo's state in a fixed precedence: accepting,
 * then unbinding, then open. Wallet cancellation is a chain of calls, each started from the
 * previous one's callback: openCardCheck, pwdCheck, startUnbind's password dialog, checkUnbind,
 * then sendUnbindSMS, which opens the SMS or accept screen. The callbacks check isActivityFinish
 * before touching views or opening screens.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.UserDiccyInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.UnbindResponse;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletNoticeDialog;
import com.norlario.qd.module.user.api.UserPayModule;
import com.norlario.qd.module.user.widget.NoShiMingDialog;

/**
 *
 * 钱包支付管理
 */

@Route(path = "/module_pay/WalletPayManagerActivity")
public class WalletPayManagerActivity extends BaseActivity {
    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.tv_real_state)
    TextView tv_real_state;//实名状态

    /**
     * Hidden or shown by getWalletInfoData; visible only when the wallet is open.
     */
    @BindView(R2.id.rl_mianmi)
    RelativeLayout rl_mianmi;//人民币（境内）
    @BindView(R2.id.tv_mianmi_status)
    TextView tv_mianmi_status;

    /**
     * Shown only when queryUserDiccyInfo returns isWhiteFlag true; its visibility stays as the
     * layout set it until that succeeds.
     */
    @BindView(R2.id.rl_mianmi_rmb)
    RelativeLayout rl_mianmi_rmb;//人民币（境外）
    @BindView(R2.id.tv_mianmi_status_rmb)
    TextView tv_mianmi_status_rmb;

    /**
     * Visible when the wallet is open or an unbind is in progress.
     */
    @BindView(R2.id.rl_zhuxiao)
    RelativeLayout rl_zhuxiao;//注销钱包
    @BindView(R2.id.tv_zhuxiao_status)
    TextView tv_zhuxiao_status;

    /**
     * Null until getWalletInfoData succeeds, and reset to null if the server returns no result;
     * the click branches treat null as a wallet that is not open.
     */
    private WalletInfoResponse myWalletInfo;//我的钱包信息
    /**
     * Null until queryUserDiccyInfo succeeds; while null, taps on rl_mianmi_rmb do nothing.
     */
    UserDiccyInfo mUserDiccyInfo;//境外免密

    @Override
    protected int initLayout() {
        return R.layout.pay_wallet_pay_manager_layout;
    }

    @Override
    protected void initData() {}

    /**
     * No presenter; the screen calls the module singletons directly and handles their callbacks
     * inline.
     */
    @Override
    protected BasePresenter createPresenter() {return null;}

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("支付管理");
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so labels and rows reflect changes made in the
        // screens opened from here, such as signing or unbinding.
        super.onResume();

        //获取本地实名信息
        if(UserDBHelper.getInstance().getFaceAuthFlag() == 1
                && UserDBHelper.getInstance().getNameAuthFlag() == 1){
            tv_real_state.setText("已认证");
        } else {
            tv_real_state.setText("未认证");
        }

        //获取当前钱包
        getWalletInfoData();
        //查询境外免密信息
        queryUserDiccyInfo();
    }

    @OnClick({R2.id.back,
            R2.id.rl_name, R2.id.rl_pay_pwd, R2.id.rl_phone, R2.id.rl_login_pwd,
            R2.id.rl_mianmi, R2.id.rl_zhuxiao, R2.id.rl_mianmi_rmb})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.back){
            finish();

        } else if(id == R.id.rl_name){
            ARouterUtils.navigation("/idcard/IDCardActivity");
        } else if (id == R.id.rl_pay_pwd) {
            // Uses ButtonUtils to ignore repeated quick taps before any request starts.
            if (ButtonUtils.isFastDoubleClick(R.id.ll_payPwd)) return;
            // Users without both auth flags get the real-name dialog instead of a password check;
            // otherwise the server answer chooses the guide screen or the setup screen.
            if (UserDBHelper.getInstance().getFaceAuthFlag() == 1 && UserDBHelper.getInstance().getNameAuthFlag() == 1)
                pwdCheck(new PwdCheckInterface() {
                    @Override
                    public void hasPwd() {
                        //有密码
                        ARouterUtils.navigation("/module_user/UserPwdGuideActivity");

                    }

                    @Override
                    public void noPwd() {
                        ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");

                    }
                });
            else
                //去实名人
                showShiMingDialog();

        } else if(id == R.id.rl_mianmi){
            //免密缴费（境内）（点击事件统计）
            UMEventUtil.onEventObject(this, "201400027", "");
            // Precedence matters: a wallet that is both accepting and unbinding shows the
            // accepting dialog. In the unbinding branch the wallet info travels in the bundle only
            // when the wallet is also open; otherwise an empty bundle is sent.
            if(myWalletInfo != null && myWalletInfo.isAccept()){
                //开通进行中
                showAcceptDialog();

            } else if(myWalletInfo != null && myWalletInfo.isUndinding()){
                //解绑进行中
                Bundle bundle = new Bundle();
                if(myWalletInfo != null && myWalletInfo.isOpen()){
                    bundle.putParcelable("wallet_info", myWalletInfo);
                }
                ARouterUtils.navigation("/module_pay/WalletMainNewActivity", bundle);

            } else {
                //开通钱包
                if(openCardCheck()){
                    //开通并且签约
                    if(myWalletInfo.isPayLess()){
                        // Takes the agreement number and valid time from the first entry of the
                        // contract details array.
                        String contractNo = myWalletInfo.getIcbcJftSecretFreeContractDetails()[0].externalAgreementNo;
                        WalletPayLessDetailAct.start(this, myWalletInfo
                                .getIcbcJftSecretFreeContractDetails()[0].validTime, contractNo);

                    } else
                        WalletPayLessOpenAct.start(this, myWalletInfo);
                }
            }

        } else if(id == R.id.rl_zhuxiao){
            //注销钱包
            UMEventUtil.onEventObject(this, "201400031", "");
            // Same precedence as the rl_mianmi branch; only an open wallet reaches the password
            // check.
            if(myWalletInfo != null && myWalletInfo.isAccept()){
                //开通进行中
                showAcceptDialog();

            } else if(myWalletInfo != null && myWalletInfo.isUndinding()){
                //解绑进行中
                Bundle bundle = new Bundle();
                if(myWalletInfo != null && myWalletInfo.isOpen()){
                    bundle.putParcelable("wallet_info", myWalletInfo);
                }
                ARouterUtils.navigation("/module_pay/WalletMainNewActivity", bundle);

            } else {
                //开通钱包
                if(openCardCheck()){
                    //查询是否有支付密码
                    pwdCheck(new PwdCheckInterface() {
                        @Override
                        public void hasPwd() {
                            //有密码
                            startUnbind();
                        }

                        @Override
                        public void noPwd() {
                            //无密码
                            showSetPWDDialog();
                        }
                    });
                }
            }

        } else if(id == R.id.rl_mianmi_rmb) {
            //点击跳转，境外免密rn
            if(mUserDiccyInfo != null){
                // Builds a MenuTab that routes into the React Native host; the start page depends
                // on isDiccyOpen, so a signed user gets SignUpDetailPage and an unsigned one
                // SignApplyPage.
                MenuTab item = new MenuTab();
                item.setAppType(0);
                item.setAndroidGoPage("/ReactNative/QDTHomeActivity");
                item.setAppStartUrl(mUserDiccyInfo.isDiccyOpen() ? "SignUpDetailPage" : "SignApplyPage");
                ARouterUtils.navigation(item, this);
            }
        }
    }

    //实名认证弹框
    private void showShiMingDialog() {
        final NoShiMingDialog noShiMingDialog = new NoShiMingDialog(this);
        // Dimming to 0.5 on show and restoring to 1 on dismiss covers every close path, including
        // confirm and cancel, which both call dismiss.
        noShiMingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //背景半透明
                CommonUtils.backgroundAlpha(activity, 0.5f);
            }
        });
        noShiMingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //背景不透明
                CommonUtils.backgroundAlpha(activity, 1);
            }
        });
        noShiMingDialog.setOnConfirmClickListener(new NoShiMingDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                noShiMingDialog.dismiss();
                // Dismisses first, then hands the real-name flow to UserDBHelper.doShiMingRen.
                UserDBHelper.getInstance().doShiMingRen();
            }
        });
        noShiMingDialog.setOnCancelClickListener(new NoShiMingDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                noShiMingDialog.dismiss();

            }
        });
        // The notice, button width (105 dp converted to px) and button texts are set after show(),
        // the same order openCardCheck uses for its title.
        noShiMingDialog.show();
        noShiMingDialog.setNotice("您好，请先完成实名认证");
        noShiMingDialog.setBtnWidth(CommonUtils.dp2px(WalletPayManagerActivity.this,105));
        noShiMingDialog.setCancelContent("取消");
        noShiMingDialog.setConfirmContent("去认证");
    }

    //查询是否有支付密码
    private interface PwdCheckInterface {
        void hasPwd();
        void noPwd();
    }
    private void pwdCheck(final PwdCheckInterface checkInterface){

        // The loading dialog is dismissed first in both callbacks, so it closes even when the
        // screen has finished.
        LoadingDiaLogUtils.showLoadingDialog(this);
        UserPayModule.getInstance().pwdCheck(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> bean) {
                LoadingDiaLogUtils.dismisDialog();
                if(isActivityFinish()) {
                    return;
                }

                if (bean!=null){
                    if (checkInterface!=null){
                        // A true result means a payment password exists and calls hasPwd; false
                        // calls noPwd. A null bean calls neither.
                        if(bean.getResult() == true){
                            checkInterface.hasPwd();
                        } else {
                            checkInterface.noPwd();
                        }
                    }

                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                LoadingDiaLogUtils.dismisDialog();
                // On failure only the server message is shown; neither callback runs, so the flow
                // that started the check stops here.
                ToastUtils.showShortCenter(errorMsg);
            }
        });
    }

    /**
     * Callback-free variant: it navigates straight to the guide or setup route, and on failure it
     * only closes the loading dialog.
     */
    private void pwdCheck(){

        //查询是否有支付密码
        LoadingDiaLogUtils.showLoadingDialog(this);
        UserPayModule.getInstance().pwdCheck(new BaseHttpObserver<BaseResBean<Boolean>>() {
            @Override
            public void onSuccess(BaseResBean<Boolean> bean) {
                LoadingDiaLogUtils.dismisDialog();
                if (bean!=null){
                    if(bean.getResult() == true){
                        //有密码
                        ARouterUtils.navigation("/module_user/UserPwdGuideActivity");

                    } else {
                        //无密码
                        ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");

                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    //已经申请开通
    private void showAcceptDialog(){
        // Returns early unless the wallet is in the accepting state, so it is a no-op when called
        // with stale or null info.
        if (myWalletInfo == null || !myWalletInfo.isAccept()) {
            return;
        }

        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_open_accept);
        // The OK button's listener does nothing itself; the dialog only informs.
        builder.setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        builder.show();
    }

    //已经申请解绑钱包
    private void showUnbindDialog(){
        // Same shape as showAcceptDialog, gated on the unbinding state instead.
        if (myWalletInfo == null || !myWalletInfo.isUndinding()) {
            return;
        }

        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_unbind_accepting);
        builder.setPositiveButton(Utils.getApp().getString(R.string.pay_pwd_ok), new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        builder.show();
    }


    //检查钱包是否已开通，未开通时弹出提示
    private boolean openCardCheck(){
        // An open wallet passes immediately with no dialog.
        if(myWalletInfo != null && myWalletInfo.isOpen()){
            return true;
        }

        // Otherwise it shows the not-opened notice, whose button listener does nothing, and
        // returns false so callers stop.
        WalletNoticeDialog dialog = new WalletNoticeDialog(this);
        dialog.setOnShiRenClickListener(new WalletNoticeDialog.OnShiRenClickListener() {
            public void onClick() {
            }
        });
        dialog.show();
        dialog.setTitle(Utils.getApp().getString(R.string.wallet_open_none),
                Utils.getApp().getString(R.string.wallet_open_tip),
                Utils.getApp().getString(R.string.confirm));

        return false;
    }

    //注销前 发送密码输入框
    private void startUnbind(){
        // Called from the async password-check callback, so the activity may already be finishing.
        if (WalletPayManagerActivity.this.isActivityFinish()) {
            return;
        }

        final PwdDialog pwdDialog = new PwdDialog(this);
        pwdDialog.setData(Utils.getApp().getString(R.string.wallet_unbind),
                Utils.getApp().getString(R.string.wallet_unbind_dialog_content), 0f);
        pwdDialog.setOnPwdInPutCompleteListener(new PwdDialog.OnPwdInPutCompleteListener() {
            @Override
            public void onPwdInputFinish(String password) {
                // Closes the dialog before the finish check so it never stays on screen, then
                // sends the entered password to the server check.
                pwdDialog.dismiss();
                if (WalletPayManagerActivity.this.isActivityFinish()) {
                    return;
                }
                checkUnbind(password);
            }
        });
        pwdDialog.show();
    }

    //注销判断
    private void checkUnbind(String pw){
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().checkUnbind(pw, new BaseHttpObserver<BaseResBean<UnbindResponse>>() {

            @Override
            public void onSuccess(BaseResBean<UnbindResponse> bean) {
                if (WalletPayManagerActivity.this.isActivityFinish()) {
                    return;
                }

                // A null result does nothing. isAllowedCancel true moves on to requesting the SMS
                // code; false opens the failure screen with the balance from myWalletInfo.
                if(bean.getResult() != null){
                    if (bean.getResult().isAllowedCancel()) {
                        //可以注销
                        sendUnbindSMS();

                    } else {
                        //不能注销
                        WalletUnbindFailAct.start(WalletPayManagerActivity.this, myWalletInfo.getAccountBalance());
                    }
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (WalletPayManagerActivity.this.isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(errorMsg);
            }
        });
    }

    //注销发送手机验证码
    private void sendUnbindSMS() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().unbindSMS(new BaseHttpObserver<BaseResBean<UnbindResponse>>() {
            @Override
            public void onSuccess(BaseResBean<UnbindResponse> bean) {
                if (WalletPayManagerActivity.this.isActivityFinish()) {
                    return;
                }

                // Proceeds only with a non-null result carrying a non-empty SMS send number;
                // otherwise nothing visible happens. isNeedSMS then picks the SMS entry screen,
                // which gets the medium id and mobile number, or the accept screen, which gets
                // only the medium id.
                if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getSmsSendNo())) {
                    UnbindResponse un = bean.getResult();
                    if (un.isNeedSMS()) {
                        //需要短信验证
                        WalletUnbindSmsActivity.start(WalletPayManagerActivity.this, bean.getResult(), myWalletInfo.getMediumId(), myWalletInfo.getMobileNo());

                    } else {
                        //无需短信验证
                        WalletUnbindAcceptAct.start(WalletPayManagerActivity.this, myWalletInfo.getMediumId());
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (WalletPayManagerActivity.this.isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(errorMsg);
            }
        });
    }


    private void showSetPWDDialog(){
        // Also reached from the async password-check callback, hence the finish guard.
        if (WalletPayManagerActivity.this.isActivityFinish()) {
            return;
        }

        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);

        builder.setTitle(R.string.wallet_pwd_title);
        builder.setMessage(R.string.wallet_pwd_tip);

        builder.setPositiveButton(Utils.getApp().getString(R.string.wallet_pwd_set), new View.OnClickListener() {
            public void onClick(View v) {
                // Leads to the same password-setup route as the noPwd branch of rl_pay_pwd.
                ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");
            }
        });

        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        builder.show();
    }

    //获取当前钱包信息
    private void getWalletInfoData(){
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> baseResBean) {
                if(isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                // The result is stored even when null; in that case the rows keep whatever
                // visibility they had before.
                myWalletInfo = baseResBean.getResult();

                if(myWalletInfo != null){
                    //有钱包，默认不显示
                    rl_mianmi.setVisibility(View.GONE);
                    rl_zhuxiao.setVisibility(View.GONE);
                    tv_zhuxiao_status.setText("");

                    if(myWalletInfo.isOpen()){
                        rl_mianmi.setVisibility(View.VISIBLE);
                        rl_zhuxiao.setVisibility(View.VISIBLE);
                        tv_zhuxiao_status.setText("");
                    }

                    //免密缴费
                    tv_mianmi_status.setText(myWalletInfo.isPayLess() ? "已签约" : "未签约");
                    //注销
                    if(myWalletInfo.isUndinding()) {
                        rl_zhuxiao.setVisibility(View.VISIBLE);
                        tv_zhuxiao_status.setText("注销中");
                    }

                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if(isActivityFinish()) {
                    return;
                }

                // On failure myWalletInfo keeps its previous value, so the clicks act on the last
                // loaded state.
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }

    //是否有境外免密权限
    private void queryUserDiccyInfo(){
        // Unlike the wallet request, this one shows no loading dialog.
        AppModuleCoreNew.getInstance().queryUserDiccyInfo(new BaseHttpObserver<BaseResBean<UserDiccyInfo>>() {
            @Override
            public void onSuccess(BaseResBean<UserDiccyInfo> bean) {
                if(isActivityFinish()) {
                    return;
                }

                if (bean!=null && bean.getResult()!=null){
                    //有境外免密权限
                    mUserDiccyInfo = bean.getResult();

                    //true(有权限) false(无权限)
                    if(bean.getResult().isWhiteFlag()){
                        rl_mianmi_rmb.setVisibility(View.VISIBLE);

                    } else {
                        rl_mianmi_rmb.setVisibility(View.GONE);

                    }

                    //true(已开通) false(未开通)
                    tv_mianmi_status_rmb.setText(bean.getResult().isDiccyOpen() ? "已签约" : "未签约");
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Failures are ignored; the previous mUserDiccyInfo and row state remain.
                if(isActivityFinish()) {
                    return;
                }
            }
        });

    }

}

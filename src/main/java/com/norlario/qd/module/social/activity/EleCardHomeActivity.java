/*
 * Home screen of the electronic social-security card. initData loads the balance and the real-name
 * status. Each tap on a menu entry records an analytics code through UMEventUtil (except back and
 * photo upload), then opens a screen or runs a query through the SocialModuleNew singleton. Each
 * tap-driven request first shows the shared loading dialog and closes it in its callbacks, then
 * opens a result screen, shows a toast or shows a dialog. The "remove real-name" entry is enabled
 * or disabled by initShiMingStatus and authenticationCancel. Event-bus registration in initView is
 * paired with unregistration in onDestroy. Every dialog dims the window to alpha 0.5 while it is
 * shown and restores 1 when it is dismissed.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.ActiveStatusBean;
import com.norlario.qd.module.social.bean.CancelQueryBean;
import com.norlario.qd.module.social.bean.LossQueryBean;
import com.norlario.qd.module.social.widget.CardAlreadyCancelDialog;
import com.norlario.qd.module.social.widget.HeadExistDialog;
import com.norlario.qd.module.social.widget.NoFunctionDialog;
import com.norlario.qd.module.social.widget.ReportCancelDialog;
import com.norlario.qd.module.social.widget.SocialCommonDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社保卡首页
 */
@Route(path = "/module_social/EleCardHomeActivity")
public class EleCardHomeActivity  extends BaseActivity {
    /**
     * Holds the balance line. getBalanceQuery fills it as "余额:" + result + "元", so a result of
     * "12.50" shows as "余额:12.50元". A null response leaves the text as the layout defines it.
     */
    @BindView(R2.id.tv_moneyCount)
    TextView tv_moneyCount;
    /**
     * Icon for the remove-real-name entry. It is always set together with ll_noShiMing's enabled
     * state: the normal drawable when enabled, the "_wuxiao" drawable when disabled.
     */
    @BindView(R2.id.iv_noShiMing)
    ImageView iv_noShiMing;

    /**
     * Enabled when the status query succeeds or fails with code 200, and disabled for any other
     * failure code or after authenticationCancel succeeds. A disabled view does not deliver taps,
     * so cancelVerify can only be reached while it is enabled.
     */
    @BindView(R2.id.ll_noShiMing)
    LinearLayout ll_noShiMing;
    @BindView(R2.id.ll_payCode)
    LinearLayout ll_payCode;
    @BindView(R2.id.ll_bill)
    LinearLayout ll_bill;

    /**
     * Starts the screen with no extras, because everything it shows is loaded by its own requests
     * in initData.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, EleCardHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * No presenter is used; every request goes directly through SocialModuleNew.getInstance()
     * inside this activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_card_home_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.home_title);
        // Registers so that socialShiMing receives bus events. It is unregistered in onDestroy, so
        // the bus does not keep calling a destroyed screen.
        EventBusUtils.register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading dialog is shown once here and covers two requests: the balance call and
        // initShiMingStatus. Both dismiss it, so whichever answers first closes it.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().getBalanceQuery(new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> response) {
                LoadingDiaLogUtils.dismisDialog();
                if(response==null)
                    return ;
                tv_moneyCount.setText("余额:"+response.getResult()+"元");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
            }
        });
        //初始化获取个人解除实名状态
        initShiMingStatus();
    }

    /**
     * 初始化实名状态
     */
    private void initShiMingStatus(){
        // Shows no loading dialog of its own. It relies on the caller to have opened one (initData
        // or the 3001 event handler) and closes it in both callbacks.
        SocialModuleNew.getInstance().shiMingStatusQuery(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                LoadingDiaLogUtils.dismisDialog();
                ll_noShiMing.setEnabled(true);
                iv_noShiMing.setImageResource(R.mipmap.social_icon_jiechushiming);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                // A failure callback with code 200 is handled exactly like success and enables the
                // entry. Any other code disables it and switches to the inactive icon.
                if (errCode == 200) {
                    ll_noShiMing.setEnabled(true);
                    iv_noShiMing.setImageResource(R.mipmap.social_icon_jiechushiming);
                } else {
                    ll_noShiMing.setEnabled(false);
                    iv_noShiMing.setImageResource(R.mipmap.social_icon_jiechushiming_wuxiao);
                }
            }
        });
    }

    @OnClick({R2.id.iv_back, R2.id.ll_payCode, R2.id.ll_bill, R2.id.ll_cardProgress, R2.id.ll_cardActive,
    R2.id.ll_cardLose,R2.id.ll_cardCancel,R2.id.ll_cardAccount,R2.id.ll_noShiMing,R2.id.ll_uploadImg,R2.id.ll_shiMing,
    R2.id.ll_wholeCard,R2.id.ll_cardApply})
    public void onClick(View view) {
        // Branches on the tapped view's id. Back only finishes the screen. Photo upload runs its
        // query without an analytics event. Every other branch first logs its fixed event code,
        // then acts.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_payCode) {//支付码
            UMEventUtil.onEventObject(this, "1301041", "");
            showQrCodeActivity();
        } else if (id == R.id.ll_bill) {//消费查询
            UMEventUtil.onEventObject(this, "1301042", "");
            EleBillActivity.launch(this);
        } else if (id == R.id.ll_cardProgress) {//办卡进度
            UMEventUtil.onEventObject(this, "1301006", "");
            EleCardProgressActivity.launch(this);
        } else if (id == R.id.ll_cardActive) {//卡片激活
            UMEventUtil.onEventObject(this, "1301007", "");
            activeQuery();
        } else if (id == R.id.ll_cardLose) {//卡片挂失
            UMEventUtil.onEventObject(this, "1301008", "");
            lossQuery();
        } else if (id == R.id.ll_cardCancel) {//卡片注销
            UMEventUtil.onEventObject(this, "1301009", "");
            cancelQuery();
        } else if (id == R.id.ll_cardAccount) {//社保账户
            UMEventUtil.onEventObject(this, "1301010", "");
            InsuranceAccountActivity.launch(this);
        } else if (id == R.id.ll_uploadImg) {//补传头像
            photoStatusQuery();
        } else if (id == R.id.ll_shiMing) {//实名认证
            UMEventUtil.onEventObject(this, "1301011", "");
            shiMingStatusQuery();
        } else if (id == R.id.ll_noShiMing) {//解除实名
            UMEventUtil.onEventObject(this, "1301012", "");
            cancelVerify();
        } else if (id == R.id.ll_wholeCard) {
            UMEventUtil.onEventObject(this, "1301013", "");
            // Opens the card screen by router path without extras, instead of through a launch
            // helper like the other entries.
            ARouterUtils.navigation("/module_social/EleCardActivity");
        } else if (id == R.id.ll_cardApply) {//申领、补换卡
            UMEventUtil.onEventObject(this, "1301014", "");
            // No request is made for this entry; it only shows a dialog from NoFunctionDialog.
            showNoFunctionDialog();
        }
    }

    /**
     * 卡片挂失情况查询
     */
    private void lossQuery() {
        // Fetches the loss records. A non-empty list opens EleCardLoseActivity; a failure shows
        // the server message as a toast.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().lossQuery(new BaseHttpObserver<BaseResBean<List<LossQueryBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<LossQueryBean>> response) {
                LoadingDiaLogUtils.dismisDialog();
                // A null response or an empty result list ends silently: no screen opens and no
                // toast is shown.
                if(response==null||response.getResult().isEmpty())
                    return ;
                //启动挂失查询页面
                Intent intent = new Intent(EleCardHomeActivity.this,EleCardLoseActivity.class);
                // Passes the whole BaseResBean wrapper, not just the list, under the key
                // "lossQueryBean". The receiving screen must read it under exactly this key and
                // type.
                intent.putExtra("lossQueryBean",response);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                // An empty or null error message produces no feedback beyond closing the loading
                // dialog.
                if(!TextUtils.isEmpty(errMsg))
                    ToastUtils.showShortCenter(EleCardHomeActivity.this,errMsg);
            }
        });
    }

    /**
     * Runs on the main thread (ThreadMode.MAIN), so it may touch views and dialogs directly. Codes
     * 1002 and 1003 close this screen, code 3001 submits the verification, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socialShiMing(Event event) {
        int eventCode = event.getCode();
        if (eventCode == 1002||eventCode == 1003) {
            finish();
        }else if(eventCode == 3001){
            //进行验证提交
            LoadingDiaLogUtils.showLoadingDialog(this);
            // Submits the verification, then refreshes the remove-real-name entry through
            // initShiMingStatus, which also closes the loading dialog shown just above.
            SocialModuleNew.getInstance().shiMingCommit(new BaseHttpObserver<BaseResBean<Object>>() {
                @Override
                public void onSuccess(BaseResBean<Object> response) {
                    initShiMingStatus();
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // Only success or code 200 refreshes the status. The loading dialog opened
                    // above is closed by the initShiMingStatus callbacks, not here. Other codes
                    // show the error.
                    if (errCode == 200) {
                        initShiMingStatus();
                    } else {
                        if(!TextUtils.isEmpty(errMsg))
                            ToastUtils.showShortCenter(EleCardHomeActivity.this,errMsg);
                    }
                }
            });
        }
    }

    /**
     * Lets the user into the pay-code screen only after the verification status query answers with
     * success or code 200.
     */
    private void showQrCodeActivity(){
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().shiMingStatusQuery(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                // The answer can arrive after the screen has finished. Returning early avoids
                // touching the dialog or starting an activity from a finished screen.
                if(isActivityFinish())
                    return ;
                LoadingDiaLogUtils.dismisDialog();
                ElePayQRCodeActivity.launch(EleCardHomeActivity.this);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if(isActivityFinish())
                    return ;
                LoadingDiaLogUtils.dismisDialog();
                if (errCode == 200) {
                    ElePayQRCodeActivity.launch(EleCardHomeActivity.this);
                }else if(errCode != 1002&&errCode!=-98){
                    showNoShiMingDialog();
                }
            }
        });
    }

    /**
     * 注销情况查询
     */
    private void cancelQuery() {
        // Same flow as lossQuery: a non-empty list opens EleCardCancelActivity, and a failure
        // shows a toast.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().cancelQuery(new BaseHttpObserver<BaseResBean<List<CancelQueryBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CancelQueryBean>> response) {
                LoadingDiaLogUtils.dismisDialog();
                if(response==null||response.getResult().isEmpty())
                    return ;
                //启动注销查询页面
                Intent intent = new Intent(EleCardHomeActivity.this,EleCardCancelActivity.class);
                // As in lossQuery, the whole response wrapper is passed, but under the capitalised
                // key "CancelQueryBean"; the receiver must use this exact spelling.
                intent.putExtra("CancelQueryBean",response);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                if(!TextUtils.isEmpty(errMsg))
                    ToastUtils.showShortCenter(EleCardHomeActivity.this,errMsg);
            }
        });
    }

    /**
     * 查询社保卡激活状态
     */
    private void activeQuery() {
        // Fetches the activation status and opens EleCardActiveActivity with it. Certain failures
        // become an "already activated" dialog instead of a toast.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().activeQuery(new BaseHttpObserver<BaseResBean<ActiveStatusBean>>() {
            @Override
            public void onSuccess(BaseResBean<ActiveStatusBean> response) {
                LoadingDiaLogUtils.dismisDialog();
                if(response==null)
                    return ;
                //启动激活页面
                Intent intent = new Intent(EleCardHomeActivity.this,EleCardActiveActivity.class);
                // Unlike the loss and cancel queries, only getResult() is passed here, not the
                // wrapper, under the key "ActiveStatusBean".
                intent.putExtra("ActiveStatusBean",response.getResult());
                startActivity(intent);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                if(!TextUtils.isEmpty(errMsg)){
                    // The branch is chosen by a substring of the server message. A message
                    // containing "已经激活" shows the dialog; any other wording falls back to a toast
                    // with the raw message.
                    if(errMsg.contains("已经激活")){
                        showShiMingDialog("您的社保卡已经激活");
                    }else{
                        ToastUtils.showShortCenter(EleCardHomeActivity.this,errMsg);
                    }
                }
            }
        });
    }


    /**
     * 查询照片上传状态
     */
    private void photoStatusQuery() {
        // Success only closes the loading dialog. On failure, only a message containing "无需上传"
        // shows the head-exists dialog; every other failure is silent.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().photoStatusQuery(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                LoadingDiaLogUtils.dismisDialog();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                if(errMsg != null && errMsg.contains("无需上传")){
                    showHeadExistDialog();
                }
            }
        });
    }


    /**
     * 查询实名认证状态
     */
    private void shiMingStatusQuery(){
        // Same status request as showQrCodeActivity, with different outcomes. Success or code 200
        // shows the "already verified" dialog. Codes 1002 and -98 do nothing. Any other code opens
        // the web page titled "账户验证".
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().shiMingStatusQuery(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                LoadingDiaLogUtils.dismisDialog();
                showShiMingDialog("您已经实名认证过了");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                if (errCode == 200) {
                    showShiMingDialog("您已经实名认证过了");
                }else if(errCode != 1002&&errCode!=-98){
                    // Only the title extra is passed; ELeCommonWebActivity receives nothing else
                    // from this screen.
                    Intent intent = new Intent(EleCardHomeActivity.this,ELeCommonWebActivity.class);
                    intent.putExtra("title","账户验证");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 功能未开通的弹窗
     */
    private void showNoFunctionDialog(){
        NoFunctionDialog dialog = new NoFunctionDialog(this);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The window is dimmed to half alpha while the dialog is shown and restored to 1
                // in onDismiss. Every dialog in this screen repeats this pair, so a dialog closed
                // without dismiss() would leave the screen dimmed.
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 0.5f);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 1f);
            }
        });
        dialog.show();
    }

    //解除实名
    private void cancelVerify(){
        // Makes no request itself. The real cancellation runs only after the user confirms in the
        // dialog.
        showJieChuShiMingDialog();
    }


    /**
     * 账户验证还未进行的弹窗
     */
    private void showNoShiMingDialog(){
        // This method is called from a network callback, so it returns early if the screen has
        // already finished, before building the dialog.
        if(isActivityFinish())
            return ;
        ReportCancelDialog cancelVerify = new ReportCancelDialog(this);
        cancelVerify.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 0.5f);
            }
        });
        cancelVerify.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 1f);
            }
        });
        cancelVerify.setOnConfirmClickListener(new ReportCancelDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                // Dismissing first fires onDismiss, which restores the window alpha before the
                // verification page opens.
                cancelVerify.dismiss();
                //打开账户验证页面
                Intent intent = new Intent(EleCardHomeActivity.this, ELeCommonWebActivity.class);
                intent.putExtra("title", "账户验证");
                startActivity(intent);
            }
        });
        cancelVerify.show();
        // The notice text comes from the string resource social_verify, read through the
        // application context from Utils.getApp().
        cancelVerify.setNotice(Utils.getApp().getString(R.string.social_verify));
    }

    /**
     * 解除实名的弹窗
     */
    private void showJieChuShiMingDialog() {
        // Uses the same ReportCancelDialog class as showNoShiMingDialog, but with a warning
        // notice, and its confirm button starts the cancellation request.
        ReportCancelDialog cancelVerify = new ReportCancelDialog(this);
        cancelVerify.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 0.5f);
            }
        });
        cancelVerify.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 1f);
            }
        });
        cancelVerify.setOnConfirmClickListener(new ReportCancelDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                cancelVerify.dismiss();
                // Runs only after the confirm tap, after the dialog has been dismissed.
                authenticationCancel();
            }
        });
        cancelVerify.show();
        cancelVerify.setNotice("解除实名认证后，您将无法使用社保卡的线上支付功能。是否继续解除认证？");
    }

    /**
     * 解除实名认证
     */
    private void authenticationCancel() {
        // Asks the server to remove real-name verification. On success it shows the server's
        // message and disables the entry.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().authenticationCancel(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(EleCardHomeActivity.this, response.getMessage());
                // Disabling the entry prevents a second cancellation. It stays disabled until a
                // later initShiMingStatus call gets success or code 200.
                ll_noShiMing.setEnabled(false);
                iv_noShiMing.setImageResource(R.mipmap.social_icon_jiechushiming_wuxiao);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingDiaLogUtils.dismisDialog();
                if(!TextUtils.isEmpty(errMsg))
                    ToastUtils.showShortCenter(EleCardHomeActivity.this,errMsg);
            }
        });
    }

    /**
     * 展示社保卡已被注销过的弹窗
     */
    private void showAlreadyCancelDialog() {
        // Shows a dialog whose confirm button only closes it; nothing else follows the confirm
        // tap.
        CardAlreadyCancelDialog cancelDialog = new CardAlreadyCancelDialog(this);
        cancelDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 0.5f);
            }
        });
        cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 1f);
            }
        });
        cancelDialog.setOnConfirmClickListener(new CardAlreadyCancelDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * 展示实名认证弹窗
     */
    private void showShiMingDialog(String content) {
        // Shared by the "already verified" and "already activated" cases. The caller's text is set
        // with setContent right after show().
        SocialCommonDialog commonDialog = new SocialCommonDialog(this);
        commonDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 0.5f);
            }
        });
        commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 1f);
            }
        });
        commonDialog.setOnConfirmClickListener(new SocialCommonDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
        commonDialog.setContent(content);
    }

    /**
     * 展示已经上传过照片的弹窗
     */
    private void showHeadExistDialog() {
        // Shown only when photoStatusQuery fails with a message containing "无需上传". Its confirm
        // button only closes it.
        HeadExistDialog headExistDialog = new HeadExistDialog(this);
        headExistDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 0.5f);
            }
        });
        headExistDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtils.backgroundAlpha(EleCardHomeActivity.this, 1f);
            }
        });
        headExistDialog.setOnConfirmClickListener(new HeadExistDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                headExistDialog.dismiss();
            }
        });
        headExistDialog.show();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no bus event reaches socialShiMing while the
        // screen is being torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

}
